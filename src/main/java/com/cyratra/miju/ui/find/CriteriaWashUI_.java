/*
 * Subclass that carries out the wiring declared by the annotations on CriteriaWashUI: it copies
 * the "type" intent extra into criteriaType, binds the header and click targets once content is
 * set, and then calls initViews. onCreate reads the extras before super.onCreate and
 * setContentView, so criteriaType is already set when initViews runs from bindViews.
 */
package com.cyratra.miju.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class CriteriaWashUI_
    extends CriteriaWashUI
{


    private void initFromBundle(Bundle savedInstanceState) {
        loadIntentExtras();
    }

    private void bindViews() {
        // The header field resetCriteria is bound to the titleView id, and each listener below is
        // attached only if its view exists in the layout.
        resetCriteria = ((TextView) findViewById(R.id.titleView));
        {
            View view = findViewById(R.id.onResetClick);
            if (view!= null) {
                view.setOnClickListener(new CriteriaWashClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.backBtn);
            if (view!= null) {
                view.setOnClickListener(new CriteriaWashClickListener2(this));
            }
        }
        {
            View view = findViewById(R.id.onConfirmClick);
            if (view!= null) {
                view.setOnClickListener(new CriteriaWashClickListener3(this));
            }
        }
        // Runs last so the header view is bound before initViews writes to it.
        initViews();
    }

    private void loadIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras criteriaType keeps its default of 0.
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("type")) {
            try {
                criteriaType = ((Integer) extras_.get("type"));
            } catch (ClassCastException e) {
                Log.e("CriteriaWashUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_criteria_wash);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform version 5 the first, non-repeated press of the back key calls
        // onBackPressed here; the event still goes on to the superclass.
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
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only refreshes criteriaType; the header and the fragment set up by initViews are not
        // rebuilt.
        loadIntentExtras();
    }

}
