/*
 * Subclass that gives LauncherUI its preferences and its splashed extra, and sends activity
 * results with request code 1 to onSplashResult.
 */
package com.cyratra.miju.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.cyratra.miju.prefs.MijuPreferences;

import org.androidannotations.api.SdkVersionHelper;

/**
 * Wires prefs, extras and the splash result into LauncherUI. It has no layout.
 */
public final class LauncherUI_
    extends LauncherUI
{

    /**
     * Prefs and extras come first, since LauncherUI.onCreate already routes with them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initPref(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the preferences wrapper on this activity and then reads the extras, so openNext can
     * read the current user id.
     */
    private void initPref(Bundle savedInstanceState) {
        prefs = new MijuPreferences(this);
        injectExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // Without the key, splashed stays false and the splash page is shown.
            if (extras.containsKey("splashed")) {
                try {
                    // A value that is not a Boolean throws here and is caught, leaving splashed
                    // false.
                    splashed = ((Boolean) extras.get("splashed"));
                } catch (ClassCastException e) {
                    Log.e("LauncherUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is routed; any other result goes only to super.
        switch (requestCode) {
            case 1:
                onSplashResult(resultCode);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, the first Back press calls onBackPressed before the event goes on to
        // super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
