/*
 * Performs the injection declared on ForcedQuitUI. onCreate creates the preferences and reads the
 * "version" extra before the parent's onCreate. Setting the layout then binds both views, attaches
 * the quit listener and finally calls showMessage.
 */
package com.cyratra.miju.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.prefs.MijuPreferences;

import org.androidannotations.api.SdkVersionHelper;

public final class ForcedQuitUI_
    extends ForcedQuitUI
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The preferences must exist before any click can reach onQuitClick.
        initPref(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_forcedquit);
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
        // A replacing intent updates version, but the text already shown is not refreshed.
        injectExtras();
    }

    /**
     * The cast is unchecked; a mismatch surfaces as ClassCastException where the result is
     * assigned.
     */
    private <T> T cast(Object oject) {
        return ((T) oject);
    }

    private void initPref(Bundle savedInstanceState) {
        pref = new MijuPreferences(this);
        injectExtras();
    }

    private void injectViews() {
        quitButton = (Button) findViewById(R.id.quitButton);
        messageText = (TextView) findViewById(R.id.messageText);
        View view_quitClick = findViewById(R.id.quitButton);
        if (view_quitClick != null) {
            view_quitClick.setOnClickListener(new ForcedQuitClickListener(this));
        }
        // Called last, so messageText is bound before it is written. With no extra, the text is
        // set to null.
        showMessage();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey("version")) {
                try {
                    version = cast(extras.get("version"));
                } catch (ClassCastException e) {
                    Log.e("ForcedQuitUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms below ECLAIR don't route back to onBackPressed, so it is called here for the
        // first unrepeated press.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR &&keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() ==0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
