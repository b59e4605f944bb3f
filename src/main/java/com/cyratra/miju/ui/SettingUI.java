/*
 * Settings screen for the signed-in account. populateViews loads the current user and account and
 * leaves the screen if either is missing; otherwise it fills the address-book switch, status
 * label, coin hint and avatar, then starts an update check that onDestroy cancels. appState, set
 * in onCreate, is the preference store that the switch handlers read and write. Click handlers
 * open other screens, send an invite SMS, log out or clear message threads in the background, with
 * the outcome reported through showClearResult. navigateByStatus reads back the label text that
 * populateViews wrote, so both must use the same strings.
 */
package com.cyratra.miju.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.api.vo.CheckUpdateTwoResultVo;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.domain.UserStatistics;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.CreditResultUI_;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.common.SimpleAlertDialog;
import com.cyratra.miju.ui.setting.BlacklistUI_;
import com.cyratra.miju.ui.setting.CheckUpdateUI_;
import com.cyratra.miju.ui.setting.SetSynchroUI_;
import com.cyratra.miju.ui.setting.ShareToFriendsUI_;
import com.cyratra.miju.ui.setting.UpdatePasswordUI_;
import com.cyratra.miju.ui.setting.UserFeedbackUI_;
import com.cyratra.miju.ui.task.ItemTask;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 中介设置
 */
@EActivity(2130903314)
public class SettingUI extends BaseActivity {

    protected static final int REQUEST_SETSYNCHRO = 0;

