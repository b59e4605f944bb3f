/*
 * Subclass of PaymentMannerUI that injects the "fu" and "ya" extras and wires the two layouts and
 * two buttons before the parent's setupViews runs. onCreate reads extras before super.onCreate,
 * then sets the payment_manner layout, whose setContentView override triggers bindViews. Every
 * setContentView overload rebinds and re-runs setupViews, and setIntent re-reads both extras.
 * getInstance returns a PaymentMannerUIBuilder for the given Context.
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

public final class PaymentMannerUI_
    extends PaymentMannerUI
{


    public static PaymentMannerUIBuilder getInstance(Context context) {
        return new PaymentMannerUIBuilder(context);
    }

    /**
     * Unchecked cast whose real type check happens at the field assignment in the caller, inside
     * its try, so a mismatched extra is caught and logged there.
     */
    @SuppressWarnings("unchecked")
    private<T >T cast(Object object) {
        return ((T) object);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        injectExtras();
    }

    private void bindViews() {
        // Both layouts are looked up first because setupViews, called at the end, can use them.
        secondLayout = ((LinearLayout) findViewById(R.id.payment_manner_second_layout));
        firstLayout = ((LinearLayout) findViewById(R.id.first_layout));
        final View view = (findViewById(R.id.payment_manner_back_button));
        if (view!= null) {
            // The back button gets PaymentMannerFirstListener; a missing view simply gets no
            // listener.
            view.setOnClickListener(new PaymentMannerFirstListener(this));
        }
        final View preloadInput3 = (findViewById(R.id.payment_manner_confirm_button));
        if (preloadInput3!= null) {
            // The confirm button gets PaymentMannerSecondListener, bound only when the layout has
            // that id.
            preloadInput3.setOnClickListener(new PaymentMannerSecondListener(this));
        }
        setupViews();
    }

    private void injectExtras() {
        final Bundle extras_ = this.getIntent().getExtras();
        // The two keys are handled independently: a missing or mistyped "fu" does not stop "ya"
        // from being read. Each field otherwise keeps its current value.
        if (extras_!= null) {
            if (extras_.containsKey("fu")) {
                try {
                    this.fu = cast(extras_.get("fu"));
                } catch (ClassCastException e) {
                    Log.e("PaymentMannerUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("ya")) {
                try {
                    this.ya = cast(extras_.get("ya"));
                } catch (ClassCastException e) {
                    Log.e("PaymentMannerUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Extras must be in place before setContentView, because the binding it triggers ends in
        // setupViews.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_manner);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair the platform does not call onBackPressed for the back key, so the first
        // non-repeated press is routed there; super still receives the event.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebinding after each content change keeps the fields pointing at views of the current layout
     * and repeats setupViews.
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
        // A new Intent refreshes fu and ya but does not redo the view setup.
        super.setIntent(newIntent);
        injectExtras();
    }

}
