/*
 * Concrete activity behind `RegisterSuccessUI`. It reads the `isCredit` and `realName` extras
 * before the parent's `onCreate`, then sets the layout, whose `setContentView` binds the two click
 * targets. `onActivityResult` sends request 104 to the parent's handler, and `setIntent` re-reads
 * the extras.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class RegisterSuccessUI_
        extends RegisterSuccessUI
{

    public static RegisterSuccessIntentBuilder intentBuilder(Context context) {
        return new RegisterSuccessIntentBuilder(context);
    }

    /**
     * Unchecked cast; a mismatch throws at the caller's assignment, inside the caller's `try`,
     * where it is caught.
     */
    @SuppressWarnings("unchecked")
    private<T> T castExtra(Object extra) {
        return ((T) extra);
    }

    /**
     * `savedInstanceState` is unused; values always come from the intent. Reading them here means
     * `isCredit` is set before the first `onResume`.
     */
    private void initExtras(Bundle savedInstanceState) {
        readExtras();
    }

    /**
     * A listener is attached only when the view exists in the layout.
     */
    private void bindViews() {
        View view_ = findViewById(R.id.show_open_home_view);
        if (view_!= null) {
            view_.setOnClickListener(new RegisterSuccessFirstClickListener(this));
        }

        view_ = findViewById(R.id.verify_credit_tv);
        if (view_!= null) {
            view_.setOnClickListener(new RegisterSuccessSecondClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.initExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)&&(SdkVersionHelper.getSdkInt() < 5)) {

            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 104 is handled; other codes are ignored after `super` runs.
        switch (requestCode) {
            case 104:
                handleActivityResult(resultCode, data);
                break;

            default:
                break;
        }
    }

    /**
     * A missing key leaves the default (`isCredit` false, `realName` null). A wrong type is logged
     * and leaves the field unchanged.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isCredit")) {
                try {
                    isCredit = ((Boolean) extras_.get("isCredit")).booleanValue();
                } catch (ClassCastException e) {
                    Log.e("RegisterSuccessUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("realName")) {
                try {
                    realName = castExtra(extras_.get("realName"));
                } catch (ClassCastException e) {
                    Log.e("RegisterSuccessUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    /**
     * Lets a replacement intent update `isCredit` and `realName`; the next `onResume` then sees
     * the new `isCredit`.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readExtras();
    }

}
