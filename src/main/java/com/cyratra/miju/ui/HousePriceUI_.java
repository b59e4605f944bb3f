package com.cyratra.miju.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

/**
 * Wires extras, views and click listeners into HousePriceUI.
 */
public final class HousePriceUI_
    extends HousePriceUI
{

    /**
     * Extras are read before the layout, since setting the layout runs initViews, which reads
     * price.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectExtras();
        super.onCreate(savedInstanceState);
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

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    private <T> T cast(Object oject) {
        return ((T) oject);
    }

    private void injectViews() {
        priceEdit = (EditText) findViewById(R.id.priceEdit);
        View view_saveClick = findViewById(R.id.saveButton);
        if (view_saveClick != null) {
            view_saveClick.setOnClickListener(new HousePriceCancelListener(this));
        }
        View view_backClick = findViewById(R.id.cancelButton);
        if (view_backClick != null) {
            view_backClick.setOnClickListener(new HousePriceSaveListener(this));
        }
        initViews();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("price")) {
                try {
                    price = cast(extras.get("price"));
                } catch (ClassCastException e) {
                    Log.e("HousePriceUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
