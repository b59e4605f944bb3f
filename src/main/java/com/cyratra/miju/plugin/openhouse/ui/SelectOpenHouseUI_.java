/*
 * Subclass that wires SelectOpenHouseUI at runtime. onCreate runs init_ to read extras and create
 * the service, adapter and title bar objects before the superclass onCreate. Each setContentView
 * override then looks up the grid, attaches the back and item click handlers, prepares those
 * objects and calls init. loadHouses is sent to BackgroundExecutor and showHouses to a Handler on
 * the UI thread, so the parent's fetch-then-display sequence crosses threads. onActivityResult
 * routes request code 530 to onOpenResult.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.common.BrokerHouseAdapterImpl;
import com.cyratra.miju.ui.common.BrokerHouseAdapterWrapper;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SelectOpenHouseUI_
    extends SelectOpenHouseUI
{

    /**
     * Created while the activity is constructed on the main thread, so work posted from showHouses
     * runs on that thread.
     */
    private Handler handler_ = new Handler();

    public static SelectOpenHouseBuilder builder(Context context) {
        return new SelectOpenHouseBuilder(context);
    }

    /**
     * The cast is unchecked. A wrong extra type surfaces as a ClassCastException at the assignment
     * in readExtras, which catches it and logs it.
     */
    private <T extends Object> T castExtra(Object object) {
        return ((T) object);
    }

    private void init_(Bundle savedInstanceState) {
        readExtras();
        // These run before super.onCreate and before any view exists, so the objects are ready
        // when afterSetContentView_ prepares them and calls init.
        accountService = AccountServiceImpl.getInstance(this);
        titleBar = TopBarImpl.build(this);
        adapter2 = BrokerHouseAdapterImpl.create(this);
        adapter = BrokerHouseAdapterWrapper.create(this);
        brokerHouseService = NotificationService.getInstance(this);
    }

    private void afterSetContentView_() {
        gridView = ((GridView) findViewById(R.id.select_open_houses_gridview));
        {
            // The back button sits in the title bar layout. The null check lets a layout omit it
            // without a crash.
            View view = findViewById(R.id.title_title_bar_back_bar);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SelectOpenHouseUI_.this.onBackClick();
                    }

                });
            }
        }
        {
            // Only the clicked position is passed on to onItemClick; the parent view and the id
            // are dropped.
            AdapterView view = ((AdapterView) findViewById(R.id.select_open_houses_gridview));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SelectOpenHouseUI_.this.onItemClick(position);
                    }

                });
            }
        }
        ((AccountServiceImpl) accountService).init();
        ((TopBarImpl) titleBar).bindViews();
        ((BrokerHouseAdapterImpl) adapter2).refresh();
        ((BrokerHouseAdapterWrapper) adapter).releaseHostItem();
        ((NotificationService) brokerHouseService).refresh();
        // init runs last, after views and collaborators are prepared, because it uses titleBar and
        // accountService and triggers loadHouses.
        init();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or with no saleRentType key, the field keeps its SALE default.
        if (extras_!= null) {
            if (extras_.containsKey("saleRentType")) {
                try {
                    saleRentType = castExtra(extras_.get("saleRentType"));
                } catch (ClassCastException e) {
                    Log.e("SelectOpenHouseUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void loadHouses() {
        BackgroundExecutor.execute(new Runnable() {


            public void run() {
                try {
                    // The parent's blocking fetch runs on the executor's thread. If it throws a
                    // RuntimeException, the exception is logged and showHouses is not reached.
                    SelectOpenHouseUI_.super.loadHouses();
                } catch (RuntimeException e) {
                    Log.e("SelectOpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }

        });
    }

    @Override
    public void showHouses() {
        handler_.post(new Runnable() {


            public void run() {
                try {
                    // The parent's adapter update runs on the main thread, where touching the
                    // GridView is allowed. A RuntimeException there is logged.
                    SelectOpenHouseUI_.super.showHouses();
                } catch (RuntimeException e) {
                    Log.e("SelectOpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }

        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 530 matches the request code used when opening OpenHouseUI_ from onItemClick. Other
            // codes get only the superclass handling.
            case  530 :
                this.onOpenResult(resultCode, data);
                break;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // init_ must come first so extras and collaborators are in place before setContentView
        // triggers afterSetContentView_.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);        setContentView(R.layout.activity_select_open_house);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the framework does not call onBackPressed itself, so the first back
        // key press is routed to it here. The key is still passed on to the superclass.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every setContentView variant calls afterSetContentView_, so replacing the content reruns
     * view lookup, listener wiring and init.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    public void setIntent(Intent newIntent) {
        // A replacement Intent is read again so that saleRentType follows the new extras.
        super.setIntent(newIntent);
        readExtras();
    }

}
