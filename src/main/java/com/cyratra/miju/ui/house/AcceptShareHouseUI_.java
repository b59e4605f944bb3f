/*
 * Subclass that wires AcceptShareHouseUI. It reads the thread extra and creates the services
 * before the parent's onCreate, binds the views whenever content is set, and then calls initViews.
 * It also reroutes three calls: showHouses is posted to a main-thread handler, while loadHouses
 * and clear run on BackgroundExecutor. That rerouting is what keeps the parent's query and
 * clearing off the UI thread.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.common.TopBarImpl;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class AcceptShareHouseUI_
    extends AcceptShareHouseUI
{

    /**
     * The handler is created during field initialization, when the activity is constructed on the
     * main thread, so the work posted to it runs there.
     */
    private Handler handler_ = new Handler();

    public static AcceptShareIntentBuilder builder(Context context) {
        return new AcceptShareIntentBuilder(context);
    }

    /**
     * Unchecked cast. A wrong extra type shows up as a ClassCastException at the typed assignment
     * in the caller, inside its try block.
     */
    private <T> T cast_(Object object) {
        return ((T) object);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are read first, so thread is already set when initViews later builds the title
        // and loads.
        injectExtras_();
        this.uiHelper = TopBarImpl.build(this);
        this.accountService = AccountServiceImpl.getInstance(this);
        this.threadService = MessageSyncService.create(this);
        this.houseService = NotificationService.getInstance(this);
    }

    private void injectViews_() {
        listView = ((ListView) findViewById(R.id.listView));
        emptyView = ((TextView) findViewById(R.id.empty));
        ((TopBarImpl)uiHelper).bindViews();
        ((AccountServiceImpl)accountService).refresh();
        ((MessageSyncService)threadService).refresh();
        ((NotificationService)houseService).refresh();
        // initViews runs last, after the views and the service beans are bound, because it uses
        // the list view, the top bar and the thread.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves thread null.
        if (extras_!= null) {
            if (extras_.containsKey("thread")) {
                try {
                    thread = cast_(extras_.get("thread"));
                } catch (ClassCastException e) {
                    Log.e("AcceptShareHouseUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void showHouses(final List<BrokerHouse> houses) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                AcceptShareHouseUI_.super.showHouses(houses);
            }

        }
        );
    }

    @Override
    public void loadHouses() {
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                AcceptShareHouseUI_.super.loadHouses();
            }

        }
        );
    }

    @Override
    public void clear() {
        // Clearing runs as an AcceptShareTask on the background executor rather than through the
        // parent's clear.
        BackgroundExecutor.execute(new AcceptShareTask(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected first, then the platform onCreate runs, then setContentView, which
        // triggers view injection and initViews.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is turned into onBackPressed by hand. The event is still
        // passed on to super afterwards.
        if (SdkVersionHelper.getSdkInt() <5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every setContentView overload binds the views again and reruns initViews.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectViews_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectViews_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectViews_();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads the extras, so thread follows the new intent, but the
        // title and the list are not rebuilt here.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
