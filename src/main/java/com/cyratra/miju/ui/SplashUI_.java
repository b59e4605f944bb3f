/*
 * Runs SplashUI with its layout. Each setContentView overload finds versionText and posts
 * afterViews to the main thread. showVersion is moved onto the main thread because the start-up
 * checks call it from the background. Back on old platforms is routed to onBackPressed, so the
 * canceled result still reaches the caller.
 */
package com.cyratra.miju.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

/**
 * Wires views and UI-thread dispatch into SplashUI.
 */
public final class SplashUI_
    extends SplashUI
{

    /**
     * Made along with the activity on the main thread, so work posted here from any thread runs on
     * the UI thread.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the override below, which binds the views.
        setContentView(R.layout.ui_splash);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    /**
     * afterViews is posted, so the timers start once the page is on screen.
     */
    private void bindViews() {
        versionText = (TextView) findViewById(R.id.versionText);
        handler_.post(new SplashUiAfterViewsRunnable(this));
    }

    /**
     * Posts to the main thread, since checkAppVersion calls this from the background.
     */
    @Override
    public void showVersion() {
        handler_.post(new SplashUiInitStateRunnable(this));
    }

    /**
     * Bridge for SplashUiInitStateRunnable.
     */
    void initState() {
        super.showVersion();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the platform does not call onBackPressed, so a first, non-repeated
        // Back press is routed there by hand to set RESULT_CANCELED.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
