/*
 * Subclass that fills RegisterUI's phone and code extras, account service and views, hooks its
 * seven clickable views, routes the results for 101 to 103, and moves work between threads.
 * onCreate reads the extras and gets the AccountServiceImpl instance before the layout. Each
 * setContentView overload binds the views, calls afterSetContentView on the service and then runs
 * initViews. requestRegister queues a background task, and the two outcome methods post to a
 * main-thread Handler.
 */
package com.cyratra.miju.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.LoginResult;
import com.cyratra.miju.model.RegisterRequestModel;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

/**
 * Wires extras, the account bean, views, clicks, results and the background and UI-thread
 * dispatch into RegisterUI. Start it through RegisterIntentBuilder.
 */
public final class RegisterUI_
    extends RegisterUI
{

    /**
     * A Handler built on the constructing thread, the main thread, so posted outcomes can touch
     * views.
     */
    private Handler handler_ = new Handler();

    private <T> T cast(Object object) {
        return ((T) object);
    }

    private void initBeans(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and the layout, so phoneNum and verifyCode are set
        // before any click.
        injectExtras();
        accountService = AccountServiceImpl.getInstance(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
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
        // This refreshes phoneNum and verifyCode; submitRegister reads them on each submit, so the
        // next attempt uses the new values.
        injectExtras();
    }

    private void bindViews() {
        nameEdit = (EditText) findViewById(R.id.nameEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        repasswordEdit = (EditText) findViewById(R.id.repasswordEdit);
        genderText = (TextView) findViewById(R.id.genderText);
        companyText = (TextView) findViewById(R.id.companyText);
        storeText = (TextView) findViewById(R.id.storeText);
        districtText = (TextView) findViewById(R.id.districtText);
        // Each clickable view is looked up again, and one missing from the layout is skipped
        // instead of failing.
        View view_ = findViewById(R.id.genderText);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterNextClickListener(this));
        }
        view_ = findViewById(R.id.companyText);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterCodeClickListener(this));
        }
        view_ = findViewById(R.id.storeText);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterLoginClickListener(this));
        }
        view_ = findViewById(R.id.districtText);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterCloseClickListener(this));
        }
        view_ = findViewById(R.id.cityUnsupportedText);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterBackClickListener(this));
        }
        view_ = findViewById(R.id.cancelButton);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterHelpClickListener(this));
        }
        view_ = findViewById(R.id.submitButton);
        if (view_ != null) {
            view_.setOnClickListener(new RegisterAgreementClickListener(this));
        }
        ((AccountServiceImpl) accountService).afterSetContentView();
        // initViews runs last, after the service hook, and builds the gender dialog that the
        // gender text opens.
        initViews();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // The keys "phoneNum" and "vode" match the names in RegisterUI's Extra annotations; a
            // missing key leaves the field null.
            if (extras.containsKey("phoneNum")) {
                try {
                    // This is an unchecked cast, so a wrong type throws here at the assignment and
                    // is caught, leaving the field as it was.
                    phoneNum = cast(extras.get("phoneNum"));
                } catch (ClassCastException e) {
                    Log.e("RegisterUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras.containsKey("vode")) {
                try {
                    verifyCode = cast(extras.get("vode"));
                } catch (ClassCastException e) {
                    Log.e("RegisterUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code passes the raw result code on, and each handler then requires the same
        // number as the result code, such as 101 for company.
        switch (requestCode) {
            case 101:
                onCompanyResult(resultCode, data);
                break;
            case 102:
                onStoreResult(resultCode, data);
                break;
            case 103:
                onDistrictResult(resultCode, data);
                break;
        }
    }

    @Override
    public void requestRegister(RegisterRequestModel model) {
        // RegisterUI.submitRegister calls this on the main thread; the request runs as a task on
        // BackgroundExecutor.
        BackgroundExecutor.execute(new RegisterRequestRunnable(this, model));
    }

    @Override
    public void onRegisterResult(LoginResult result) {
        // RegisterUI.requestRegister calls this from the background thread; posting moves the
        // success handling to the main thread.
        handler_.post(new RegisterLoginResultRunnable(this, result));
    }

    @Override
    public void onRegisterFailed(String message) {
        // A failure is posted too, so the dialog dismissal and toast happen on the main thread.
        handler_.post(new RegisterMessageRunnable(this, message));
    }

    /**
     * Bridge for RegisterRequestRunnable.
     */
    void request(RegisterRequestModel model) {
        // This calls super so RegisterUI's body runs; calling requestRegister would hit the
        // override above and only queue another task.
        super.requestRegister(model);
    }

    /**
     * Bridge for RegisterLoginResultRunnable.
     */
    void registerSuccess(LoginResult result) {
        // This calls super for the real work, since the override would post again.
        super.onRegisterResult(result);
    }

    /**
     * Bridge for RegisterMessageRunnable.
     */
    void showMessage(String message) {
        // This calls super for the same reason: the override only posts.
        super.onRegisterFailed(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, the first Back press calls onBackPressed; the event still goes to super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
