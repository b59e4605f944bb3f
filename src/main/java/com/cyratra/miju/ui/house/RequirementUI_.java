/*
 * Subclass that wires RequirementUI into the activity lifecycle. onCreate reads the saleRentType
 * extra and creates the three beans before super.onCreate. Setting the content view then binds
 * every view, attaches the back, reset, search and grid listeners, runs the bean setup calls and
 * finally calls initViews. Because initViews runs inside onCreate, RequirementUI skips it on the
 * first resume. Results for request code 2001 go to onSelectResult, and a new intent re-reads the
 * extra.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.PropertyManager;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.common.ActivityDistrictListAdapter;

import org.androidannotations.api.SdkVersionHelper;

public final class RequirementUI_
    extends RequirementUI
{

    /**
     * Returns a builder for intents that open this screen.
     */
    public static RequirementUIBuilder intentBuilder(Context context) {
        return new RequirementUIBuilder(context);
    }

    /**
     * The cast is unchecked. A wrong extra type surfaces as a ClassCastException at the assignment
     * in injectExtras, where it is caught and logged.
     */
    private <T >T castExtra(Object value) {
        return ((T) value);
    }

    /**
     * Must run before the content view is set, because bindViews calls initViews, which uses the
     * extra and the beans.
     */
    private void initDependencies(Bundle savedInstanceState) {
        injectExtras();
        dataService = ServiceManager.getInstance(this);
        districtService = PropertyManager.getInstance(this);
        districtAdapter = ActivityDistrictListAdapter.create(this);
    }

    private void bindViews() {
        unitLabel = ((TextView) findViewById(R.id.unitLabel));
        gridContainer = ((LinearLayout) findViewById(R.id.gridContainer));
        bedroom5Check = ((CheckBox) findViewById(R.id.bedroom5Check));
        minPriceInput = ((EditText) findViewById(R.id.minPriceInput));
        districtGrid = ((GridView) findViewById(R.id.districtGrid));
        bedroom3Check = ((CheckBox) findViewById(R.id.bedroom3Check));
        minAreaInput = ((EditText) findViewById(R.id.minAreaInput));
        bedroom4Check = ((CheckBox) findViewById(R.id.bedroom4Check));
        bedroom1Check = ((CheckBox) findViewById(R.id.bedroom1Check));
        maxPriceInput = ((EditText) findViewById(R.id.maxPriceInput));
        bedroom2Check = ((CheckBox) findViewById(R.id.bedroom2Check));
        studioCheck = ((CheckBox) findViewById(R.id.studioCheck));
        maxAreaInput = ((EditText) findViewById(R.id.maxAreaInput));
        {
            // Each listener is attached only if the layout contains that view; a missing view is
            // skipped.
            View view = findViewById(R.id.backButton);
            if (view!= null) {
                view.setOnClickListener(new RequirementBackClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.resetButton);
            if (view!= null) {
                view.setOnClickListener(new RequirementResetClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.searchButton);
            if (view!= null) {
                view.setOnClickListener(new RequirementSearchClickListener(this));
            }
        }
        {
            AdapterView adapterView = ((AdapterView) findViewById(R.id.districtGrid));
            if (adapterView!= null) {
                adapterView.setOnItemClickListener(new RequirementDistrictItemClickListener(this));
            }
        }
        ((ServiceManager) dataService).upSync();
        ((PropertyManager) districtService).buildPropertyQuery();
        ((ActivityDistrictListAdapter) districtAdapter).refreshColumnWidth();
        // The bean setup calls above run first, so initViews finds the views bound and the beans
        // set up.
        initViews();
    }

    /**
     * With no extras or no saleRentType key, the field keeps its current value.
     */
    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("saleRentType")) {
                try {
                    saleRentType = castExtra(extras_.get("saleRentType"));
                } catch (ClassCastException e) {
                    Log.e("RequirementUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2001 is handled; other codes get only the base behaviour.
        switch (requestCode) {
            case 2001 :
                onSelectResult(resultCode, data);
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requirement_ui);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Below API level 5 the platform does not call onBackPressed, so a first, non-repeated
        // press of key code 4 (the back key) calls it here. The event still reaches the base
        // class.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == 4)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * All three setContentView variants bind views afterwards, so initViews runs whichever variant
     * is used.
     */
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

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

}
