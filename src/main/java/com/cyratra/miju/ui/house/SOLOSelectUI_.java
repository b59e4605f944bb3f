/*
 * Subclass that wires SOLOSelectUI into the activity lifecycle. onCreate reads the four count
 * extras before super.onCreate. Setting the content view then binds the four option groups,
 * attaches the cancel and confirm listeners and calls initSelection, so the counts must already be
 * in place by then. A new intent re-reads the extras.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class SOLOSelectUI_ extends SOLOSelectUI {

    /**
     * Returns a SoloSelect builder for intents that open this screen.
     */
    public static SoloSelect intentBuilder(Context context) {
        return new SoloSelect(context);
    }

    /**
     * Runs before the content view is set, because initSelection reads the counts during
     * bindViews.
     */
    private void initExtras(Bundle savedInstanceState) {
        injectExtras();
    }

    private void bindViews() {
        balconyOptions = ((LinearLayout) findViewById(R.id.balconyOptions));
        bathroomOptions = ((LinearLayout) findViewById(R.id.bathroomOptions));
        bedroomOptions = ((LinearLayout) findViewById(R.id.bedroomOptions));
        liveroomOptions = ((LinearLayout) findViewById(R.id.liveroomOptions));
        {
            // Each listener is attached only if the layout has that view.
            View view = findViewById(R.id.cancelLabel);
            if (view!= null) {
                view.setOnClickListener(new SoloCancelClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.confirmButton);
            if (view!= null) {
                view.setOnClickListener(new SoloConfirmClickListener(this));
            }
        }
        // Runs last, after all four groups are bound, because it reads each of them.
        initSelection();
    }

    /**
     * The cast is unchecked. A non-Integer extra surfaces as a ClassCastException at the
     * assignment in injectExtras, where it is caught and logged.
     */
    private <T >T castExtra(Object value) {
        return ((T) value);
    }

    /**
     * Each count is set only if its key is present. A count that stays null shows its group with
     * nothing selected.
     */
    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("liveroomNum")) {
                try {
                    liveroomNum = castExtra(extras_.get("liveroomNum"));
                } catch (ClassCastException e) {
                    Log.e("SOLOSelectUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("bathroomNum")) {
                try {
                    bathroomNum = castExtra(extras_.get("bathroomNum"));
                } catch (ClassCastException e) {
                    Log.e("SOLOSelectUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("balconyNum")) {
                try {
                    balconyNum = castExtra(extras_.get("balconyNum"));
                } catch (ClassCastException e) {
                    Log.e("SOLOSelectUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("bedroomNum")) {
                try {
                    bedroomNum = castExtra(extras_.get("bedroomNum"));
                } catch (ClassCastException e) {
                    Log.e("SOLOSelectUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solo_select_ui);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Below API level 5 the platform does not call onBackPressed, so a first press of key code
        // 4 (the back key) calls it here. The event still reaches the base class.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == 4)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Each setContentView variant binds views afterwards, so initSelection runs whichever variant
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
        // Re-reads the extras for the new intent; the on-screen selection is not redone here.
        super.setIntent(newIntent);
        injectExtras();
    }

}
