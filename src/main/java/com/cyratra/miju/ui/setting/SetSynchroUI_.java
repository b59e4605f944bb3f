/*
 * Binds SetSynchroUI's views and runs its background method off the calling thread. initViews,
 * called from each setContentView variant, looks up the two icons and labels and attaches
 * listeners to the off group, back button and on group. It then calls updateToggleState.
 * returnResult is overridden to queue a SetSynchroRunnable on BackgroundExecutor, and
 * callSuperReturnResult gives package code a way to run the base body for a given activity.
 */
package com.cyratra.miju.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SetSynchroUI_
    extends SetSynchroUI
{

    private void initViews() {
        offText = ((TextView) findViewById(R.id.offText));
        offIcon = ((ImageView) findViewById(R.id.offIcon));
        onText = ((TextView) findViewById(R.id.onText));
        onIcon = ((ImageView) findViewById(R.id.onIcon));
        {
            View view = findViewById(R.id.offGroup);
            if (view!= null) {
                view.setOnClickListener(new SetSynchroFirstClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.backBtn);
            if (view!= null) {
                view.setOnClickListener(new SetSynchroSecondClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.onGroup);
            if (view!= null) {
                view.setOnClickListener(new SetSynchroThirdClickListener(this));
            }
        }
        // Runs after the icons are bound, so it can set their visibility from the stored flag.
        updateToggleState();
    }

    private void injectExtras(Bundle savedInstanceState) {
    }

    @Override
    public void returnResult() {
        // Callers of returnResult return at once; the base body runs later on the executor, after
        // enableSync or disableSync has already updated the icons.
        BackgroundExecutor.execute(new SetSynchroRunnable(this));
    }

    /**
     * Static so a runnable holding only the activity can reach the base returnResult without going
     * back through the override, which would queue it again.
     */
    static void callSuperReturnResult(SetSynchroUI_ activity) {
        activity.superReturnResult();
    }

    private void superReturnResult() {
        super.returnResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The content view is set after the base onCreate, which has already filled the settings
        // that updateToggleState reads.
        setContentView(R.layout.setting_synchro);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    public static SetSynchroIntentBuilder builder(Context context) {
        return new SetSynchroIntentBuilder(context);
    }

}
