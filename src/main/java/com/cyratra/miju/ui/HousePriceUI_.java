/*
 * Subclass that fills in HousePriceUI's view field and click wiring. onCreate sets the layout, and
 * each setContentView overload then looks up the price field and both buttons again. It also
 * handles the Back key for platform versions below ECLAIR.
 */
package com.cyratra.miju.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

/**
 * Wires views and click listeners into HousePriceUI.
 */
public final class HousePriceUI_
    extends HousePriceUI
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout here goes through the override below, so priceEdit is bound before
        // any click can arrive.
        setContentView(R.layout.ui_house_price);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectViews();
    }

    private void injectViews() {
        priceEdit = (EditText) findViewById(R.id.priceEdit);
        View view_saveClick = findViewById(R.id.saveButton);
        // A layout without this button gets no listener instead of a NullPointerException.
        if (view_saveClick != null) {
            view_saveClick.setOnClickListener(new HousePriceCancelListener(this));
        }
        View view_backClick = findViewById(R.id.cancelButton);
        if (view_backClick != null) {
            view_backClick.setOnClickListener(new HousePriceSaveListener(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, the first Back press (repeat count 0) calls onBackPressed; the key event
        // still goes on to super either way.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
