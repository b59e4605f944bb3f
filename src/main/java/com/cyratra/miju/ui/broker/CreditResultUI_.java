/*
 * Wraps the credit result screen: before the superclass's onCreate it reads the isHome extra and
 * gets the account service, and each setContentView call binds the two texts, the two panels and
 * the back and rewrite buttons. After the service's afterSetContentView it runs bindStatus, so the
 * panels follow the account's apply status every time a layout is set.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.SdkVersionHelper;

public final class CreditResultUI_
    extends CreditResultUI
{


    /**
     * Runs before super.onCreate so isHome and accountService are ready before any layout is
     * bound.
     */
    private void initBeans(Bundle savedInstanceState) {
        injectExtras_();
        ((CreditResultUI) this).accountService = AccountServiceImpl.getInstance(this);
    }

    /**
     * Runs after each setContentView overload; bindStatus is called last because it needs all four
     * view fields and the service.
     */
    private void bindViews() {
        this.primaryText = ((TextView) findViewById(R.id.primaryText));
        this.secondaryText = ((TextView) findViewById(R.id.secondaryText));
        this.failedLayout = ((LinearLayout) findViewById(R.id.failedLayout));
        this.resultLayout = ((LinearLayout) findViewById(R.id.resultLayout));
        View view = findViewById(R.id.backBtn);
        if (view!= null) {
            // The listener holds this activity and leads to the back action; it is only attached
            // when the layout has a backBtn.
            view.setOnClickListener(new CreditResultClickListener(this));
        }
        view = findViewById(R.id.reWriteBtn);
        if (view!= null) {
            // Same pattern for the rewrite button, attached only when the layout has a reWriteBtn.
            view.setOnClickListener(new CreditResultSecondaryClickListener(this));
        }
        ((AccountServiceImpl) accountService).afterSetContentView();
        bindStatus();
    }

    /**
     * Absent extras or a missing key keep isHome at 0; a value that is not an Integer is logged
     * and also leaves 0.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isHome")) {
                try {
                    // Unboxing the Integer into the int field happens inside the try, after the
                    // cast.
                    isHome = ((Integer) extras_.get("isHome"));
                } catch (ClassCastException e) {
                    Log.e("CreditResultUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: extras and service first, then superclass setup, then the layout, which
        // binds views and shows the status.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_result);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the framework has no onBackPressed dispatch, so the back key is routed to it
        // here and then passed on.
        if ((SdkVersionHelper.getSdkInt() <  5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload rebinds after the layout changes so the fields never point at views of an
        // old layout.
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

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so isHome follows a newly set intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static CreditResultIntentBuilder builder(Context context) {
        // Entry point for building the intent that opens the result screen.
        return new CreditResultIntentBuilder(context);
    }

}
