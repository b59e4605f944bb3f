/*
 * Subclass of OrientationsUI that fills its extra-backed field from the launching Intent, then
 * binds views before the parent's setup runs. onCreate reads the "orientationType" extra into
 * initialIndex before super.onCreate. It then sets the orientations layout, whose setContentView
 * override calls bindViews; bindViews finds directionsBar, attaches OrientationsBackListener to
 * the back button and calls setupViews. Every setContentView overload repeats this binding, and
 * setIntent re-reads the extra. getInstance returns an OrientationsUIBuilder for the given
 * Context.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class OrientationsUI_
    extends OrientationsUI
{


    public static OrientationsUIBuilder getInstance(Context context) {
        return new OrientationsUIBuilder(context);
    }

    /**
     * Unchecked cast. With erasure, the real type check happens where the caller assigns the
     * result to the field, which is inside the caller's try, so a wrong extra type is caught
     * there.
     */
    @SuppressWarnings("unchecked")
    private<T >T cast(Object object) {
        return ((T) object);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        injectExtras();
    }

    private void bindViews() {
        directionsBar = ((LinearLayout) findViewById(R.id.first_layout));
        final View view = (findViewById(R.id.backButton));
        // A layout without a backButton leaves the listener unset instead of failing.
        if (view!= null) {
            view.setOnClickListener(new OrientationsBackListener(this));
        }
        setupViews();
    }

    private void injectExtras() {
        final Bundle extras_ = this.getIntent().getExtras();
        // With no extras or no "orientationType" key, initialIndex keeps its current value; a
        // value of the wrong type is logged and also leaves it unchanged.
        if (extras_!= null) {
            if (extras_.containsKey("orientationType")) {
                try {
                    this.initialIndex = cast(extras_.get("orientationType"));
                } catch (ClassCastException e) {
                    Log.e("OrientationsUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and setContentView so that setupViews, reached
        // through bindViews, already sees initialIndex.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orientations);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms older than Eclair do not route the back key to onBackPressed themselves, so
        // the first non-repeated press is sent there by hand; the event still goes on to super.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each overload binds views right after the content is set, so calling any of them again
     * re-finds the views and re-runs setupViews.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields are refreshed for a new Intent; views and setupViews are not re-run.
        injectExtras();
    }

}
