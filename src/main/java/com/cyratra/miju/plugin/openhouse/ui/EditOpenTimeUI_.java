/*
 * Subclass that wires EditOpenTimeUI. On create, it reads the times and brokerHouse extras and
 * assigns the service before the superclass runs. It then sets the layout, which looks up the four
 * views, attaches listeners to the back and confirm buttons, refreshes the service and calls
 * setupViews. Extras are read again whenever a new intent is set, and builder returns an
 * EditOpenTimeBuilder for a context.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.SdkVersionHelper;

public final class EditOpenTimeUI_ extends EditOpenTimeUI {


    public static EditOpenTimeBuilder builder(Context context) {
        return new EditOpenTimeBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        service = NotificationService.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload injects views right after the layout, so the fields are
        // filled before setupViews reads them.
        injectViews_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectViews_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectViews_();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first, non-repeated back key press is sent to onBackPressed;
        // the event still reaches the superclass.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectViews_() {
        titleView = ((TextView) findViewById(R.id.titleView));
        timeInput = ((EditText) findViewById(R.id.timeInput));
        confirmButton = ((Button) findViewById(R.id.confirmButton));
        countView = ((TextView) findViewById(R.id.countView));
        {
            View view = findViewById(R.id.backButton);
            // A listener is attached only when the layout contains the view.
            if (view != null) {
                view.setOnClickListener(new EditOpenTimeConfirmClick(this));
            }
        }
        {
            View view = findViewById(R.id.confirmButton);
            if (view != null) {
                view.setOnClickListener(new EditOpenTimeCancelClick(this));
            }
        }
        ((NotificationService) service).refresh();
        // setupViews runs last, once all four view fields have been assigned.
        setupViews();
    }

    @SuppressWarnings({
            "unchecked", "deprecation"
    })
    private <T> T castExtra(Object object) {
        // The cast is unchecked; a wrong type only fails at the typed cast in injectExtras_.
        return (T) object;
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is read independently. A missing key or a wrong-typed value leaves that
            // field unchanged, which is null for a fresh screen, and the wrong-typed case is
            // logged.
            if (extras_.containsKey("times")) {
                try {
                    times = ((String) castExtra(extras_.get("times")));
                } catch (ClassCastException e) {
                    Log.e("EditOpenTimeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("brokerHouse")) {
                try {
                    brokerHouse = ((BrokerHouse) castExtra(extras_.get("brokerHouse")));
                } catch (ClassCastException e) {
                    Log.e("EditOpenTimeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and the service are assigned before super.onCreate, so both are set when the
        // layout is applied below.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(2130903125);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads both extras from the new intent without running setupViews again.
        injectExtras_();
    }

}
