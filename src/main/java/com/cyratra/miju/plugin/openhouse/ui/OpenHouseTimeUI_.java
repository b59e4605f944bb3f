/*
 * Subclass that makes OpenHouseTimeUI work at runtime. Its onCreate builds the title bar before
 * the base onCreate runs. Each setContentView variant then binds the widgets by id, attaches click
 * listeners, binds the title bar views and calls init last, so init can rely on every widget field
 * and on titleBar.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.SdkVersionHelper;

public final class OpenHouseTimeUI_ extends OpenHouseTimeUI {

    /**
     * Runs before super.onCreate, so titleBar exists before any layout is set.
     */
    private void initBeans(Bundle savedInstanceState) {
        titleBar = TopBarImpl.build(this);
    }

    private void afterSetContentView() {
        // Field names differ from the layout ids; for example, startTimeEdit is
        // R.id.input_start_time.
        startTimeEdit = ((EditText) findViewById(R.id.input_start_time));
        endTimeEdit = ((EditText) findViewById(R.id.input_end_time));
        mondayBox = ((CheckBox) findViewById(R.id.box_monday));
        tuesdayBox = ((CheckBox) findViewById(R.id.box_tuesday));
        wednesdayBox = ((CheckBox) findViewById(R.id.box_wednesday));
        saturdayBox = ((CheckBox) findViewById(R.id.box_saturday));
        fridayBox = ((CheckBox) findViewById(R.id.box_friday));
        thursdayBox = ((CheckBox) findViewById(R.id.box_thursday));
        sundayBox = ((CheckBox) findViewById(R.id.box_sunday));
        {
            View view = findViewById(R.id.input_start_time);
            // A missing view is skipped rather than failing, so a layout without that id simply
            // gets no listener.
            if (view!= null) {
                view.setOnClickListener(new StartTimeClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.input_end_time);
            if (view!= null) {
                view.setOnClickListener(new EndTimeClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.box_monday);
            if (view!= null) {
                view.setOnClickListener(new MondayClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.text_left);
            if (view!= null) {
                view.setOnClickListener(new TimeBackClickListener(this));
            }
        }
        ((TopBarImpl) titleBar).bindViews();
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.openhouse_time);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform versions below 5 the back key is routed to onBackPressed here, on its first
        // press only (repeat count 0). The event is still passed to the base class afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload repeats the binding and init, so calling setContentView again rebinds the
        // fields and listeners.
        super.setContentView(layoutResID);
        afterSetContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView();
    }

}
