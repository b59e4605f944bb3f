/*
 * Subclass that does what the annotations on BrokerDetailUI ask for. onCreate injects the account
 * service before the base onCreate runs, then sets the layout. Each setContentView variant then
 * calls bindViews, which wires the two click listeners, initialises the service and loads the
 * user.
 */
package com.cyratra.miju.ui.profile;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.SdkVersionHelper;

public final class BrokerDetailUI_
    extends BrokerDetailUI
{

    private void initInjections(Bundle savedInstanceState) {
        dataService = AccountServiceImpl.getInstance(this);
    }

    private void bindViews() {
        View view;
        view = findViewById(0x7f060062);
        if (view!= null) {
            view.setOnClickListener(new BrokerDetailClickListener(this));
        }
        view = findViewById(0x7f060058);
        if (view!= null) {
            view.setOnClickListener(new BrokerDetailBackClickListener(this));
        }
        ((AccountServiceImpl) dataService).init();
        // Runs after init, so the service is ready when loadUser asks it for the current user.
        loadUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(0x7f030021);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Below SDK level 5, a first, non-repeated back press is routed to onBackPressed, and the
        // key is still passed to the base handler afterwards.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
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
    public void setContentView(View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

}
