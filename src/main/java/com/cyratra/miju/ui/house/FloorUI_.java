/*
 * Fills FloorUI's floorNum and totalFloorNum from the launching intent's extras, sets the layout,
 * then looks up the two EditText inputs, attaches the cancel and save click listeners and calls
 * initForm. Extras are read before super.onCreate, and every setContentView overload rebinds the
 * views, so initForm runs with the extras already in place and the views bound.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.androidannotations.api.SdkVersionHelper;

public final class FloorUI_
    extends FloorUI
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the intent extras are read here; the saved state bundle itself is not consulted.
        injectFromBundle(((Bundle) savedInstanceState));
        super.onCreate(savedInstanceState);
        setContentView(2130903133);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding after super is needed so findViewById searches the layout that was just set; the
        // same holds for the other two overloads.
        bindViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // getIntent now returns the new intent, so the extras are read again; a field whose key is
        // missing keeps its current value.
        injectExtras();
    }

    private void injectFromBundle(final Bundle savedInstanceState_) {
        injectExtras();
    }

    @SuppressWarnings("unchecked")
    private <T> T castValue(Object obj) {
        // The cast to T is erased, so a type mismatch surfaces as a ClassCastException at the
        // caller's assignment, which sits inside its try block.
        return ((T) obj);
    }

    private void bindViews() {
        floorInput = ((EditText) findViewById(2131099996));
        totalFloorInput = ((EditText) findViewById(2131099997));
        View viewCancel = findViewById(2131099736);
        if (viewCancel!= null) {
            viewCancel.setOnClickListener(new FloorFirstClickListener(this));
        }
        View viewSave = findViewById(2131099905);
        if (viewSave!= null) {
            viewSave.setOnClickListener(new FloorSecondClickListener(this));
        }
        // Runs after both inputs and both listeners are set, so initForm can use them.
        initForm();
    }

    private void injectExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!= null) {
            if (bundle.containsKey("floorNum")) {
                try {
                    floorNum = castValue(bundle.get("floorNum"));
                } catch (ClassCastException e) {
                    Log.e("FloorUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (bundle.containsKey("totalFloorNum")) {
                try {
                    totalFloorNum = castValue(bundle.get("totalFloorNum"));
                } catch (ClassCastException e) {
                    Log.e("FloorUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Below SDK 5 the framework has no onBackPressed dispatch, so the first back key event is
        // routed to it by hand; the event still goes on to super.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(i == KeyEvent.KEYCODE_BACK)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

}
