/*
 * Extends EditPhoneSendCodeUI with the wiring its annotated members need. onCreate reads the phone
 * extra and fetches the AccountServiceImpl instance before super.onCreate, then sets the layout.
 * Each setContentView overload binds the input, the label and two buttons, then runs setupViews.
 * onPhoneExists, onVerifycodeResult and showError are posted to a main-thread Handler, while
 * checkPhoneExists and requestVerifycode go to BackgroundExecutor, each wrapped in a runnable that
 * receives this activity and the call's arguments. Activity results with request code 1010 go to
 * onEditPhoneResult.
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
import com.cyratra.miju.api.result.PhoneIsExistData;
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditPhoneSendCodeUI_
    extends EditPhoneSendCodeUI
{

    /**
     * The Handler is created while the activity is constructed, so it posts to the Looper of the
     * constructing thread, which Android makes the main thread. Posted result and error callbacks
     * therefore run on the thread that owns the views.
     */
    private Handler handler = new Handler();

    public static EditPhoneSendCodeIntentBuilder create(Context context) {
        return new EditPhoneSendCodeIntentBuilder(context);
    }

    /**
     * The generic cast is erased and checks nothing. A mismatched extra throws ClassCastException
     * only where the result is assigned to a typed field, which is why the caller's try block
     * encloses the assignment.
     */
    private <T> T cast(Object object) {
        return ((T) object);
    }

    /**
     * Runs from onCreate before super.onCreate, so phone and dataService are set before any
     * superclass setup reads them. savedInstanceState is ignored here.
     */
    private void prepare(Bundle savedInstanceState) {
        readPhoneExtra();
        dataService = AccountServiceImpl.getInstance(this);
    }

    // Entry points for the posted runnables to reach the superclass implementations
    static void callSuperRequestVerifycode(EditPhoneSendCodeUI_ ui) {
        ui.superRequestVerifycode();
    }

    static void callSuperOnPhoneExists(EditPhoneSendCodeUI_ ui, PhoneIsExistData data) {
        ui.superOnPhoneExists(data);
    }

    static void callSuperOnVerifycodeResult(EditPhoneSendCodeUI_ ui, VerifycodeResult res) {
        ui.superOnVerifycodeResult(res);
    }

    static void callSuperCheckPhoneExists(EditPhoneSendCodeUI_ ui, SendCodeRequestModel sendCodeModel) {
        ui.superCheckPhoneExists(sendCodeModel);
    }

    static void callSuperShowError(EditPhoneSendCodeUI_ ui, String error) {
        ui.superShowError(error);
    }

    /**
     * Runs after every setContentView overload, so fields and listeners are rebound on each
     * content change. A missing back or submit view is skipped without failing. setupViews comes
     * last, after the fields are bound and afterSetContentView has run.
     */
    private void bindViews() {
        phoneEditText = ((EditText) findViewById(R.id.editText));
        labelView = ((TextView) findViewById(2131099838));
        View backView = findViewById(R.id.backButton);
        if (backView != null) {
            backView.setOnClickListener(new EditPhoneSendCodeCancelClickListener(this));
        }
        View submitView = findViewById(R.id.submitButton);
        if (submitView != null) {
            submitView.setOnClickListener(new EditPhoneSendCodeSendClickListener(this));
        }
        ((AccountServiceImpl) dataService).afterSetContentView();
        setupViews();
    }

    /**
     * Reads only the phone extra. A missing bundle or key leaves phone unchanged, and a value of
     * another type is logged and ignored. setIntent calls this again so a new intent refreshes the
     * field.
     */
    private void readPhoneExtra() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("phone")) {
                try {
                    phone = cast(extras_.get("phone"));
                } catch (ClassCastException e) {
                    Log.e("EditPhoneSendCodeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onPhoneExists(final PhoneIsExistData data) {
        // Returns at once; the superclass handling runs later on the handler's thread, so a caller
        // on a background thread does not switch threads itself.
        handler.post(new EditPhoneSendCodePhoneCheckRunnable(this, data));
    }

    @Override
    public void onVerifycodeResult(final VerifycodeResult res) {
        handler.post(new EditPhoneSendCodeVerifyResultRunnable(this, res));
    }

    @Override
    public void checkPhoneExists(final SendCodeRequestModel sendCodeModel) {
        // The superclass check runs on BackgroundExecutor's thread, and this call returns before
        // the check finishes.
        BackgroundExecutor.execute(new EditPhoneSendCodeRequestRunnable(this, sendCodeModel));
    }

    @Override
    public void showError(final String error) {
        handler.post(new EditPhoneSendCodeStringRunnable(this, error));
    }

    @Override
    public void requestVerifycode() {
        BackgroundExecutor.execute(new EditPhoneSendCodeActionRunnable(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1010 is routed to onEditPhoneResult; any other code is handled by
        // super alone, which has already run.
        switch (requestCode) {
            case  1010 :
                onEditPhoneResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // prepare must come before super.onCreate, and setContentView after it, because
        // setContentView triggers bindViews and setupViews, which need the extra and the service
        // in place.
        prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_phone_sendcode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first, non-repeated back press is turned into onBackPressed. The
        // event still goes on to super.onKeyDown.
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
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readPhoneExtra();
    }

    /**
     * These private helpers reach the superclass bodies for the static callSuper methods. Deferred
     * work that called the public overrides instead would dispatch back here and post or queue the
     * same work again without end.
     */
    private void superRequestVerifycode() {
        super.requestVerifycode();
    }

    private void superOnPhoneExists(PhoneIsExistData data) {
        super.onPhoneExists(data);
    }

    private void superOnVerifycodeResult(VerifycodeResult res) {
        super.onVerifycodeResult(res);
    }

    private void superCheckPhoneExists(SendCodeRequestModel sendCodeModel) {
        super.checkPhoneExists(sendCodeModel);
    }

    private void superShowError(String error) {
        super.showError(error);
    }

}
