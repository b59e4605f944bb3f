/*
 * Subclass that fills HouseTitleUI's title extra, view field and clicks. onCreate reads the intent
 * extras and then sets the layout. Each setContentView overload binds the field and buttons and
 * then runs initViews, so the field shows the title. setIntent reads the extras again but does not
 * rerun initViews, so the field keeps its text. createBuilder returns the builder used to start
 * this screen.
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

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

/**
 * Wires extras, views and click listeners into HouseTitleUI.
 */
public final class HouseTitleUI_
    extends HouseTitleUI
{

    public static HouseTitleIntentBuilder createBuilder(Context context) {
        return new HouseTitleIntentBuilder(context);
    }

    /**
     * Extras are read before the layout, since setting the layout runs initViews, which reads
     * title.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_house_title);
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
        injectExtras();
    }

    private <T> T cast(Object oject) {
        // This is an unchecked cast, so the type is checked only where the result is assigned. A
        // wrong type therefore throws ClassCastException inside injectExtras, where it is caught.
        return ((T) oject);
    }

    private void injectViews() {
        titleEdit = (EditText) findViewById(R.id.titleEdit);
        View view_saveClick = findViewById(R.id.saveButton);
        if (view_saveClick != null) {
            view_saveClick.setOnClickListener(new HouseTitleSaveListener(this));
        }
        View view_backClick = findViewById(R.id.cancelButton);
        if (view_backClick != null) {
            view_backClick.setOnClickListener(new HouseTitleCancelListener(this));
        }
        // initViews runs last because it writes into titleEdit, which is bound just above.
        initViews();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // A missing key leaves title null, so initViews leaves the field as it is.
            if (extras.containsKey("title")) {
                try {
                    title = cast(extras.get("title"));
                } catch (ClassCastException e) {
                    Log.e("HouseTitleUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, the first Back press calls onBackPressed; the event still reaches super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
