/*
 * Subclass of the house homepage activity that supplies its injection and view binding. onCreate
 * calls injectBeans before the base onCreate: preferences, intent extras, four service singletons,
 * then initDialogs. Every setContentView overload then runs initViews, which binds the views,
 * attaches five click listeners, refreshes three services, starts an upload sync and ends with
 * setupTabs. Results under request code 121 go to onEditResult, and setIntent rereads the extras.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.ServiceManager;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.SdkVersionHelper;

public final class MyHouseHomepageUI_
    extends MyHouseHomepageUI
{

    private Handler uiHandler_ = new Handler();

    public static MyHouseHomepageUIBuilder builder(Context context) {
        return new MyHouseHomepageUIBuilder(context);
    }

    @SuppressWarnings("unchecked")
    private<T >T castExtra_(Object extraObject) {
        return ((T) extraObject);
    }

    /**
     * initDialogs runs last, still before the base onCreate and before any view exists.
     */
    private void injectBeans(Bundle savedInstanceState) {
        prefs = new MijuPreferences(this);
        readExtras_();
        accountService = AccountServiceImpl.getInstance(this);
        syncService = ServiceManager.getInstance(this);
        // houseRepository gets a NotificationService and propertyService a ConfigService;
        // initViews casts them back to these classes, so changing one here means changing its
        // cast.
        houseRepository = NotificationService.getInstance(this);
        propertyService = ConfigService.getInstance(this);
        initDialogs();
    }

    /**
     * Runs after every inflation; a second setContentView rebinds the fields, reattaches
     * listeners, refreshes and syncs again, and setupTabs builds a new pager adapter.
     */
    private void initViews() {
        tagText = ((TextView) findViewById(R.id.mhh_tag));
        statusText = ((TextView) findViewById(R.id.mhh_status));
        tabIndicator = ((TabPageIndicator) findViewById(R.id.mhh_tabs));
        thumbnailView = ((ImageView) findViewById(R.id.mhhahi_thumb));
        brokerButtons = ((LinearLayout) findViewById(R.id.house_broker_buttons));
        viewPager = ((ViewPager) findViewById(R.id.mhh_viewpager));
        customerButtons = ((LinearLayout) findViewById(R.id.house_customer_buttons));
        nameText = ((TextView) findViewById(R.id.mhh_title));
        addressText = ((TextView) findViewById(R.id.mhh_info));
        {
            // mhh_back_business opens chat, the mhh_status label (statusText) triggers saving,
            // mhh_info (addressText) the sync, hel_header_back goes back and mhh_tag (tagText)
            // opens the menu; a missing id skips its listener.
            View view = findViewById(R.id.mhh_back_business);
            if (view != null) {
                view.setOnClickListener(new MyHouseHomepageChatClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.mhh_status);
            if (view != null) {
                view.setOnClickListener(new MyHouseHomepageSaveClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.mhh_info);
            if (view != null) {
                view.setOnClickListener(new MyHouseHomepageSyncClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.hel_header_back);
            if (view != null) {
                view.setOnClickListener(new MyHouseHomepageBackClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.mhh_tag);
            if (view != null) {
                view.setOnClickListener(new MyHouseHomepageMoreClickListener(this));
            }
        }
        {
            ((AccountServiceImpl) accountService).refresh();
        }
        {
            ((ServiceManager) syncService).upSync();
        }
        {
            ((NotificationService) houseRepository).refresh();
        }
        {
            ((ConfigService) propertyService).refresh();
        }
        // Last, after the service calls, because setupTabs needs the bound views.
        setupTabs();
    }

    /**
     * Missing keys leave the defaults: brokerHouseId 0, houseType BROKER_HOUSE, type 0.
     * brokerHouseId needs a Long and type an Integer; other classes are logged and skipped.
     */
    private void readExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("brokerHouseId")) {
                try {
                    brokerHouseId = ((Long) extras_.get("brokerHouseId"));
                } catch (ClassCastException e) {
                    Log.e("MyHouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("houseType")) {
                try {
                    // The unchecked cast is checked against HouseType only at this assignment,
                    // inside the try, so a wrong value is caught.
                    houseType = castExtra_(extras_.get("houseType"));
                } catch (ClassCastException e) {
                    Log.e("MyHouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("type")) {
                try {
                    type = ((Integer) extras_.get("type"));
                } catch (ClassCastException e) {
                    Log.e("MyHouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 121 is routed to onEditResult, which then decides by the result code.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  121 :
                onEditResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields and dialogs are ready before the base onCreate and before setContentView triggers
        // initViews.
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_house_homepage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (SdkVersionHelper.getSdkInt()< 5) {
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only keys present in the new intent overwrite fields; the rest keep their values.
        readExtras_();
    }

}
