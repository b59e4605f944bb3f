/*
 * Generated subclass that feeds CityzoneUI. onCreate reads the districtId and zoneId extras and
 * creates the account service before super.onCreate. It then sets the layout, which binds both
 * list views and the back button, prepares the service and calls initViews. saveResultInBackground
 * is moved onto BackgroundExecutor, and every setContentView overload and setIntent repeat their
 * part of this setup.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class CityzoneUI_
        extends CityzoneUI
{


    /**
     * Gives callers a builder bound to the given context for starting this screen.
     */
    public static CityzoneUIBuilder createBuilder(Context context) {
        return new CityzoneUIBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        // districtService gets the concrete singleton that afterSetContentView_ later casts back
        // to.
        districtService = AccountServiceImpl.getInstance(this);
    }

    /**
     * Both lists are bound before initViews, which sets adapters and listeners on them.
     */
    private void afterSetContentView_() {
        districtList = ((ListView) findViewById(R.id.lv_districts));
        zoneList = ((ListView) findViewById(R.id.zones));
        {
            // If the back button is missing, the listener is simply not attached.
            View view = findViewById(R.id.btn_back);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CityzoneUI_.this.onBackClicked();
                    }

                });
            }
        }
        ((AccountServiceImpl) districtService).afterSetContentView();
        initViews();
    }

    /**
     * Both ids are read as boxed Longs. A value of the wrong type is logged and the field stays 0,
     * which CityzoneUI treats as no preselection.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("districtId")) {
                try {
                    districtId = ((Long) extras_.get("districtId"));
                } catch (ClassCastException e) {
                    Log.e("CityzoneUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("zoneId")) {
                try {
                    zoneId = ((Long) extras_.get("zoneId"));
                } catch (ClassCastException e) {
                    Log.e("CityzoneUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Returns at once; the base method, including setResult and finish, runs on the executor
     * thread.
     */
    @Override
    public void saveResultInBackground() {
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                CityzoneUI_.super.saveResultInBackground();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Setting the layout triggers afterSetContentView_ through the override below.
        setContentView(R.layout.activity_brokerzy_cityzone_select);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is not routed to onBackPressed, so it is called here,
        // once per press.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the id fields are refreshed; the lists are not rebuilt, so what is already shown
        // does not change.
        super.setIntent(newIntent);
        injectExtras_();
    }


}
