/*
 * Runs each settings job against the test server. Most tests first call broker() to register and
 * sync a broker, then reach the job's screen through open(), which builds a fresh settings screen,
 * taps a row and returns the intent Robolectric recorded for the screen it started. The test then
 * builds that screen from the intent. Assertions read toasts, dialogs, preferences and the server
 * store's records, and waitFor polls for results that arrive after the request ends. The Wi-Fi
 * sync test keeps its own settings screen instead, because the child's result has to be handed
 * back to it.
 */
package com.cyratra.miju.ui.setting;

import static com.cyratra.miju.TestSupport.registerBroker;
import static com.cyratra.miju.TestSupport.server;
import static com.cyratra.miju.TestSupport.settle;
import static com.cyratra.miju.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.model.LoginRequestModel;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.SettingUI_;
import com.cyratra.miju.ui.client.ClientHomepageUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings jobs, each opened from the settings screen as a user opens it: the blacklist,
 * the update check, the Wi-Fi sync setting, the password change and the feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Test
    public void blacklistShowsClientAndRemovingOneEmptiesIt() {
        long broker = broker("13600000001");
        long client = server().store().addClient("13600000101", "黑客户");
        server().store().clientMessage(client, broker, "在吗");
        // The blacklist state is set through the account service before the list screen is built,
        // so the list has the one row counted below when it is created.
        AccountServiceImpl.getInstance(RuntimeEnvironment.getApplication()).setBlacklist(client, false);

        ActivityController<BlacklistUI_> list = Robolectric.buildActivity(BlacklistUI_.class, open(R.id.llBlacklistUser)).setup();
        ListView rows = list.get().findViewById(R.id.listView);
        assertEquals(1, rows.getAdapter().getCount());
        // Tapping row 0 must start the client's homepage with the client's id as customerId; the
        // read defaults to 0, so a missing extra fails the check.
        shadowOf(rows).performItemClick(0);
        Intent homepage = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(client, homepage.getLongExtra("customerId", 0));

        // The list is only paused and stopped, not destroyed, so restart().resume() below can
        // bring it back to the front as a returning screen would.
        list.pause().stop();
        Activity page = Robolectric.buildActivity(ClientHomepageUI_.class, homepage).setup().get();
        TextView more = page.findViewById(2131099885);
        // The tap waits until the label shows the unblock text, which means the page has loaded
        // the client's blacklisted state.
        waitFor(() -> "取消拉黑".equals(more.getText().toString()));
        more.performClick();
        waitFor(() -> "取消拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        // A sync runs before the list comes back, so the list reloads after the removal has gone
        // through the sync.
        ServiceManager.getInstance(page).doubleSync();
        list.restart().resume();
        // With its only client removed, the list shows its empty text instead of rows.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void updateCheckComparesTheServersVersionAndOpensItsLink() {
        broker("13600000002");
        // No version has been published yet, so the first check must end in the toast that reports
        // no newer version.
        CheckUpdateUI_ about = Robolectric.buildActivity(CheckUpdateUI_.class, open(R.id.llExamineUpdate)).setup().get();
        about.findViewById(R.id.updateBtn).performClick();
        assertEquals("没有检测到最新版本", ShadowToast.getTextOfLatestToast());

        // After version 1.0.2 is published on the server, the next check finds it and shows its
        // release note in the dialog.
        server().store().publishVersion("1.0.2", "修复若干问题");
        about = Robolectric.buildActivity(CheckUpdateUI_.class, open(R.id.llExamineUpdate)).setup().get();
        about.findViewById(R.id.updateBtn).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals("修复若干问题", message.getText().toString());
        // The button with the cancel id is the one that starts the download. After the tap the
        // test expects an ACTION_VIEW intent whose link ends with the apk name for the published
        // version.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_msg_cancel).performClick();
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString(), download.getDataString().endsWith("/download/ba-1.0.2.apk"));
    }

    @Test
    public void wifiSyncChoiceIsSavedAndShown() {
        broker("13600000003");
        // The test keeps this settings screen, unlike open(), because the child screen's result
        // must come back to it.
        SettingUI_ setting = Robolectric.buildActivity(SettingUI_.class).setup().get();
        settle();
        setting.findViewById(R.id.llSynchro).performClick();
        // The row starts its screen for a result, so the intent comes from
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(setting).getNextStartedActivityForResult().intent;
        SetSynchroUI_ synchro = Robolectric.buildActivity(SetSynchroUI_.class, intent).setup().get();
        synchro.findViewById(R.id.onGroup).performClick();
        // Choosing the option finishes the screen. Waiting for isFinishing means the preference is
        // read only after the choice has been made.
        waitFor(synchro::isFinishing);
        assertTrue(new MijuPreferences(setting).isAutoSyncInWifiEnable().get());
        // Robolectric does not pass a finished child's result back on its own, so its result code
        // and intent are delivered here by hand.
        shadowOf(setting).receiveResult(intent, shadowOf(synchro).getResultCode(), shadowOf(synchro).getResultIntent());
        TextView hint = setting.findViewById(R.id.tvSynchro);
        // The settings row's hint must then match the label of the chosen option.
        assertEquals(((TextView) synchro.findViewById(R.id.onText)).getText(), hint.getHint());
    }

    @Test
    public void passwordChangeChecksInputAndGoesThroughTheServer() {
        broker("13600000004");
        UpdatePasswordUI_ screen = Robolectric.buildActivity(UpdatePasswordUI_.class, open(R.id.llUpdatePwd)).setup().get();
        EditText old = screen.findViewById(R.id.etOldPwd), fresh = screen.findViewById(R.id.etPwd);
        // A three-character old password fails the input check and shows the toast for an invalid
        // old password.
        old.setText("abc");
        screen.findViewById(R.id.btnResetPwd).performClick();
        assertEquals("原始密码不合法", ShadowToast.getTextOfLatestToast());
        old.setText("wrong99");
        // The old password now passes the check and the new one contains a space, so only the new
        // password's check fails.
        fresh.setText("a b");
        screen.findViewById(R.id.btnResetPwd).performClick();
        assertEquals("新密码不合法", ShadowToast.getTextOfLatestToast());
        // Both inputs pass the checks but the old password is wrong, so the rejection comes from
        // the server and waitFor polls for its toast.
        fresh.setText("secret2");
        screen.findViewById(R.id.btnResetPwd).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the right old password the change goes through and the screen finishes.
        old.setText("secret1");
        screen.findViewById(R.id.btnResetPwd).performClick();
        waitFor(screen::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Logging in through the account service with the new password shows that the server now
        // accepts it; the test expects ret 0.
        LoginRequestModel login = new LoginRequestModel();
        login.cellphone = "13600000004";
        login.password = "secret2";
        assertEquals(0, AccountServiceImpl.getInstance(screen).login(login).getRet().intValue());
    }

    @Test
    public void feedbackReachesTheServer() {
        broker("13600000005");
        UserFeedbackUI_ screen = Robolectric.buildActivity(UserFeedbackUI_.class, open(R.id.llUserFeedback)).setup().get();
        ((EditText) screen.findViewById(R.id.etSignature)).setText("希望增加地图找房");
        screen.findViewById(R.id.btnSend).performClick();
        waitFor(screen::isFinishing);
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        // The server logs each request by path; the first feedback entry's content field must hold
        // the text typed above.
        assertEquals("希望增加地图找房", server().store().logs("/rest/comm/feedback/add").get(0).get("content").getAsString());
    }

    /** Registers the broker and syncs, as the main screen does after login. */
    private static long broker(String phone) {
        long id = registerBroker(phone);
        // The test syncs directly through the service manager rather than by starting the main
        // screen.
        ServiceManager.getInstance(RuntimeEnvironment.getApplication()).doubleSync();
        return id;
    }

    /** Taps the row on the settings screen; returns the screen it starts. */
    private static Intent open(int row) {
        // Each call builds a new settings screen, so the returned intent comes only from the tap
        // made in this call.
        SettingUI_ setting = Robolectric.buildActivity(SettingUI_.class).setup().get();
        settle();
        setting.findViewById(row).performClick();
        return shadowOf(setting).getNextStartedActivity();
    }
}
