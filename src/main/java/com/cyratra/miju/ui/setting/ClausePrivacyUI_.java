/*
 * Binds ClausePrivacyUI to its layout. onCreate runs the base onCreate and then sets the content
 * view, and every setContentView variant calls initViews to attach the back button listener.
 * injectExtras is empty because the page reads no extras.
 */
package com.cyratra.miju.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class ClausePrivacyUI_
    extends ClausePrivacyUI
{

    private void initViews() {
        {
            View view = findViewById(R.id.backBtn);
            if (view!= null) {
                view.setOnClickListener(new ClausePrivacyClickListener(this));
            }
        }
    }

    private void injectExtras(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_clause_privacy);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 a first back press goes to onBackPressed, and the event is passed on to the
        // base handler as well.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    public static ClausePrivacyIntentBuilder builder(Context context) {
        return new ClausePrivacyIntentBuilder(context);
    }

}
