/*
 * Subclass of PropertyTypeUI that reads the "propertyType" extra, binds the three option views and
 * the two buttons, then runs setupViews. onCreate reads extras before super.onCreate and then sets
 * the propertytypeui layout, whose setContentView override triggers bindViews. Every
 * setContentView overload repeats the binding, and setIntent re-reads the extra. getInstance
 * returns a PropertyTypeSelect for the given Context.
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
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class PropertyTypeUI_
    extends PropertyTypeUI
{


    public static PropertyTypeSelect getInstance(Context context) {
        return new PropertyTypeSelect(context);
    }

    /**
     * Unchecked cast: the real type check happens at the assignment to propertyType in the caller,
     * inside its try, so a wrong type is caught and logged.
     */
    @SuppressWarnings("unchecked")
    private<T >T cast(Object object) {
        return ((T) object);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        injectExtras();
    }

    private void bindViews() {
        officeView = ((TextView) findViewById(R.id.officeView));
        shopView = ((TextView) findViewById(R.id.shopView));
        // houseView is bound to R.id.option_text, matching the id on the parent's field.
        houseView = ((TextView) findViewById(R.id.option_text));
        final View view = (findViewById(R.id.text_button));
        if (view!= null) {
            // text_button gets the confirm listener, while backButton below gets the back
            // listener; a missing view gets none.
            view.setOnClickListener(new PropertyTypeUiClickListener(this));
        }
        final View preloadInput3 = (findViewById(R.id.backButton));
        if (preloadInput3!= null) {
            preloadInput3.setOnClickListener(new PropertyTypeBackListener(this));
        }
        // setupViews runs last because it reads all three option views.
        setupViews();
    }

    private void injectExtras() {
        final Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // A missing or mistyped "propertyType" leaves the field as it was, null on first
            // creation, so no option is pre-selected.
            if (extras_.containsKey("propertyType")) {
                try {
                    this.propertyType = cast(extras_.get("propertyType"));
                } catch (ClassCastException e) {
                    Log.e("PropertyTypeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Extras come first so that setupViews, reached through setContentView, can pre-select
        // from propertyType.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propertytypeui);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before Eclair do not call onBackPressed for the back key, so the first
        // non-repeated press is routed there and super still gets the event.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Re-setting content rebinds views and re-runs setupViews, which rebuilds the view list and
     * reapplies the selection.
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
        // Only the field is refreshed for a new Intent; the selection on screen is not reapplied.
        super.setIntent(newIntent);
        injectExtras();
    }

}
