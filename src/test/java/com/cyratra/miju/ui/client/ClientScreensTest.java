/*
 * Drives the new-client list and the client homepage against the broker server from TestSupport.
 * Each test seeds the server's store, registers a broker (and approves it in all but one test),
 * runs the app's sync, and opens a screen from the intent that a plain host activity starts. It
 * then checks both the views and the server's JSON rows for that broker. A flag missing from a row
 * counts as false. swallowed gathers error-level log entries that carry a throwable, so tests that
 * expect it to be empty also catch background steps that failed without showing anything. The
 * store is the one the shared server keeps across tests.
 */
package com.cyratra.miju.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.plugin.question.ui.SomeClientQuestionUI_;
import com.cyratra.miju.ui.broker.ClientRemarkUI_;
import com.cyratra.miju.ui.chat.SendMsgHousesUI_;
import com.cyratra.miju.ui.house.SendHouseDelegateRequestUI_;
import com.cyratra.miju.ui.house.HouseEditUI_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-client list and the client homepage, run against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest {

    private final Store store = TestSupport.server().store();
    /**
     * The app's ConfigService is used to read the phone's client list and new-client count and to
     * follow a client directly.
     */
    private final ConfigService clients = ConfigService.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void newClientsFollowOneAndClear() throws InterruptedException {
        long broker = approvedBroker("13400000101");
        long first = store.addClient("13400009101", "新客甲");
        store.clientMessage(first, broker, "想看香蜜花园");
        // The newest message comes first, and clearing sends the first row's thread.
        Thread.sleep(2);
        long second = store.addClient("13400009102", "新客乙");
        store.clientMessage(second, broker, "有两房吗");
        Thread.sleep(2);
        store.clientMessage(store.addClient("13400009103", "新客丙"), broker, "在吗");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewClientUI_.builder(host).start();
        NewClientUI_ ui = Robolectric.buildActivity(NewClientUI_.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> ui.clientList.getAdapter() != null);
        ListView list = ui.clientList;
        // One row per client who messaged; none was followed yet.
        assertEquals(3, list.getAdapter().getCount());
        // Rows are found by name because they are ordered by newest message.
        View row = rowNamed(list, "新客甲");
        assertEquals("想看香蜜花园", ((TextView) row.findViewById(R.id.textView2)).getText().toString());

        // llImageView2 is the row's follow action; its effect is checked on the server and, after
        // a sync, on the phone.
        row.findViewById(R.id.llImageView2).performClick();
        toastShown("添加客户成功");
        assertTrue(flag(serverClient(broker, first), "follow"));
        sync();
        // After the sync, the phone's list from findAllClients(broker, 0, true) holds only the
        // followed client.
        assertEquals(List.of("新客甲"), names(clients.findAllClients(broker, 0, true)));

        clickTopBarItem(ui, "清空");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toastShown("清除新客户列表成功");
        // The second client is not in the first row, yet its flag is cleared too, so clearing
        // reaches more than the thread it sends.
        assertFalse(flag(serverClient(broker, second), "newClient"));
        assertEquals(0, clients.countNewClients());
        NewClientUI_.builder(host).start();
        NewClientUI_ reopened = Robolectric.buildActivity(NewClientUI_.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A freshly opened list shows its empty view once loading ends.
        TestSupport.waitFor(() -> reopened.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void homepageShowsClientRequirementAndEntries() {
        // Registered first because each registration logs in: the broker registered next is the
        // one the screens run as.
        long other = TestSupport.registerBroker("13400000106");
        long broker = approvedBroker("13400000102");
        long client = store.addClient("13400009111", "客户甲");
        store.clientRequirement(client, 1, 301, 200, 400, "近地铁");
        // The client put the house in another broker's hands: this broker may ask for it.
        long house = store.clientDelegate(client, other, 1, 303, "海湾两房", 420);
        store.clientQuestion(client, "香蜜花园有三房吗");
        store.clientMessage(client, broker, "有三房吗");
        // Follows on the phone directly, so the page opens in its followed state.
        clients.followClient(client, null);
        sync();

        ClientHomepageUI_ page = openHomepage(client);
        // The page fills in two asynchronous parts. The questions label is only longer than two
        // characters once its count has been appended.
        TestSupport.waitFor(() -> text(page, R.id.saleDetailsText).length() > 0 && text(page, R.id.btnQuestions).length() > 2);
        // No screen runnable may have logged and swallowed an error while loading.
        assertEquals("", swallowed());
        assertEquals("客户甲[买房，出售]", text(page, R.id.tvName));
        assertEquals("删除", text(page, R.id.btnAddOrDelete));
        assertEquals("房源(1)", text(page, R.id.btnHouses));
        assertEquals("提问(1)", text(page, R.id.btnQuestions));
        assertEquals("客户甲先生", text(page, R.id.clientNameText));
        assertEquals("香蜜花园", text(page, R.id.saleFollowingText));
        assertEquals("近地铁", text(page, R.id.saleTagsText));
        // startsWith, because the details continue past the price range and area.
        assertTrue(text(page, R.id.saleDetailsText).startsWith("200-400万，福田-香蜜湖"));
        assertEquals("海湾明珠[普通住宅]", text(page, R.id.saleHouseNameText));
        assertEquals("420万", text(page, R.id.salePriceText));
        // Another broker's house offers a delegation request rather than a save.
        assertEquals("发委托请求", text(page, R.id.saleActionButton));

        page.findViewById(R.id.btnHouses).performClick();
        Intent houses = shadowOf(page).getNextStartedActivity();
        assertEquals(SendMsgHousesUI_.class.getName(), houses.getComponent().getClassName());
        // Each entry passes the client as customerId.
        assertEquals(client, houses.getLongExtra("customerId", 0));
        page.findViewById(R.id.btnQuestions).performClick();
        Intent questions = shadowOf(page).getNextStartedActivity();
        assertEquals(SomeClientQuestionUI_.class.getName(), questions.getComponent().getClassName());
        assertEquals(client, questions.getLongExtra("customerId", 0));
        page.findViewById(R.id.saleActionButton).performClick();
        Intent delegate = shadowOf(page).getNextStartedActivity();
        assertEquals(SendHouseDelegateRequestUI_.class.getName(), delegate.getComponent().getClassName());
        assertEquals(client, delegate.getLongExtra("customerId", 0));
        assertEquals(1, delegate.getIntExtra("houseType", 0));
        // The delegation request also gets the house type and the id that clientDelegate returned.
        assertEquals(house, delegate.getLongExtra("houseId", 0));
    }

    @Test
    public void homepageRemarkStarCallAndBlacklist() {
        long broker = approvedBroker("13400000103");
        long client = store.addClient("13400009121", "客户乙");
        store.clientMessage(client, broker, "您好");
        clients.followClient(client, null);
        sync();
        // Exactly one thread with the client exists before blacklisting, so the later 0 shows that
        // blacklisting removed it.
        assertEquals(1, threadsWith(client));
        ClientHomepageUI_ page = openHomepage(client);
        TestSupport.waitFor(() -> text(page, R.id.clientNameText).length() > 0);

        // Leaving the remark screen by back, with no result, keeps the menu working.
        page.findViewById(R.id.btnMore).performClick();
        // The menu's btn_chat entry starts the remark screen for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_chat).performClick();
        Intent remarkIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        ClientRemarkUI_ left = Robolectric.buildActivity(ClientRemarkUI_.class, remarkIntent).setup().get();
        left.onBackPressed();
        // Hands back the result code that back produced, with no data, before the menu is used
        // again.
        shadowOf(page).receiveResult(remarkIntent, shadowOf(left).getResultCode(), null);
        page.findViewById(R.id.btnMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_chat).performClick();
        remarkIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        ClientRemarkUI_ remark = Robolectric.buildActivity(ClientRemarkUI_.class, remarkIntent).setup().get();
        ((TextView) remark.findViewById(R.id.et_remark_name)).setText("老乙");
        ((TextView) remark.findViewById(R.id.et_phone_num)).setText("13400009999");
        ((TextView) remark.findViewById(R.id.et_remark_content)).setText("周末看房");
        remark.findViewById(R.id.btn_save).performClick();
        // Saving finishes the remark screen only after the server call, so the test waits for it.
        TestSupport.waitFor(remark::isFinishing);
        // The page reads the saved remark from the result intent, which updates name, phone and
        // remark.
        shadowOf(page).receiveResult(remarkIntent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("老乙", serverClient(broker, client).get("relName").getAsString());
        // The remark name shows in brackets after the client's name.
        assertEquals("客户乙[老乙]先生", text(page, R.id.clientNameText));
        assertEquals("13400009999", text(page, R.id.phoneText));
        assertEquals("周末看房", text(page, R.id.remarkText));

        page.findViewById(R.id.phoneLayout).performClick();
        // The phone dialog's deleteButton starts a call to the remark phone number.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13400009999", call.getDataString());

        page.findViewById(R.id.btnMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_star).performClick();
        toastShown("添加星标成功");
        assertTrue(flag(serverClient(broker, client), "star"));
        // The star shows on the page as well as on the server.
        assertEquals(View.VISIBLE, page.findViewById(R.id.starIcon).getVisibility());

        page.findViewById(R.id.btnMore).performClick();
        // btn_call is the blacklist entry here, as its label check confirms.
        TextView blacklist = ShadowDialog.getLatestDialog().findViewById(R.id.btn_call);
        assertEquals("拉黑", blacklist.getText().toString());
        blacklist.performClick();
        // The confirmation dialog's negative_button carries out the blacklisting.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        toastShown("拉黑成功");
        assertTrue(flag(serverClient(broker, client), "blacklist"));
        // Blacklisting also removes the client's thread from the phone.
        assertEquals(0, threadsWith(client));
        assertEquals("取消拉黑", text(page, R.id.btnMore));
        // Once blacklisted, btnMore itself undoes the block, with no menu shown.
        page.findViewById(R.id.btnMore).performClick();
        toastShown("取消拉黑成功");
        assertFalse(flag(serverClient(broker, client), "blacklist"));
        assertEquals("", swallowed());
    }

    @Test
    public void homepageFollowSaveDelegatedHouseAndDelete() {
        long broker = approvedBroker("13400000104");
        long client = store.addClient("13400009131", "客户丙");
        long house = store.clientDelegate(client, broker, 1, 302, "公寓出售", 380);
        store.clientDelegate(client, broker, 2, 302, "公寓出租", 4500);
        sync();
        // Builds and settles the main screen before the homepage opens.
        Robolectric.buildActivity(MainUI_.class).setup();
        TestSupport.settle();
        ClientHomepageUI_ page = openHomepage(client);
        // The broker holds both delegated houses, the sale (type 1) and the rent (type 2), so each
        // shows a save button.
        TestSupport.waitFor(() -> "保存".equals(text(page, R.id.saleActionButton)));
        TestSupport.waitFor(() -> "保存".equals(text(page, R.id.rentActionButton)));
        assertEquals("添加", text(page, R.id.btnAddOrDelete));

        page.findViewById(R.id.btnAddOrDelete).performClick();
        // Following is asynchronous, so the test waits until the button flips to delete.
        TestSupport.waitFor(() -> "删除".equals(text(page, R.id.btnAddOrDelete)));
        assertTrue(flag(serverClient(broker, client), "follow"));

        // The rent house is saved first; the sale house then still opens as a sale house.
        page.findViewById(R.id.rentActionButton).performClick();
        TestSupport.waitFor(() -> "已保存".equals(text(page, R.id.rentActionButton)));
        // Saving the rent house opens the editor with RENT.
        assertEquals(TradeType.RENT, shadowOf(page).getNextStartedActivityForResult().intent.getSerializableExtra("saleRentType"));
        page.findViewById(R.id.saleActionButton).performClick();
        TestSupport.waitFor(() -> "已保存".equals(text(page, R.id.saleActionButton)));
        // Keeps the last row in the store's order whose originalUserId is the client. With rent
        // saved first and sale second, the editor's brokerHouseId must match it. If no row
        // matches, saved stays null and the check below throws.
        JsonObject saved = null;
        for (JsonObject row : store.brokerRows(broker, "houseList")) {
            saved = row.get("originalUserId").getAsLong() == client ? row : saved;
        }
        Intent editor = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(HouseEditUI_.class.getName(), editor.getComponent().getClassName());
        assertEquals(saved.get("id").getAsLong(), editor.getLongExtra("brokerHouseId", 0));
        assertEquals(TradeType.SALE, editor.getSerializableExtra("saleRentType"));

        page.findViewById(R.id.btnAddOrDelete).performClick();
        // btn_negative confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        toastShown("删除客户成功!");
        assertFalse(flag(serverClient(broker, client), "follow"));
        assertEquals("添加", text(page, R.id.btnAddOrDelete));
        assertEquals("", swallowed());
    }

    @Test
    public void uncertifiedBrokerEmptyListAndUnknownClient() {
        // Registered but never approved, so following is refused below.
        long broker = TestSupport.registerBroker("13400000105");
        sync();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewClientUI_.builder(host).start();
        NewClientUI_ empty = Robolectric.buildActivity(NewClientUI_.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> empty.emptyView.getVisibility() == View.VISIBLE);
        clickTopBarItem(empty, "清空");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming clear on an empty list only shows the no-new-clients toast.
        toastShown("暂无新客户，不需要清空!");

        long client = store.addClient("13400009141", "客户丁");
        store.clientMessage(client, broker, "在吗");
        NewClientUI_.builder(host).start();
        NewClientUI_ list = Robolectric.buildActivity(NewClientUI_.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> list.clientList.getAdapter() != null);
        // The uncertified broker's follow action is refused with the certification toast.
        rowNamed(list.clientList, "客户丁").findViewById(R.id.llImageView2).performClick();
        toastShown("尚未通过诚信认证，不能操作该功能!");

        ClientHomepageUI_ page = openHomepage(client);
        TestSupport.waitFor(() -> text(page, R.id.clientNameText).length() > 0);
        page.findViewById(R.id.btnAddOrDelete).performClick();
        toastShown("尚未通过诚信认证，不能操作该功能!");
        // The refusal leaves the server row unfollowed.
        assertFalse(flag(serverClient(broker, client), "follow"));

        // An id that no client has: the page shows the missing-user toast and finishes.
        ClientHomepageUI_ unknown = openHomepage(99999999L);
        TestSupport.waitFor(unknown::isFinishing);
        toastShown("用户不存在");
    }

    private ClientHomepageUI_ openHomepage(long client) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClientHomepageUI_.intent(host).withCustomerId(client).start();
        // start, not for result, so getNextStartedActivity finds the homepage intent.
        return Robolectric.buildActivity(ClientHomepageUI_.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private long approvedBroker(String phone) {
        long broker = TestSupport.registerBroker(phone);
        // Approves on the server, then syncs so the phone picks up the approval.
        store.approveBroker(broker);
        sync();
        return broker;
    }

    /** The app's own sync: base data, then the broker's rows. */
    private static void sync() {
        ServiceManager sync = ServiceManager.getInstance(RuntimeEnvironment.getApplication());
        sync.syncData();
        // Base data first, then the broker's rows, the same order as in the chat tests.
        sync.doubleSync();
    }

    private JsonObject serverClient(long broker, long client) {
        for (JsonObject row : store.brokerRows(broker, "clientList")) {
            // Matches on clientInfo.id. A broker without a row for the client fails the test.
            if (row.getAsJsonObject("clientInfo").get("id").getAsLong() == client) {
                return row;
            }
        }
        throw new AssertionError("no client row on the server");
    }

    private static List<String> names(List<BrokerClient> list) {
        List<String> names = new ArrayList<>();
        for (BrokerClient c : list) {
            // Takes the name of the user behind each client entry.
            names.add(c.getClientInfo().user.name);
        }
        return names;
    }

    private static View rowNamed(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView builds a fresh row per position; textView1 holds the client's
            // name.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.textView1)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    private static void clickTopBarItem(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches the text inside any view text; the first match is clicked,
        // and get(0) throws when none matches.
        found.get(0).performClick();
    }

    /** The broker's chats on the phone with the client. */
    private static int threadsWith(long client) {
        int n = 0;
        for (ThreadGroupVo thread : MessageSyncService.create(RuntimeEnvironment.getApplication()).getThreadsByRole(null)) {
            // getThreadsByRole(null) lists the phone's threads, counted here by related user.
            n += thread.relUserId == client ? 1 : 0;
        }
        return n;
    }

    private static void toastShown(String text) {
        // Only the latest toast is compared, so the wait ends at once if the same text is already
        // the latest.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text the view shows; empty while the view is not there yet. */
    private static String text(Activity page, int id) {
        TextView view = page.findViewById(id);
        // A view that is not there yet reads as empty, which keeps waitFor conditions from
        // throwing.
        return view == null ? "" : view.getText().toString();
    }

    /** Errors that the screens' runnables logged and swallowed. */
    private static String swallowed() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps ERROR and ASSERT entries that carry a throwable; plain error messages are
            // ignored.
            if (item.throwable != null && item.type >= android.util.Log.ERROR) {
                out.append(item.tag).append(": ").append(item.throwable).append('\n');
            }
        }
        return out.toString();
    }

    private static boolean flag(JsonObject row, String key) {
        // A missing key reads as false, as on the server.
        return row.has(key) && row.get(key).getAsBoolean();
    }
}
