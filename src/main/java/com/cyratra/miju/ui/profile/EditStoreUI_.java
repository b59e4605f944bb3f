/*
 * Subclass of EditStoreUI that carries out what the base class asks for through annotations.
 * onCreate reads the storeName extra and assigns accountService before the base onCreate.
 * setContentView then binds the input and the two button handlers, calls init on the service and
 * runs setupViews to fill the input. saveStore is queued on BackgroundExecutor and onSaveResult is
 * posted to a main-thread Handler; both tasks call back into the base methods through the static
 * callSuper methods.
 */
package com.cyratra.miju.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditStoreUI_
    extends EditStoreUI
{

    /**
     * Built on the thread that constructs the activity, which is the main thread, so posted result
     * tasks run where views and dialogs can be touched.
     */
    private Handler handler_ = new Handler();

    public static EditStoreIntentBuilder intentBuilder(Context context) {
        return new EditStoreIntentBuilder(context);
    }

    /**
     * Unchecked cast; the type is checked only at the assignment to the String field, so a wrong
     * extra type throws ClassCastException inside readExtras_, where it is logged.
     */
    private<T >T castExtra_(Object obj) {
        return ((T) obj);
    }

    private void init_(Bundle savedInstanceState) {
        readExtras_();
        accountService = AccountServiceImpl.getInstance(this);
    }

    // Lets the posted tasks run the base class implementation.
    static void callSuperSaveStore(EditStoreUI_ activity, AccountModel account) {
        activity.superSaveStore(account);
    }

    static void callSuperOnSaveResult(EditStoreUI_ activity, boolean success) {
        activity.superOnSaveResult(success);
    }

    private void bindViews_() {
        storeInput = ((EditText) findViewById(R.id.store_input));
        {
            View view = findViewById(R.id.btn_cancel);
            if (view!= null) {
                view.setOnClickListener(new EditStoreSaveClick(this));
            }
        }
        {
            View view = findViewById(R.id.btn_finish);
            if (view!= null) {
                view.setOnClickListener(new EditStoreResetClick(this));
            }
        }
        ((AccountServiceImpl) accountService).init();
        setupViews();
    }

    private void readExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("storeName")) {
                try {
                    storeName = castExtra_(extras_.get("storeName"));
                } catch (ClassCastException e) {
                    Log.e("EditStoreUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void saveStore(final AccountModel account) {
        BackgroundExecutor.execute(new EditStoreModelTask(this, account)
        );
    }

    @Override
    public void onSaveResult(boolean success) {
        handler_.post(new EditStoreFlagTask(this, success));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_store_ui);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Before API level 5 there is no platform dispatch to onBackPressed, so the first press of
        // the back key calls it here; repeats are skipped and the key still goes to super.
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
        super.setIntent(newIntent);
        readExtras_();
    }

    private void superSaveStore(AccountModel account) {
        super.saveStore(account);
    }

    private void superOnSaveResult(boolean success) {
        super.onSaveResult(success);
    }

}
