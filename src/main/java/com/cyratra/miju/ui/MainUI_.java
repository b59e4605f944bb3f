/*
 * Concrete activity that wires `MainUI`'s services and threading. `onCreate` fills the three
 * service fields from singleton `getInstance` calls before the parent's `onCreate` runs. Every
 * `setContentView` overload calls `bindViews`, which runs each service's post-layout hook and then
 * `initApp`. `syncDataInBackground` goes through `BackgroundExecutor` and `changeFrameOnUi`
 * through a main-thread Handler; `onSamsung` and `showFragment` are the entry points those
 * runnables call back into to reach the parent logic. Start it through `intentBuilder`.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class MainUI_
        extends MainUI {
    /**
     * Created when the activity is constructed, on the thread that instantiates it, so posted
     * runnables run on that thread's looper.
     */
    private Handler handler_ = new Handler();

    public static MainUIBuilder intentBuilder(Context context) {
        return new MainUIBuilder(context);
    }

    private void initBeans(Bundle savedInstanceState) {
        settingsBean = ServiceHub.getInstance(this);
        userService = ServiceManager.getInstance(this);
        cacheBean = AccountServiceImpl.getInstance(this);
    }

    @Override
    public void syncDataInBackground() {
        BackgroundExecutor.execute(new MainUIRefreshRunnable(this));
    }

    @Override
    public void changeFrameOnUi(BaseSlidingFragment frame) {
        handler_.post(new ResultDispatchRunnable(this, frame));
    }

    /**
     * Bridge for MainUIRefreshRunnable.
     */
    void onSamsung() {
        super.syncDataInBackground();
    }

    /**
     * Bridge for ResultDispatchRunnable.
     */
    void showFragment(BaseSlidingFragment frame) {
        super.changeFrameOnUi(frame);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before `super.onCreate`: the parent's `onCreate` calls `setContentView`, whose
        // `bindViews` casts and uses these services, and then starts the background sync that uses
        // `userService`.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only platforms below SDK level 5 get back routed to `onBackPressed` here; newer
        // platforms handle that themselves.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && (SdkVersionHelper.getSdkInt() < 5)) {

            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The casts require each `getInstance` to have returned exactly these concrete classes.
     * Because this runs on every `setContentView` call, `initApp` runs again each time the content
     * view is set.
     */
    private void bindViews() {
        ((ServiceHub) settingsBean).refresh();
        ((ServiceManager) userService).upSync();
        ((AccountServiceImpl) cacheBean).afterSetContentView();
        initApp();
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

}
