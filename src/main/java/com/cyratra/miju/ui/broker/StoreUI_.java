/*
 * Concrete activity that wires StoreUI together. onCreate loads the optional "storeName" extra
 * before super.onCreate. setContentView then binds the text field, attaches click listeners to the
 * home and done views when present, and calls showStoreName to fill the field. setIntent reloads
 * the extra, and builder gives callers an intent builder.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class StoreUI_
    extends StoreUI
{


    public static StoreIntentBuilder builder(Context context) {
        return new StoreIntentBuilder(context);
    }

    @SuppressWarnings("unchecked")
    private<T >T castExtra(Object value) {
        return ((T) value);
    }

    /**
     * Runs before setContentView so that showStoreName sees the extra.
     */
    private void initInjections(Bundle savedInstanceState) {
        loadExtras();
    }

    /**
     * Because each setContentView overload calls this, the field is rebound and refilled from
     * storeName every time.
     */
    private void injectViews() {
        editText = ((EditText) findViewById(R.id.editText1));
        View view = findViewById(R.id.actionbar_home);
        if (view!= null) {
            view.setOnClickListener(new StoreClickListener(this));
        }
        // The done listener is attached only when the layout has that view.
        view = findViewById(R.id.actionbar_done);
        if (view!= null) {
            view.setOnClickListener(new StoreSecondaryClickListener(this));
        }
        showStoreName();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, storeName stays null and the field is left empty.
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("storeName")) {
            try {
                storeName = castExtra(extras_.get("storeName"));
            } catch (ClassCastException e) {
                Log.e("StoreUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra is loaded before super.onCreate, and the layout is set after it.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the first back press is routed to onBackPressed, which those platforms do
        // not dispatch themselves.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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

    @Override
    public void setIntent(Intent newIntent) {
        // The replacing intent's name goes into storeName, but the text field is not refreshed
        // until views are injected again.
        super.setIntent(newIntent);
        loadExtras();
    }

}