    /**
     * Filled from the launching intent's "synchro" extra, then replaced by the value returned from
     * the sync-settings screen.
     */
    @Extra
    String synchro;
    /**
     * getVersionName:(获取版本号). <br/>
     *
     */
    // 获取版本号
    String getVersionName() {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名，0代表不附加额外信息
        PackageInfo packInfo = new PackageInfo();
        try {
            packInfo = packageManager.getPackageInfo(getActivity().getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If getPackageInfo throws, packInfo stays the empty instance created above, and
        // String.valueOf returns the text "null" for its versionName instead of throwing.
        return String.valueOf(packInfo.versionName);
    }



    @ViewById(2131099905)
    TextView nameText;

    @ViewById(2131100517)
    TextView synchroSwitch;

    @ViewById
    TextView synchroHint;

    @ViewById
    TextView statisticsText;

    @ViewById
    TextView applyStatusText;

    @ViewById
    ImageView avatarView;

    @ViewById
    ImageView brokerAvatarView;

    /**
     * user, account and statistics are loaded by populateViews and read afterwards by the click
     * handlers.
     */
    User user;
    MijuPreferences appState;
    ProgressDialog progressDialog;
    UserStatistics statistics;

    @Bean
    AccountService accountBean;
    @Bean
    ClientService userBean;
    @Bean
    ThreadService accountService;
    SimpleAlertDialog dialog;
    @Bean
    SyncManager settingService;

    String pendingText;

    @Bean
    ContactsUploadService cacheService;
    Account account;

    /**
     * Kept in a field so that populateViews does not start a second check while one is running,
     * and so that onDestroy can cancel it. updateResult is what onCheckUpdateClick hands to the
     * update screen.
     */
    SettingUiUpdateCheckTask checkUpdateTask;
    CheckUpdateTwoResultVo updateResult;

    private int applyStatus;

    int clickCount = 0;
    boolean synchroBoolean = true;

    @AfterViews
    void populateViews() {
        user = accountBean.getCurrentUser();
        account = accountBean.getCurrentAccount();
        // Both come from accountBean. If either is not loaded yet, the screen shows a please-wait
        // toast and closes before touching any view.
        if (account == null || user == null) {
            showToast("数据加载中，请稍后再试！");
            onBackPressed();
            return;
        }
        StringBuffer hint;
        // choiceNum 0 shows the switch selected and any other value shows it cleared;
        // onSynchroToggle flips choiceNum between 0 and 1.
        if (appState.choiceNum().get() == 0) {
            synchroSwitch.setSelected(true);
        } else {
            synchroSwitch.setSelected(false);
        }
        // The auto-sync hint is set only when that preference is on; otherwise the hint keeps its
        // layout value.
        if (appState.isAutoSyncInWifiEnable().get()) {
            synchroHint.setHint("自动同步");
        }
        String applyStatusStr = "";
        // Codes 0 to 4 map to the labels for unverified, verified, pending review, disabled and
        // rejected. Any other code leaves an empty label, which navigateByStatus then ignores.
        applyStatus = account.getApplyStatus();
        if (applyStatus == 0) {
            applyStatusStr = "未认证";
        } else if (applyStatus == 1) {
            applyStatusStr = "已认证";
        } else if (applyStatus == 2) {
            applyStatusStr = "待审核";
        } else if (applyStatus == 3) {
            applyStatusStr = "已停用";
        } else if (applyStatus == 4) {
            applyStatusStr = "已拒绝";
        }
        applyStatusText.setHint(applyStatusStr);
        // Without a statistics record, the hint shows zero remaining, the same text as a record
        // whose free coin count is 0.
        statistics = userBean.findUserStatistics(user.id);
        if (statistics != null) {
            hint = new StringBuffer();
            hint.append("剩余");
            hint.append(statistics.getCoinFree());
            hint.append("个");

            statisticsText.setHint(hint.toString());
        } else {
            hint = new StringBuffer();
            hint.append("剩余");
            hint.append(0);
            hint.append("个");
            statisticsText.setHint(hint.toString());
        }
        ImageHelper.displayRoundedImage(user.getPicture(), 60, 60, avatarView, 2130837704);
        // A new update check is started only when CommonUtils.isTaskIdle returns true for the
        // current task.
        if (CommonUtils.isTaskIdle(checkUpdateTask)) {
            checkUpdateTask = new SettingUiUpdateCheckTask(this, this);
            checkUpdateTask.execute();
        }
    }

    /**
     * Runs an ItemTask with the given status and the account service; onInviteClick calls it right
     * after opening the SMS composer.
     */
    void runTask(int status) {
        new ItemTask(getActivity(), accountBean).execute(status);
    }
    @OnActivityResult(REQUEST_SETSYNCHRO)
    void onSynchroResult(int resultCode, Intent intent) {
        // Only a RESULT_OK return updates synchro and the hint; a cancelled sync screen leaves
        // both as they were.
        if (resultCode == Activity.RESULT_OK) {
            synchro = intent.getStringExtra("synchro");
            synchroHint.setHint(synchro);
        }
    }

    @Click(2131100512)
    void onSetSynchroClick(View view) {
        SetSynchroUI_.builder(this).start(REQUEST_SETSYNCHRO);

    }
    /**
     * SettingUI_ posts this to the main thread, so dismissing the dialog and showing the toast
     * happen on the UI thread even when clearMessages calls it from a worker.
     */
    @UiThread
    void showClearResult(boolean success) {
        CommonUtils.dismissDialog(progressDialog);
        if (success) {
            showToast("清空消息成功");
        } else {
            showToast("设置失败");
        }

    }
    @Click(2131100501)
    public void onCreditClick() {
        navigateByStatus();

    }

    @Click(2131100515)
    void onSynchroToggle(View view) {
        // Written on every toggle as the user id followed by "true"; for example, id 42 gives
        // "42true".
        appState.stringAddressBook().put(account.user.id + "true");
        // Flips choiceNum between 0 and 1 and keeps the open and upload flags opposite. choiceNum
        // 0 means upload on, open off and the switch selected; choiceNum 1 means the reverse.
        if (appState.choiceNum().get() == 0) {
            synchroSwitch.setSelected(false);
            appState.isOpenAddressBook().put(true);
            appState.isUploadAddressBook().put(false);
            appState.choiceNum().put(1);
        } else {
            synchroSwitch.setSelected(true);
            appState.isOpenAddressBook().put(false);
            appState.isUploadAddressBook().put(true);
            appState.choiceNum().put(0);
        }
    }
    /**
     * The route depends on the label text, not on applyStatus. Unverified opens the credit form
     * with the user's name; verified, pending and rejected open the credit result page; disabled
     * or an empty label do nothing. Each launch is followed by onBackPressed, which closes this
     * screen.
     */
    public void navigateByStatus() {
        String status = applyStatusText.getHint().toString().trim();

        if (status.equals("未认证")) {
            CreditUI_.builder(this).withIsHome(1).withRealName(user.name).launch();
            onBackPressed();
        } else if (status.equals("已认证")) {

            CreditResultUI_.builder(this).withIsHome(1).launch();
            onBackPressed();
        } else if (status.equals("待审核")) {

            CreditResultUI_.builder(this).withIsHome(1).launch();
            onBackPressed();
        } else if (status.equals("已停用")) {
            // 已停用：不跳转
        } else if (status.equals("已拒绝")) {

            CreditResultUI_.builder(this).withIsHome(1).launch();
            onBackPressed();

        }
    }
    /**
     * Tapping the status label itself follows the same route as the credit row.
     */
    @Click(2131100504)
    public void onCreditAction() {
        navigateByStatus();
    }

    @Click
    void onBackClick() {
        onBackPressed();
    }

    @Click
    public void onFeedbackClick() {
        UserFeedbackUI_.builderFor(this).start();
    }

    @Click
    public void onPasswordClick() {
        UpdatePasswordUI_.builderFor(this).start();
    }

    @Click
    public void onBrokerProfileClick() {
        BrokerProfileUI_.builder(getActivity()).start();
    }

    @Click(2131100499)
    public void onBrokerAvatarClick() {
        BrokerProfileUI_.builder(getActivity()).start();
    }

    @Click
    public void onBrokerNameClick() {
        BrokerProfileUI_.builder(getActivity()).start();
    }

    @Click
    public void onBlacklistClick() {
        BlacklistUI_.builder(this).start();
    }

    @Click(2131100532)
    public void showSynchroDialog() {

        dialog = new SimpleAlertDialog(this);
        dialog.setListener(new SettingUIClearCallback(this));
        dialog.show();
    }

    /**
     * Runs off the main thread through the subclass override. An Exception reports failure and
     * returns, and any other Throwable reports failure and is rethrown. Otherwise the boolean
     * returned by deleteAllThreads for the current user is reported.
     */
    @Background
    void clearMessages() {
        boolean success;
        try {
            success = accountService.deleteAllThreads(user.id);
        } catch (Exception e) {
            showClearResult(false);
            return;
        } catch (Throwable e) {
            showClearResult(false);
            throw e;
        }
        showClearResult(success);
    }

    @Click
    public void onShareClick() {
        ShareToFriendsUI_.builderFor(this).start();
    }

    @Click(2131100518)
    public void onInviteClick() {
        StringBuffer sb = new StringBuffer();
        String cpName = "";
        // With no account the SMS body stays empty. Otherwise the trimmed company name gets the
        // real-estate suffix only when it does not already end with it, so the suffix never
        // appears twice.
        if (account != null) {
            User creator = account.getUser();
            cpName = account.getCompanyName().trim();
            if (!cpName.endsWith("地产")) {
                cpName += "地产";
            }
            String uname = creator.name;
            sb.append("你好，我是");
            sb.append(cpName);
            sb.append("的");
            sb.append(uname);
            sb.append("，很高兴为你服务，这是我的电话，你也可以通过【房聊】和我沟通 www.app.example");
        }
        // The smsto: URI has no recipient, so the composer opens with only the body filled in.
        // runTask(5) follows at once, because startActivity does not wait for the message to be
        // sent.
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", sb.toString());
        startActivity(it);
        runTask(5);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * appState is set after super.onCreate. In SettingUI_ this still happens before setContentView
     * triggers populateViews, which reads appState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appState = MBApplication.getInstance().prefs;
    }

    /**
     * Stops the update check started by populateViews before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        CommonUtils.cancelTask(checkUpdateTask);
        super.onDestroy();
    }

    @Click(2131100527)
    public void onCheckUpdateClick() {
        CheckUpdateUI_.builder(this).withData(updateResult).start();
    }
    /**
     * Storing -1 as the current user id, finishing and clearing the static MainUI instance if one
     * exists, and starting the launcher together leave no screen of the old session open.
     */
    @Click(2131100534)
    void onLogoutClick() {
        appState.currentUserId().put(-1L);
        if (MainUI.instance != null) {
            MainUI.instance.finish();

            MainUI.instance = null;
        }
        MBApplication.getInstance().startLauncher();
        finish();
    }
}
