/*
 * Performs the injection declared on BrokerProfileUI. onCreate fills the three service fields
 * before the parent's onCreate. Setting the layout then binds every view and both click listeners
 * and starts or refreshes the services. loadProfile runs from onResume, which follows onCreate, so
 * the views and services it uses are already in place.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.SdkVersionHelper;

public final class BrokerProfileUI_
    extends BrokerProfileUI
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The services must exist before the layout is set, because injectViews calls into them.
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_broker_profile);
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

    public static BrokerProfileIntentBuilder builder(Context context) {
        return new BrokerProfileIntentBuilder(context);
    }

    private void injectBeans(Bundle savedInstanceState) {
        accountService = AccountServiceImpl.getInstance(this);
        houseCountService = NotificationService.getInstance(this);
        statisticsService = ConfigService.getInstance(this);
    }

    /**
     * Runs from every setContentView overload, so replacing the content rebinds all views and
     * reattaches the listeners.
     */
    private void injectViews() {
        delegatingCountText = (TextView) findViewById(R.id.delegatingCountText);
        avatarImage = (ImageView) findViewById(R.id.avatarImage);
        tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
        userNameText = (TextView) findViewById(R.id.userNameText);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        authStatusText = (TextView) findViewById(R.id.authStatusText);
        companyNameText = (TextView) findViewById(R.id.companyNameText);
        rentCountText = (TextView) findViewById(R.id.rentCountText);
        saleCountText = (TextView) findViewById(R.id.saleCountText);
        View view_backClick = findViewById(R.id.backClick);
        if (view_backClick != null) {
            view_backClick.setOnClickListener(new BrokerProfileClickListener(this));
        }
        // The auth handler is attached to the status label itself. A missing view simply gets no
        // listener.
        View view_authClick = findViewById(R.id.authStatusText);
        if (view_authClick != null) {
            view_authClick.setOnClickListener(new BrokerProfileClickListener2(this));
        }
        ((AccountServiceImpl) accountService).initServices();
        ((NotificationService) houseCountService).refresh();
        ((ConfigService) statisticsService).refresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms below ECLAIR don't route the back key to onBackPressed, so it is called here
        // for the first unrepeated press. The event still goes on to the superclass.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR &&keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() ==0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
