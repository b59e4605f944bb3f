/*
 * Concrete activity for FitmentUI. onCreate reads the fitmentType extra before super.onCreate,
 * then setContentView binds the five option views and the back panel and calls initOptions. Each
 * setContentView overload re-binds, so initOptions runs again after every content change, and
 * setIntent re-reads the extra.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class FitmentUI_
    extends FitmentUI
{


    public static FitmentIntentBuilder intentBuilder(Context context) {
        return new FitmentIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra must be read before binding, because initOptions selects an option from it.
        prepareExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_fitment);
    }

    private void prepareExtras(Bundle savedInstanceState) {
        readExtras();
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
        readExtras();
    }

    private void bindViews() {
        luxuryOptionView = ((TextView) findViewById(R.id.option_luxury));
        otherOptionView = ((TextView) findViewById(R.id.option_other));
        rawOptionView = ((TextView) findViewById(R.id.item_first));
        normalOptionView = ((TextView) findViewById(R.id.option_normal));
        fineOptionView = ((TextView) findViewById(R.id.option_fine));
        View backView = findViewById(R.id.panel_back);
        // The back panel may be absent from the layout, in which case no listener is attached.
        if (backView != null) {
            backView .setOnClickListener(new FitmentCloseListener(this));
        }
        // All five option fields are assigned above, because initOptions adds each one to its list
        // and calls methods on it.
        initOptions();
    }

    private <T >T castExtra(Object object) {
        return((T) object);
    }

    private void readExtras() {
        // fitmentType stays null when the bundle or key is missing or the value is not an Integer.
        // A null makes initOptions select the first option.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey("fitmentType")) {
            try {
                fitmentType = castExtra(extras_.get("fitmentType"));
            } catch (ClassCastException e) {
                Log.e("FitmentUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed here, then still passed on to
        // super.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
