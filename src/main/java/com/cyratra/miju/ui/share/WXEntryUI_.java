/*
 * Concrete activity for WXEntryUI. init_ reads the houseInfo extra into extraText before
 * super.onCreate, and each setContentView overload then attaches the back listener and runs
 * initWX, so the share happens once the layout is set. setIntent is overridden to re-read the
 * extras whenever the intent is replaced.
 */
package com.cyratra.miju.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class WXEntryUI_ extends WXEntryUI {

    public static WXEntryUIBuilder createBuilder(Context context) {
        return new WXEntryUIBuilder(context);
    }

    /**
     * The cast is unchecked here; the real type check happens where the result is assigned, inside
     * the try block in readExtras.
     */
    private <T> T castExtra(Object extraObject) {
        return (T) extraObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_entry);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    private void afterSetContentView_() {
        {
            View view = findViewById(R.id.BackView);
            if (view!= null) {
                view.setOnClickListener(new WXEntryClickListener(this));
            }
        }
        // Runs after super.onCreate has created the WeChat API, which initWX uses first.
        initWX();
    }

    private void init_(Bundle savedInstanceState) {
        readExtras();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing bundle or key leaves extraText at its current value, and a non-String
            // value is logged and also leaves it unchanged.
            if (extras_.containsKey("houseInfo")) {
                try {
                    extraText = castExtra(extras_.get("houseInfo"));
                } catch (ClassCastException e) {
                    Log.e("WXEntryUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is mapped to onBackPressed by hand.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
