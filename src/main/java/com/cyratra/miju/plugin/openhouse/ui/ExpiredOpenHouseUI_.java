/*
 * Extends ExpiredOpenHouseUI to fill its fields before and after the layout is set, and to move
 * two of its methods onto other threads. onCreate reads the "brokerHouse" extra and creates the
 * tracker and service objects before the base onCreate runs. Setting the layout then triggers
 * bindViews, which looks up views, attaches three click listeners, binds the tracker, refreshes
 * the service and finally calls setupViews. closeHouseInBackground is handed to BackgroundExecutor
 * and onCloseResult is posted to a Handler; the static callSuper methods and the private super$
 * bridges give outside runnables a way to reach the base bodies.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.common.InjectedTitleBar;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class ExpiredOpenHouseUI_
    extends ExpiredOpenHouseUI
{

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the activity; onCloseResult posts its work here.
     */
    private Handler handler = new Handler();

    private void initBeans(Bundle savedInstanceState) {
        readExtras();
        tracker = InjectedTitleBar.create(this);
        service = com.cyratra.miju.service.NotificationService.getInstance(this);
    }

    /**
     * The cast is unchecked, so a wrong type only fails at the caller's assignment; readExtras
     * wraps that assignment in its try block to catch the ClassCastException.
     */
    private<T >T castExtra(Object value) {
        return ((T) value);
    }

    /**
     * Static and package-visible so that runnables in other classes can reach the private super$
     * bridge below.
     */
    static void callSuperCloseHouseInBackground(com.cyratra.miju.plugin.openhouse.ui.ExpiredOpenHouseUI_ expiredOpenHouseUI_ )
   {
        expiredOpenHouseUI_ .super$closeHouseInBackground();
    }

    static void callSuperOnCloseResult(com.cyratra.miju.plugin.openhouse.ui.ExpiredOpenHouseUI_ expiredOpenHouseUI_ , boolean isSuccess)
   {
        expiredOpenHouseUI_ .super$onCloseResult(isSuccess);
    }

    /**
     * Runs after every setContentView overload. Each click listener is attached only when its view
     * exists in the current layout, so a layout that lacks a button leaves it unbound instead of
     * throwing. setupViews comes last so it sees every field already bound.
     */
    private void bindViews() {
        inquiryCountText = ((TextView) findViewById(2131100019));
        priceText = ((TextView) findViewById(2131100066));
        coverImage = ((ImageView) findViewById(2131100065));
        titleText = ((TextView) findViewById(2131100064));
        {
            View view = findViewById(2131100068);
            if (view!= null) {
                view.setOnClickListener(new ExpiredOpenHouseRefreshClick(this));
            }
        }
        {
            View view = findViewById(2131100069);
            if (view!= null) {
                view.setOnClickListener(new ExpiredOpenHouseRetryClick(this));
            }
        }
        {
            View view = findViewById(2131100067);
            if (view!= null) {
                view.setOnClickListener(new ExpiredOpenHouseBackClick(this));
            }
        }
        ((InjectedTitleBar) tracker).bindViews();
        ((NotificationService) service).refresh();
        setupViews();
    }

    /**
     * A missing bundle or key leaves brokerHouse unchanged. This runs in initBeans before
     * super.onCreate and again from setIntent, so a new intent replaces the value.
     */
    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("brokerHouse")) {
                try {
                    brokerHouse = castExtra(extras_.get("brokerHouse"));
                } catch (ClassCastException ex) {
                    Log.e("ExpiredOpenHouseUI_", "Could not cast extra to expected type, the field is left to its default value", ex);
                }
            }
        }
    }

    @Override
    public void onCloseResult(boolean isSuccess) {
        // Whatever thread calls this, the base onCloseResult work is carried by
        // ExpiredOpenHouseLoadRunnable with isSuccess and runs later on the handler's thread.
        handler.post(new ExpiredOpenHouseLoadRunnable(this, isSuccess));
    }

    @Override
    public void closeHouseInBackground() {
        // Returns at once; the work runs on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new ExpiredOpenHouseRefreshRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initBeans comes first so that brokerHouse and the injected objects are already set when
        // the base onCreate runs.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView((2130903128));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5 the back key is turned into an onBackPressed call, because the
        // platform only calls onBackPressed itself from version 5 on. The key is still passed to
        // super afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void super$closeHouseInBackground() {
        super.closeHouseInBackground();
    }

    private void super$onCloseResult(boolean isSuccess) {
        super.onCloseResult(isSuccess);
    }

}
