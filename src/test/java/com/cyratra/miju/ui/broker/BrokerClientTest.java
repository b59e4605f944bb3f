/*
 * Tests of a broker's dealings with clients, run under Robolectric against the in-process test
 * server. Each test first calls login, which registers a broker, syncs the phone's data and
 * creates a blank host activity. Screens are launched from that host through their generated
 * builders, and started then takes the launch intent and builds the screen. Data is seeded
 * straight into the server's store, and outcomes are read from toasts, result intents, the synced
 * local database and the account and config services. Because sync, accounts and host stay null
 * until login runs, login must come before every other helper.
 */
package com.cyratra.miju.ui.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.cache.DatabaseHelper;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHousesending;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.model.LoginRequestModel;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.BaseService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.MainUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The broker and a client: a remark on the client, houses sent to the client from both send
 * screens; and the app shared on Weibo, and a forgotten password reset.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerClientTest {

    /**
     * The test server's store, used to add clients, client requirements and verify codes directly
     * on the server side without going through the app.
     */
    private final Store store = TestSupport.server().store();
    private SyncManager sync;
    private AccountService accounts;
    private Activity host;

    /**
     * Registers the broker on the server, then runs syncData and doubleSync so the local data
     * matches the server before any screen opens. Returns the broker's id.
     */
    private long login(String phone) {
        long id = TestSupport.registerBroker(phone);
        sync = ServiceManager.getInstance(RuntimeEnvironment.getApplication());
        sync.syncData();
        sync.doubleSync();
        accounts = AccountServiceImpl.getInstance(RuntimeEnvironment.getApplication());
        // A bare activity that only serves as the origin for builders, so that shadowOf(host)
        // records every screen they start.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        return id;
    }

    /** The screen that the last tap or builder started from the host. */
    private <T extends Activity> T started(Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each call to started must match
        // exactly one launch, in the order the launches happened.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails early if the builder or tap started a screen other than the one expected, before
        // any setup runs.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A sale house of the broker's at 香蜜花园, made on the phone and uploaded. */
    private void saleHouse(String title, double price) {
        House h = new House();
        h.title = title;
        h.type = 1;
        // Property 301 is the same one the requirement in houseSentToClientDespiteMismatch names,
        // so this house lines up with that requirement.
        h.propertyId = 301;
        h.bedroom = 3;
        h.constructionArea = 89;
        h.saleTotalPrice = price;
        BrokerHouse bh = new BrokerHouse();
        bh.houseInfo = h;
        // saveBrokerHouse stores the house locally, and its return value is what gets uploaded, so
        // the save has to happen first.
        sync.uploadHouse(sync.saveBrokerHouse(bh));
    }

    /** The houses sent to the client, as the app synced them. */
    private static int sentHouses(long client) {
        // Counts only the send records in the local database whose relUser id is this client's;
        // records for other clients add 0. Since it reads local data, it shows what the app has
        // synced, not what the server holds.
        int n = 0;
        for (BrokerHousesending s : DatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .getRuntimeExceptionDao(BrokerHousesending.class).queryForAll()) {
            n += s.houseSending.relUser.id == client ? 1 : 0;
        }
        return n;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the row's view as the list shows it. */
    private static void tapRow(ListView list, int position) {
        // Builds a fresh row view with getView rather than taking a laid-out child, so rows count
        // even if the list never measured them. The position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void clientRemark() {
        long broker = login("13500000301");
        long client = store.addClient("13500000351", "客户甲");
        ClientRemarkUI_.createBuilder(host).withPhone("").withRemarkName("").withRemark("")
                .withCustomerId(client).start(1532);
        ClientRemarkUI_ remark = started(ClientRemarkUI_.class);
        type(remark, R.id.et_remark_name, "王先生");
        type(remark, R.id.et_remark_content, "想买学区房");
        remark.findViewById(R.id.btn_save).performClick();
        TestSupport.waitFor(remark::isFinishing);
        // The screen is expected to finish with a result code equal to the request code 1532 it
        // was started with, and to return the new name as relName.
        assertEquals(1532, shadowOf(remark).getResultCode());
        assertEquals("王先生", shadowOf(remark).getResultIntent().getStringExtra("relName"));
        // The saved remark goes to the server. This sync brings it back so ConfigService can read
        // it from local data.
        sync.doubleSync();
        assertEquals("想买学区房", ConfigService.getInstance(host).findBrokerClient(broker, client).remark);
    }

    @Test
    public void recommendedHousesSentToClient() {
        login("13500000302");
        long client = store.addClient("13500000352", "客户乙");
        saleHouse("香蜜花园 三房", 300);
        saleHouse("香蜜花园 两房", 260);
        SendRecommendSaleHouseToClientUI_.builder(host).withCustomerId(client).withType(1).start(101);
        SendRecommendSaleHouseToClientUI_ send = started(SendRecommendSaleHouseToClientUI_.class);
        assertEquals("发推荐出售房源", text(send, R.id.tvTitle));
        ListView list = (ListView) send.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
        // Tapping both rows selects both houses, so sending should produce two records for the
        // client.
        tapRow(list, 0);
        tapRow(list, 1);
        send.findViewById(R.id.btnSend).performClick();
        TestSupport.waitFor(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, sentHouses(client));
    }

    @Test
    public void houseSentToClientDespiteMismatch() {
        login("13500000303");
        long client = store.addClient("13500000353", "客户丙");
        store.clientRequirement(client, 1, 301, 200, 400, "");
        // The client is followed before the requirement is looked up, and that requirement is then
        // handed to the send screen's builder.
        ConfigService.getInstance(host).followClient(client, null);
        saleHouse("香蜜花园 三房", 300);
        BrokerHouseService houses = NotificationService.getInstance(host);
        SendSaleHouseToClientUI_.builder(host).withCustomerId(client).withType(1)
                .withBrokerClientRequirement(houses.findClientRequirement(client, 1)).start(101);
        SendSaleHouseToClientUI_ send = started(SendSaleHouseToClientUI_.class);
        ListView list = (ListView) send.findViewById(R.id.list);
        tapRow(list, 0);
        send.findViewById(R.id.sendButton).performClick();
        // On this screen, sending opens a dialog, and the houses go out only after its confirm
        // action is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmAction).performClick();
        TestSupport.waitFor(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sentHouses(client));
    }

    @Test
    public void weiboSharePage() throws Exception {
        login("13500000304");
        // Authenticating with head picture guid head-guid is what the share page URL is expected
        // to carry as its pic parameter.
        accounts.authenticate("李四", "11010519491231002X", "idcard-guid", "head-guid");
        ShareWeiboUI_.builder(host).launch();
        ShareWeiboUI_ share = started(ShareWeiboUI_.class);
        WebView web = (WebView) share.findViewById(R.id.webView);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(TestSupport.server().url() + "/share/share.php?") && url.endsWith("&pic=head-guid"));
        // Loads the page over HTTP from the test server and checks that it refers to an image path
        // built from the head picture guid.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("/rest/images/head-guid_"));
        }
    }

    @Test
    public void passwordReset() {
        long id = login("13500000305");
        // A current user id of -1 puts the account in the logged-out state the reset flow starts
        // from.
        BaseService.prefs.currentUserId().put(-1L); // logged out, as the settings screen leaves it
        SendCodeRequestModel send = new SendCodeRequestModel();
        send.cellphone = "13500000305";
        send.type = 12;
        // Has the server create a verify code for the phone. store.verifyCode then reads that
        // code, so the reset screen can be opened with it already filled in.
        accounts.getVerifycode(send);
        ResetPasswordUI_.builder(host).withPhone("13500000305").withCode(store.verifyCode("13500000305")).start();
        ResetPasswordUI_ reset = started(ResetPasswordUI_.class);
        assertEquals("13500000305", text(reset, R.id.phone));
        type(reset, R.id.etPwd, "newpass9");
        reset.findViewById(R.id.btnResetPwd).performClick();
        TestSupport.waitFor(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(reset).getNextStartedActivity();
        assertEquals(MainUI_.class.getName(), main.getComponent().getClassName());
        // Opening the main screen the reset started must leave the same broker logged in.
        Robolectric.buildActivity(MainUI_.class, main).setup();
        assertEquals(id, accounts.getCurrentUser().id);
        LoginRequestModel login = new LoginRequestModel();
        login.cellphone = "13500000305";
        login.password = "newpass9";
        // Logging in with the new password is the last check. The test passes only if this call
        // returns without throwing.
        accounts.login(login);
    }

    @Test
    public void resetCodeRequestedAndChecked() {
        login("13500000306");
        // This phone number was never registered, so asking for a code should end in the
        // number-not-found toast.
        ResetPasswordUI_.builder(host).withPhone("13500000396").start();
        ResetPasswordUI_ unknown = started(ResetPasswordUI_.class);
        unknown.findViewById(R.id.btnValidateCode).performClick();
        TestSupport.waitFor(() -> "号码不存在".equals(ShadowToast.getTextOfLatestToast()));

        ResetPasswordUI_.builder(host).withPhone("13500000306").start();
        ResetPasswordUI_ reset = started(ResetPasswordUI_.class);
        reset.findViewById(R.id.btnValidateCode).performClick();
        EditText code = (EditText) reset.findViewById(R.id.etCode);
        // The code field is filled in asynchronously once the request finishes, and it must equal
        // the code the server stored.
        TestSupport.waitFor(() -> code.getText().length() > 0);
        String sent = store.verifyCode("13500000306");
        assertEquals(sent, code.getText().toString());
        code.setText("000000");
        // Calling the focus listener with hasFocus false acts as leaving the field, which is when
        // the entered code is checked: first a wrong code, then the right one.
        code.getOnFocusChangeListener().onFocusChange(code, false);
        TestSupport.waitFor(() -> "验证码错误,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(sent);
        code.getOnFocusChangeListener().onFocusChange(code, false);
        TestSupport.waitFor(() -> text(reset, R.id.btnValidateCode).equals("验证码通过"));
        type(reset, R.id.etPwd, "abc");
        reset.findViewById(R.id.btnResetPwd).performClick();
        // The password check runs on tap without waiting: abc is rejected right away, while
        // newpass8 lets the screen finish.
        assertEquals("密码不合法", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etPwd, "newpass8");
        reset.findViewById(R.id.btnResetPwd).performClick();
        TestSupport.waitFor(reset::isFinishing);
    }

    /**
     * Each client screen should refuse to act when nothing is chosen. Saving an unchanged remark
     * shows a toast, and the send screen with no houses shows its empty layout and hides send.
     * Sending a recommendation with no row tapped shows a toast, and sending from the send screen
     * with nothing tapped records no house.
     */
    @Test
    public void clientScreensRefuseNothingChosen() {
        login("13500000307");
        long client = store.addClient("13500000357", "客户丁");
        ClientRemarkUI_.createBuilder(host).withPhone("13500000357").withRemarkName("丁").withRemark("")
                .withCustomerId(client).start(1532);
        ClientRemarkUI_ remark = started(ClientRemarkUI_.class);
        remark.findViewById(R.id.btn_save).performClick();
        assertEquals("请至少修改一项在保存", ShadowToast.getTextOfLatestToast());
        SendSaleHouseToClientUI_.builder(host).withCustomerId(client).withType(1).start(101);
        SendSaleHouseToClientUI_ none = started(SendSaleHouseToClientUI_.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.sendButton).getVisibility());
        saleHouse("香蜜花园 三房", 300);
        SendRecommendSaleHouseToClientUI_.builder(host).withCustomerId(client).withType(1).start(101);
        SendRecommendSaleHouseToClientUI_ recommend = started(SendRecommendSaleHouseToClientUI_.class);
        recommend.findViewById(R.id.btnSend).performClick();
        assertEquals("请至少选择一套房源发送", ShadowToast.getTextOfLatestToast());
        SendSaleHouseToClientUI_.builder(host).withCustomerId(client).withType(1).start(101);
        SendSaleHouseToClientUI_ send = started(SendSaleHouseToClientUI_.class);
        send.findViewById(R.id.sendButton).performClick();
        assertEquals(0, sentHouses(client));
    }
}
