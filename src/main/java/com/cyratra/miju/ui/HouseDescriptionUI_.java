/*
 * Performs the injection declared on HouseDescriptionUI. onCreate reads the "houseDesc" extra into
 * description before the parent's onCreate. Setting the layout then binds the edit and counter
 * views, attaches the save and cancel listeners, and calls initViews. The same "houseDesc" key
 * brings the text in and carries the edited text back out.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class HouseDescriptionUI_
    extends HouseDescriptionUI
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_house_description);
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
        super.setIntent(newIntent);
        // A replacing intent updates description only; the editor keeps its current text.
        injectExtras();
    }

    private <T> T cast(Object oject) {
        return ((T) oject);
    }

    public static HouseDescriptionIntentBuilder builder(Context context) {
        return new HouseDescriptionIntentBuilder(context);
    }

    /**
     * Only the extras are restored; the saved instance state is not read.
     */
    private void injectState(Bundle savedInstanceState) {
        injectExtras();
    }

    private void injectViews() {
        descriptionEdit = (EditText) findViewById(R.id.descriptionEdit);
        countText = (TextView) findViewById(R.id.countText);
        View view_saveClick = findViewById(R.id.saveButton);
        if (view_saveClick != null) {
            view_saveClick.setOnClickListener(new HouseDescriptionSaveListener(this));
        }
        View view_backClick = findViewById(R.id.cancelButton);
        if (view_backClick != null) {
            view_backClick.setOnClickListener(new HouseDescriptionCancelListener(this));
        }
        // Runs last, so both views are bound before initViews fills them.
        initViews();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey("houseDesc")) {
                try {
                    // A value that isn't a String is logged, and description stays null, which
                    // initViews turns into an empty string.
                    description = cast(extras.get("houseDesc"));
                } catch (ClassCastException e) {
                    Log.e("HouseDescriptionUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms below ECLAIR don't route back to onBackPressed, so it is called here for the
        // first unrepeated press.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR &&keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() ==0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
