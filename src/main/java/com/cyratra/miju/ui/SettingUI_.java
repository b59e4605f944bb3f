/*
 * Finishes setting up SettingUI at runtime. onCreate first reads the "synchro" extra and obtains
 * the five service instances, and only then runs the base onCreate. The layout call binds seven
 * view fields and sixteen click listeners, runs each service's post-layout hook and calls
 * populateViews. showClearResult is re-posted to the main-thread handler and clearMessages is
 * handed to BackgroundExecutor, with bridge methods reaching the base versions. Request code 0 is
 * routed to onSynchroResult, and setIntent refreshes synchro from a new intent.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SettingUI_ extends SettingUI {

    /**
     * Constructed together with the activity, so it uses the main thread's looper, and posted work
     * runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Static entry point that returns a launcher builder holding the caller's context.
     */
    public static SettingUiLauncher intentBuilder(Context context) {
        return new SettingUiLauncher(context);
    }

    /**
     * Unchecked cast: the type check happens at the assignment inside readExtras' try block, so a
     * wrong type ends up in the catch.
     */
    private <T> T cast(Object object) {
        return (T) object;
    }

    /**
     * Must precede super.onCreate so the fields are set when the base class runs. accountService
     * receives the MessageSyncService instance and userBean the ConfigService one; bindViews casts
     * them back to these classes.
     */
    private void initBeans(Bundle savedInstanceState) {
        readExtras();
        this.cacheService = ServiceHub.getInstance(this);
        this.settingService = ServiceManager.getInstance(this);
        this.accountService = MessageSyncService.create(this);
        this.accountBean = AccountServiceImpl.getInstance(this);
        this.userBean = ConfigService.getInstance(this);
    }

    /**
     * Repeated after every setContentView overload, and a view missing from the layout simply gets
     * no listener. The status label (applyStatusText's id) receives the credit-action listener,
     * and the avatar view receives the broker-name listener.
     */
    private void bindViews() {
        this.applyStatusText = ((TextView) findViewById(2131100504));
        this.brokerAvatarView = ((ImageView) findViewById(2131100529));
        this.statisticsText = ((TextView) findViewById(2131100511));
        this.nameText = ((TextView) findViewById(2131099905));
        this.avatarView = ((ImageView) findViewById(2131100125));
        this.synchroSwitch = ((TextView) findViewById(2131100517));
        this.synchroHint = ((TextView) findViewById(2131100514));
        View _superView1 = findViewById(2131100521);
        if (_superView1!= null) {
            _superView1.setOnClickListener(new SettingUiShareClickListener(this));
        }
        View _superView2 = findViewById(2131100505);
        if (_superView2 != null) {
            _superView2.setOnClickListener(new SettingUiPasswordClickListener(this));
        }
        View _superView3 = findViewById(2131100504);
        if (_superView3 != null) {
            _superView3.setOnClickListener(new SettingUiCreditActionClickListener(this));
        }
        View _superView4 = findViewById(2131100125);
        if (_superView4 != null) {
            _superView4.setOnClickListener(new SettingUiBrokerNameClickListener(this));
        }
        View _superView5 = findViewById(2131100527);
        if (_superView5 != null) {
            _superView5.setOnClickListener(new SettingUiCheckUpdateClickListener(this));
        }
        View _superView6 = findViewById(2131100499);
        if (_superView6 != null) {
            _superView6.setOnClickListener(new SettingUiBrokerAvatarClickListener(this));
        }
        View _superView7 = findViewById(2131099736);
        if (_superView7 != null) {
            _superView7.setOnClickListener(new SettingUiBackClickListener(this));
        }
        View _superView8 = findViewById(2131100530);
        if (_superView8 != null) {
            _superView8.setOnClickListener(new SettingUiBlacklistClickListener(this));
        }
        View _superView9 = findViewById(2131100501);
        if (_superView9!= null) {
            _superView9.setOnClickListener(new SettingUiCreditClickListener(this));
        }
        View _superView10 = findViewById(2131100518);
        if (_superView10 != null) {
            _superView10.setOnClickListener(new SettingUiInviteClickListener(this));
        }
        View _superView11 = findViewById(2131100532);
        if (_superView11 != null) {
            _superView11.setOnClickListener(new SettingUiSynchroDialogClickListener(this));
        }
        View _superView12 = findViewById(2131100515);
        if (_superView12 != null) {
            _superView12.setOnClickListener(new SettingUiSynchroToggleClickListener(this));
        }
        View _superView13 = findViewById(2131100534);
        if (_superView13 != null) {
            _superView13.setOnClickListener(new SettingUiLogoutClickListener(this));
        }
        View _superView14 = findViewById(2131100498);
        if (_superView14 != null) {
            _superView14.setOnClickListener(new SettingUiBrokerProfileClickListener(this));
        }
        View _superView15 = findViewById(2131100512);
        if (_superView15!= null) {
            _superView15.setOnClickListener(new SettingUiSetSynchroClickListener(this));
        }
        View _superView16 = findViewById(2131100524);
        if (_superView16 != null) {
            _superView16.setOnClickListener(new SettingUiFeedbackClickListener(this));
        }
        // Each service's post-layout hook runs before populateViews, which reads from accountBean
        // and userBean; ServiceManager uses upSync instead.
        ServiceHub _service1 = (ServiceHub) cacheService;
        _service1.afterSetContentView();
        ServiceManager _service2 = (ServiceManager) settingService;
        _service2.upSync();
        MessageSyncService _service3 = (MessageSyncService) accountService;
        _service3.afterSetContentView();
        AccountServiceImpl _service4 = (AccountServiceImpl) accountBean;
        _service4.afterSetContentView();
        ConfigService _service5 = (ConfigService) userBean;
        _service5.afterSetContentView();
        populateViews();
    }

    /**
     * An absent bundle or key leaves synchro unchanged, and a value of the wrong type is logged
     * and ignored.
     */
    private void readExtras() {
        Intent _intent = getIntent();
        Bundle _extras = _intent.getExtras();
        if (_extras != null) {
            if (_extras.containsKey("synchro")){
                try {
                    synchro = cast(_extras.get("synchro"));
                } catch (ClassCastException e) {
                    Log.e("SettingUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * clearMessages' body reaches this from an executor thread, so posting moves the dialog
     * dismissal and toast onto the UI thread.
     */
    @Override
    public void showClearResult(final boolean success) {
        handler.post(new SettingUiEnableRunnable(this, success));
    }

    /**
     * The base body is not run here but in the executor task, so the click handler returns at
     * once.
     */
    @Override
    public void clearMessages() {
        BackgroundExecutor.execute(new SettingUiBackgroundRunnable(this));
    }

    /**
     * Bridge for SettingUiEnableRunnable.
     */
    void superShowClearResult(boolean success) {
        super.showClearResult(success);
    }

    /**
     * Bridge for SettingUiBackgroundRunnable.
     */
    void clearCaches() {
        super.clearMessages();
    }

    /**
     * Code 0 matches REQUEST_SETSYNCHRO; other codes get only the superclass handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                onSynchroResult(resultCode, data);
                break;
        }
    }

    /**
     * initBeans runs first, then super.onCreate sets appState, then setContentView binds views and
     * calls populateViews. Any other order would leave appState or the services null when
     * populateViews runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        this.setContentView(0x7f030112);
    }

    /**
     * Below platform version 5, the first key-down of back (repeat count 0) becomes onBackPressed;
     * the event still goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.bindViews();
    }

    /**
     * Re-reading extras updates synchro from the new intent; if the key is missing, the old value
     * stays.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        this.readExtras();
    }

}
