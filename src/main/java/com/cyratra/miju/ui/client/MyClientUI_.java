/*
 * Concrete subclass of MyClientUI that calls initBeans before the superclass onCreate and then
 * sets the content layout. Each setContentView overload calls afterContentSet after the superclass
 * has set the content.
 */
package com.cyratra.miju.ui.client;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.SdkVersionHelper;

public final class MyClientUI_ extends MyClientUI {

    private void afterContentSet() {
    }

    private void initBeans(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Calling the overridden setContentView here also runs afterContentSet.
        setContentView(2130903243);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platforms below API level 5, the framework does not call onBackPressed itself. Only
        // the first key-down of a back press (repeat count 0) triggers it, and the event still
        // goes on to the superclass.
        if ((SdkVersionHelper.getSdkInt()< 5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event) ;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterContentSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterContentSet();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterContentSet();
    }
}
