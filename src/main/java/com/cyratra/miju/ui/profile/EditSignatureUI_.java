/*
 * Subclass of EditSignatureUI that supplies the wiring the base class declares through
 * annotations. onCreate reads the signature extra and assigns profileService and accountService
 * before the base onCreate. setContentView then binds the two views and their click handlers,
 * calls upSync and init on the services and runs setupViews. saveSignature runs on
 * BackgroundExecutor, while showMessage and onSaveResult are posted to a main-thread Handler. This
 * lets the base background save report back to the UI, and the tasks reach the base methods
 * through the static callSuper methods.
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
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditSignatureUI_
    extends EditSignatureUI
{

    /**
     * Created with the activity on the main thread, so the message and result tasks posted to it
     * can touch the progress dialog and views.
     */
    private Handler handler_ = new Handler();

    public static EditSignatureIntentBuilder intentBuilder(Context context) {
        return new EditSignatureIntentBuilder(context);
    }

    /**
     * Unchecked cast whose real check happens at the assignment to the typed field, so a wrong
     * extra type throws ClassCastException in readExtras_, where it is caught.
     */
    private<T >T castExtra_(Object obj) {
        return ((T) obj);
    }

    private void init_(Bundle savedInstanceState) {
        readExtras_();
        profileService = ServiceManager.getInstance(this);
        accountService = AccountServiceImpl.getInstance(this);
    }

    // Lets the posted tasks run the base class implementation.
    static void callSuperSaveSignature(EditSignatureUI_ activity, AccountModel account) {
        activity.superSaveSignature(account);
    }

    static void callSuperShowMessage(EditSignatureUI_ activity, String message) {
        activity.superShowMessage(message);
    }

    static void callSuperOnSaveResult(EditSignatureUI_ activity, boolean success) {
        activity.superOnSaveResult(success);
    }

    private void bindViews_() {
        counterView = ((TextView) findViewById(R.id.counter_view));
        signatureInput = ((EditText) findViewById(R.id.signature_input));
        {
            View view = findViewById(R.id.btn_finish);
            if (view!= null) {
                view.setOnClickListener(new EditSignatureResetClick(this));
            }
        }
        {
            View view = findViewById(R.id.btn_cancel);
            if (view!= null) {
                view.setOnClickListener(new EditSignatureSaveClick(this));
            }
        }
        ((ServiceManager) profileService).upSync();
        ((AccountServiceImpl) accountService).init();
        setupViews();
    }

    private void readExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("signature")) {
                try {
                    signature = castExtra_(extras_.get("signature"));
                } catch (ClassCastException e) {
                    Log.e("EditSignatureUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void saveSignature(final AccountModel account) {
        // Returns at once; the queued task calls the base saveSignature on a background thread.
        BackgroundExecutor.execute(new EditSignatureModelTask(this, account)
        );
    }

    @Override
    public void showMessage(final String message) {
        handler_.post(new EditSignatureTextTask(this, message));
    }

    @Override
    public void onSaveResult(boolean success) {
        handler_.post(new EditSignatureFlagTask(this, success));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_signature_ui);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Before API level 5 back presses are not routed to onBackPressed by the platform, so the
        // first press is routed here; the key event still reaches super.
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

    private void superSaveSignature(AccountModel account) {
        super.saveSignature(account);
    }

    private void superShowMessage(String message) {
        super.showMessage(message);
    }

    private void superOnSaveResult(boolean success) {
        super.onSaveResult(success);
    }

}
