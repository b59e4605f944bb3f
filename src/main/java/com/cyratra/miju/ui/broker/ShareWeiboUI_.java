/*
 * Concrete activity that wires ShareWeiboUI together; it reads no intent extras. onCreate obtains
 * the account service before super.onCreate. setContentView binds the WebView, attaches the back
 * listener, initialises the service and calls setupView, which starts the fetch. fetchWeiboPic is
 * moved to BackgroundExecutor, while showPicResult and showToast4 are posted to a main-thread
 * Handler. Each is wrapped in a runnable that later reaches the base body through a private
 * bridge.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.WeiBoPicResult;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class ShareWeiboUI_
    extends ShareWeiboUI
{

    private Handler handler_ = new Handler();

    /**
     * Returns a launcher bound to the caller's context for starting this screen.
     */
    public static ShareWeiboLauncher builder(Context context) {
        return new ShareWeiboLauncher(context);
    }

    /**
     * Must precede setContentView, because injectViews casts accountService and setupView uses it.
     */
    private void initInjections(Bundle savedInstanceState) {
        accountService = AccountServiceImpl.getInstance(this);
    }

    /**
     * Each setContentView overload calls this, so every call rebinds the WebView and reruns
     * setupView, showing a new dialog and starting another fetch.
     */
    private void injectViews() {
        {
            webView = ((WebView) findViewById(R.id.webView));
            View view = findViewById(R.id.actionbar_home);
            // The back listener is attached only when the layout has that view.
            if (view!= null) {
                view.setOnClickListener(new ShareWeiboClickListener(this));
            }
        }
        ((AccountServiceImpl) accountService).init();
        setupView();
    }

    @Override
    public void fetchWeiboPic(final long businessCardId) {
        // Returns at once; the request runs on BackgroundExecutor's threads.
        BackgroundExecutor.execute(new ShareWeiboTimeRunnable(this, businessCardId));
    }

    @Override
    public void showPicResult(final WeiBoPicResult result) {
        // Moves the result onto the UI thread, since WebView calls must happen there.
        handler_.post(new ShareWeiboPicRunnable(this , result));
    }

    @Override
    public void showToast4(final String msg) {
        handler_.post(new ShareWeiboTextRunnable(this , msg));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_weibo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the first back press is routed to onBackPressed, which those platforms do
        // not dispatch themselves.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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

    // Entry points used by the posted runnables to reach the annotated base implementations
    static void callSuperFetchWeiboPic(ShareWeiboUI_ activity, long businessCardId) {
        activity.superFetchWeiboPic(businessCardId);
    }

    static void callSuperShowPicResult(ShareWeiboUI_ activity, WeiBoPicResult result) {
        activity.superShowPicResult(result);
    }

    static void callSuperShowToast4(ShareWeiboUI_ activity, String msg) {
        activity.superShowToast4(msg);
    }

    /**
     * These private methods call the base bodies directly, so the static callers avoid the
     * overrides and do not queue or post the work a second time.
     */
    private void superFetchWeiboPic(long businessCardId) {
        super.fetchWeiboPic(businessCardId);
    }

    private void superShowPicResult(WeiBoPicResult result) {
        super.showPicResult(result);
    }

    private void superShowToast4(String msg) {
        super.showToast4(msg);
    }

}
