/*
 * Performs the injection declared on ExitUI. onCreate reads the "msg" and "type" extras and sets
 * up both services before the parent's onCreate. Setting the layout can then sync the services and
 * call onAfterViews with message already filled. fetchStopReason and showStopReason are overridden
 * to post their work to a background executor and to the main thread through uiHandler. The bridge
 * methods expose the parent's bodies to those posted runnables.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.StopReasonResult;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class ExitUI_
    extends ExitUI
{

    /**
     * Created during construction on the main thread, so the runnables posted to it run on the UI
     * thread.
     */
    private Handler uiHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_exit);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initAfterContent();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initAfterContent();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initAfterContent();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras when a new intent replaces the current one.
        injectExtras();
    }

    /**
     * The cast is unchecked. The real type check happens where the result is assigned, so a wrong
     * extra type throws ClassCastException inside the caller's try.
     */
    private <T> T cast(Object oject) {
        return ((T) oject);
    }

    public static ExitUiLauncher builder(Context context) {
        return new ExitUiLauncher(context);
    }

    private void injectBeans(Bundle savedInstanceState) {
        // Extras are read first, so message is set before onAfterViews reads it.
        injectExtras();
        accountService = AccountServiceImpl.getInstance(this);
        stopReasonService = ServiceManager.getInstance(this);
    }

    private void initAfterContent() {
        ((AccountServiceImpl) accountService).initServices();
        ((ServiceManager) stopReasonService).upSync();
        // onAfterViews reads the current user and account only after the account service is
        // started.
        onAfterViews();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey("msg")) {
                try {
                    // The "msg" key fills message. If the extra is absent or of the wrong type,
                    // message stays null.
                    message = cast(extras.get("msg"));
                } catch (ClassCastException e) {
                    Log.e("ExitUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras.containsKey("type")) {
                try {
                    // A value that isn't an Integer is logged, and type keeps its default of 1.
                    type = ((Integer) extras.get("type"));
                } catch (ClassCastException e) {
                    Log.e("ExitUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR &&keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() ==0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void fetchStopReason(final long userId) {
        // Returns at once. The parent's body runs later on the executor, so showStopReason follows
        // asynchronously.
        BackgroundExecutor.execute(new ExitDelayRunnable(this, userId));
    }

    @Override
    public void showStopReason(final StopReasonResult result) {
        uiHandler.post(new ExitStopReasonRunnable(this, result));
    }

    /**
     * Bridge for ExitDelayRunnable.
     */
    void superFetchStopReason(long userId) {
        super.fetchStopReason(userId);
    }

    /**
     * Bridge for ExitStopReasonRunnable.
     */
    void superShowStopReason(StopReasonResult result) {
        super.showStopReason(result);
    }
}
