/*
 * Fills CheckUpdateUI from its intent and layout. onCreate reads the data extra into updateResult
 * before the base onCreate, then sets the content view. Each setContentView variant runs
 * initViews, which binds the two views and attaches click listeners to the function, back, privacy
 * and update buttons. initViews ends by calling showVersion, so currentVersion is set once views
 * exist. setIntent reads the extras again, so a new intent can replace updateResult.
 */
package com.cyratra.miju.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class CheckUpdateUI_
    extends CheckUpdateUI
{

    private void initViews() {
        versionText = ((TextView) findViewById(R.id.versionText));
        updateButton = ((Button) findViewById(R.id.updateButton));
        {
            View view = findViewById(R.id.functionBtn);
            if (view!= null) {
                view.setOnClickListener(new CheckUpdateFirstClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.backBtn);
            if (view!= null) {
                view.setOnClickListener(new CheckUpdateSecondClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.privacyBtn);
            if (view!= null) {
                view.setOnClickListener(new CheckUpdateThirdClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.updateBtn);
            if (view!= null) {
                view.setOnClickListener(new CheckUpdateFourthClickListener(this));
            }
        }
        // Called last so versionText is already bound when showVersion writes to it.
        showVersion();
    }

    /**
     * Unchecked cast; the real type check happens at the assignment in readExtras, inside its try
     * block.
     */
    private <T >T castExtra(Object rawValue) {
        return ((T) rawValue);
    }

    private void injectExtras(Bundle savedInstanceState) {
        readExtras();
    }

    @SuppressWarnings("unchecked")
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Only the data key is read; without extras or without that key, updateResult keeps
            // its current value.
            if (extras_.containsKey("data")) {
                try {
                    updateResult = castExtra(extras_.get("data"));
                } catch (ClassCastException e) {
                    Log.e("CheckUpdateUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_check_update);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 a first back press goes to onBackPressed, and the key still reaches the base
        // handler.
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

    @Override
    public void setIntent(Intent newIntent) {
        // Reading extras again keeps updateResult in step with the new intent; it neither reruns
        // showVersion nor touches the views.
        super.setIntent(newIntent);
        readExtras();
    }

    public static CheckUpdateIntentBuilder builder(Context context) {
        return new CheckUpdateIntentBuilder(context);
    }

}
