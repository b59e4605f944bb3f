/*
 * Subclass of FamiliarPropertyUI that does the annotation wiring. onCreate reads the propertyNames
 * extra before the base onCreate, and every setContentView overload then looks up the title view,
 * attaches the button handler and runs setupViews. It does no background work, so it needs no
 * Handler or static accessors.
 */
package com.cyratra.miju.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class FamiliarPropertyUI_
    extends FamiliarPropertyUI
{


    /**
     * Unchecked cast; a non-String extra fails at the assignment in readExtras_ and is logged
     * there.
     */
    private<T >T castExtra_(Object obj) {
        return ((T) obj);
    }

    private void init_(Bundle savedInstanceState) {
        readExtras_();
    }

    private void bindViews_() {
        titleView = ((TextView) findViewById(R.id.title_view));
        {
            View view = findViewById(R.id.btn_finish);
            if (view!= null) {
                view.setOnClickListener(new FamiliarPropertyBrowseClick(this));
            }
        }
        setupViews();
    }

    private void readExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("propertyNames")) {
                try {
                    propertyNames = castExtra_(extras_.get("propertyNames"));
                } catch (ClassCastException e) {
                    Log.e("FamiliarPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.familiar_property_detail_ui);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // On platforms before API level 5 this routes the first back key press to onBackPressed,
        // which finishes the activity.
        if ((((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(keyEvent.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews_();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads propertyNames only; the title on screen is not updated until setupViews runs
        // again.
        super.setIntent(newIntent);
        readExtras_();
    }

}
