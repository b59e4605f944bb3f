/*
 * A blocking exit screen. It shows its message in a dialog that can't be cancelled, or, when the
 * message is "204", first fetches a stop reason for the current user. The fetch runs in the
 * background and hands its result to showStopReason on the UI thread. A remark is shown with a
 * 5-second countdown timer, a result without one goes straight to exitApp, and a null result does
 * nothing. exitApp resets the stored user id, closes the main screen and starts the launcher.
 */
package com.cyratra.miju.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.StopReasonData;
import com.cyratra.miju.api.result.StopReasonResult;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.ui_exit)
public class ExitUI extends BaseActivity {

    @Bean
    AccountService accountService;

    @Bean
    SyncManager stopReasonService;

    @Extra
    String message;

    @Extra
    int type=1;

    User user;

    Account account;

    MijuPreferences pref;

    Dialog dialog;

    @AfterViews
    void onAfterViews()
    {
        user =accountService.getCurrentUser();
        account = accountService.getCurrentAccount();

        // message must not be null here. "204" selects the stop-reason path, and any other text is
        // shown as it is.
        if (message.equals("204")) {
            fetchStopReason(account.getUser().id);
        }
        else {
            showAlert(message);
        }
    }

    @Background
    void fetchStopReason(long userId) {
        StopReasonResult reason = null;
        try
        {
            reason=stopReasonService.getStopReason(userId);
        }
        catch (Exception ex)
        {
            showToast(ex.getMessage());
            finish();
        } finally {
            // Runs even after a failure. reason is then null, which showStopReason ignores.
            showStopReason(reason);
        }
    }

    @UiThread
    void showStopReason(StopReasonResult result) {
        StopReasonData data = result != null ? result.getData() : null;
        if (result!=null&&data!=null&&data.remark!=null) {
            showAlert(data.remark);
            // 5000 ms in total, ticking every 1000 ms.
            countDownTimer = new ExitCountDownTimer(this, 5000, 1000);
            countDownTimer.start();
        } else if (result != null) {
            exitApp();
        }
    }

    ExitCountDownTimer countDownTimer;

    public void showAlert(String message) {
        // The dialog can't be cancelled, so only its positive button can close it.
        dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new ExpiredOpenHouseLoadRunnable(this))
                .setCancelable(false)
                .create();
        dialog.show();
    }

    public void exitApp()
    {
        // pref is set in onCreate, so this path relies on onCreate having run first.
        pref.currentUserId().put(-1L);
        if (MainUI.instance != null)
        {
            MainUI.instance.finish();
            MainUI.instance = null;
        }
        MBApplication.getInstance().toastManager.cancelAll();
        MBApplication.getInstance().startLauncher();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These shared application preferences are what exitApp writes the user id into.
        pref= MBApplication.getInstance().prefs;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Back is consumed on every press, so the dialog or the exit path is the only way out
            // of this screen.
            case KeyEvent.KEYCODE_BACK:
                result=true;
                return result;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
