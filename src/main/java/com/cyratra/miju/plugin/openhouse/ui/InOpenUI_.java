/*
 * Extends InOpenUI to fill its fields. onCreate reads the "saleRentType" extra, creates the title
 * bar and account service, and calls createDialog, all before the base onCreate. Setting the
 * layout then runs bindViews, which attaches the back click listener, binds the title bar,
 * initializes the account service's services and calls setupTitle. onActivityResult sends request
 * 500 to onApplyResult.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.ui.common.InjectedTitleBar;

import org.androidannotations.api.SdkVersionHelper;

public final class InOpenUI_
    extends InOpenUI
{


    /**
     * Returns a new InOpenUIBuilder bound to the given context.
     */
    public static InOpenUIBuilder createBuilder(Context context) {
        return new InOpenUIBuilder(context);
    }

    /**
     * createDialog runs last, once the beans exist, so the dialog is already built when the base
     * onCreate runs.
     */
    private void initBeans(Bundle savedInstanceState) {
        readExtras();
        titleBar = InjectedTitleBar.create(this);
        accountService = AccountServiceImpl.getInstance(this);
        createDialog();
    }

    /**
     * The cast is unchecked; a wrong type fails at the caller's assignment, where readExtras
     * catches it.
     */
    private<T >T castExtra(Object value) {
        return ((T) value);
    }

    /**
     * The back listener is attached only when that view exists. setupTitle runs last because it
     * uses the bound title bar.
     */
    private void bindViews() {
        {
            View view = findViewById(2131099736);
            if (view!= null) {
                view.setOnClickListener(new InOpenUIBackClick(this));
            }
        }
        ((InjectedTitleBar) titleBar).bindViews();
        ((AccountServiceImpl) accountService).initServices();
        setupTitle();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // saleRentType is only overwritten when the key is present; otherwise it keeps its
            // SALE default from the field initializer.
            if (extras_.containsKey("saleRentType")) {
                try {
                    saleRentType = castExtra(extras_.get("saleRentType"));
                } catch (ClassCastException ex) {
                    Log.e("InOpenUI_", "Could not cast extra to expected type, the field is left to its default value", ex);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 500 is passed on; other codes are ignored here after super has handled
        // them.
        switch (requestCode) {
            case 500:
                onApplyResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView((2130903212));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the back key is turned into onBackPressed so the transition override still
        // applies. The key is then passed to super.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are read again so a replacement intent updates saleRentType.
        readExtras();
    }

}
