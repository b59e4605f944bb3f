/*
 * Subclass of RedBookStatusUI that reads the "redbookStatu" extra, binds the two option views and
 * the back control, then runs init. onCreate reads extras before super.onCreate and then sets the
 * selector_redbook layout, whose setContentView override triggers bindViews. Every setContentView
 * overload rebinds and re-runs init, and setIntent re-reads the extra. getInstance returns a
 * RedbookStatusSelect for the given Context.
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

public final class RedBookStatusUI_
    extends RedBookStatusUI
{


    public static RedbookStatusSelect getInstance(Context context) {
        return new RedbookStatusSelect(context);
    }

    /**
     * Unchecked cast: the real check happens at the assignment to redbookStatu in the caller,
     * inside its try, so a non-Integer value is caught and logged.
     */
    @SuppressWarnings("unchecked")
    private<T >T cast(Object object) {
        return ((T) object);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        injectExtras();
    }

    private void bindViews() {
        secondView = ((TextView) findViewById(R.id.option_text));
        firstView = ((TextView) findViewById(R.id.text_button));
        // Only the back control gets a listener here, RedBookBackListener on R.id.redbook_back.
        final View view = (findViewById(R.id.redbook_back));
        if (view!= null) {
            view.setOnClickListener(new RedBookBackListener(this));
        }
        // init runs after both option views are bound because it builds the ToggleGroup from them.
        init();
    }

    private void injectExtras() {
        final Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Without this key, redbookStatu keeps its current value, null on first creation.
            if (extras_.containsKey("redbookStatu")) {
                try {
                    this.redbookStatu = cast(extras_.get("redbookStatu"));
                } catch (ClassCastException e) {
                    Log.e("RedBookStatusUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Extras are read first because init, reached through setContentView, uses redbookStatu.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selector_redbook);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair the platform does not route the back key to onBackPressed, so the first
        // non-repeated press is sent there while super still gets the event.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each overload rebinds after the content changes, which builds a new ToggleGroup through
     * init.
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
        // A new Intent updates redbookStatu only; the existing ToggleGroup selection is not
        // changed.
        super.setIntent(newIntent);
        injectExtras();
    }

}
