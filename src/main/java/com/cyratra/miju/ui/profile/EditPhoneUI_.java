/*
 * Extends EditPhoneUI with the wiring its annotations call for. onCreate reads the phone and code
 * extras and fetches the AccountServiceImpl instance before super.onCreate, then sets the layout.
 * Setting the layout binds the phone view, code input and send button, attaches the save,
 * send-code and back listeners, and runs initViews. The two result callbacks are posted to a
 * main-thread Handler, while requestVerifyCode and updatePhone go to BackgroundExecutor, each
 * wrapped in a runnable that receives this activity and the call's arguments.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.UpdateCountResult;
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditPhoneUI_
    extends EditPhoneUI
{

    private Handler handler = new Handler();

    public static EditPhoneIntentBuilder create(Context context) {
        return new EditPhoneIntentBuilder(context);
    }

    /**
     * The cast is erased and performs no check. A wrong extra type fails with ClassCastException
     * at the typed field assignment inside the caller's try block.
     */
    private <T> T cast(Object object) {
        return ((T) object);
    }

    /**
     * Runs before super.onCreate so both extras and dataService exist before EditPhoneUI setup and
     * initViews use them. savedInstanceState is ignored.
     */
    private void prepare(Bundle savedInstanceState) {
        readExtras();
        dataService = AccountServiceImpl.getInstance(this);
    }

    // Entry points for the posted runnables to reach the superclass implementations
    static void callSuperOnUpdateResult(EditPhoneUI_ ui, UpdateCountResult result) {
        ui.superOnUpdateResult(result);
    }

    static void callSuperOnVerifyCodeResult(EditPhoneUI_ ui, VerifycodeResult result) {
        ui.superOnVerifyCodeResult(result);
    }

    static void callSuperRequestVerifyCode(EditPhoneUI_ ui, SendCodeRequestModel sendCodeModel) {
        ui.superRequestVerifyCode(sendCodeModel);
    }

    static void callSuperUpdatePhone(EditPhoneUI_ ui, String phone, String code) {
        ui.superUpdatePhone(phone, code);
    }

    /**
     * Re-run by each setContentView overload. sendCodeButton is looked up twice under the same id,
     * once for the field and once for its listener, so both refer to the same view when it exists.
     * initViews comes last because it writes into phoneView and codeInput.
     */
    private void bindViews() {
        phoneView = ((TextView) findViewById(R.id.phone));
        codeInput = ((EditText) findViewById(R.id.input));
        sendCodeButton = ((Button) findViewById(R.id.sendCodeButton));
        View saveView = findViewById(R.id.editButton);
        if (saveView != null) {
            saveView.setOnClickListener(new EditPhoneSaveClickListener(this));
        }
        View sendCodeView = findViewById(R.id.sendCodeButton);
        if (sendCodeView != null) {
            sendCodeView.setOnClickListener(new EditPhoneSendCodeClickListener(this));
        }
        View backView = findViewById(R.id.backButton);
        if (backView != null) {
            backView.setOnClickListener(new EditPhoneBackClickListener(this));
        }
        ((AccountServiceImpl) dataService).afterSetContentView();
        initViews();
    }

    /**
     * Reads phone and code independently. A missing key keeps that field's current value, and a
     * value of another type is logged and skipped without affecting the other field.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("phone")) {
                try {
                    phone = cast(extras_.get("phone"));
                } catch (ClassCastException e) {
                    Log.e("EditPhoneUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("code")) {
                try {
                    code = cast(extras_.get("code"));
                } catch (ClassCastException e) {
                    Log.e("EditPhoneUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onUpdateResult(final UpdateCountResult result) {
        // Returns at once; EditPhoneUI.onUpdateResult runs later on the handler's thread. Because
        // the background updatePhone dispatches to this override, its result reaches the views on
        // the main thread.
        handler.post(new EditPhoneUpdateCountRunnable(this, result));
    }

    @Override
    public void onVerifyCodeResult(final VerifycodeResult result) {
        handler.post(new EditPhoneVerifyResultRunnable(this, result));
    }

    @Override
    public void requestVerifyCode(final SendCodeRequestModel sendCodeModel) {
        // Queued on BackgroundExecutor so the network call leaves the UI thread; this method
        // returns before any result exists.
        BackgroundExecutor.execute(new EditPhoneRequestRunnable(this, sendCodeModel));
    }

    @Override
    public void updatePhone(final String phone, final String code) {
        // Same hand-off as requestVerifyCode, with phone and code given to the runnable as they
        // were passed.
        BackgroundExecutor.execute(new EditPhoneTwoStringRunnable(this, phone, code));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: extras and service first, then superclass creation, then the layout
        // whose binding runs initViews.
        prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_phone);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first, non-repeated back press calls onBackPressed before the event
        // also reaches super.onKeyDown.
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
        // Re-reads both extras from the new intent. Views already showing the old values are not
        // refreshed here.
        readExtras();
    }

    /**
     * Private bridges to the EditPhoneUI bodies for the static callSuper methods. Deferred work
     * calling the public methods would dispatch back to these overrides and post or queue again
     * without end.
     */
    private void superOnUpdateResult(UpdateCountResult result) {
        super.onUpdateResult(result);
    }

    private void superOnVerifyCodeResult(VerifycodeResult result) {
        super.onVerifyCodeResult(result);
    }

    private void superRequestVerifyCode(SendCodeRequestModel sendCodeModel) {
        super.requestVerifyCode(sendCodeModel);
    }

    private void superUpdatePhone(String phone, String code) {
        super.updatePhone(phone, code);
    }

}
