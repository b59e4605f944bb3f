/*
 * Robolectric tests for the broker's delegated-house screens, run against the server model from
 * TestSupport.server(). Each test logs a broker in with HouseKit.login and seeds the server Store
 * with clients, delegations or houses. It then syncs and walks the screens: HouseKit.next takes
 * the intent the current activity started, and Robolectric builds the next activity from it.
 * Results are checked through toasts, view text, the local NotificationService copy and the server
 * rows read by HouseRows. Each test logs in with a different broker phone number.
 */
package com.cyratra.miju.ui.house;

import static com.cyratra.miju.ui.house.HouseKit.next;
import static com.cyratra.miju.ui.house.HouseKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.server.HouseRows;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.api.vo.ClientHouseRequirementList;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.ui.chat.ChattingUI_;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.ui.HouseDescriptionUI_;
import com.cyratra.miju.ui.HouseTitleUI_;
import com.cyratra.miju.ui.MainUI_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Houses that clients put in the broker's hands and houses colleagues share (jobs J13 to J18). */
@RunWith(RobolectricTestRunner.class)
public class DelegateHouseTest {

    @Test
    public void saveADelegatedHouseThenEditIt() throws Exception {
        // The broker id comes from the Store by phone, so the delegation created below is
        // addressed to the broker who just logged in.
        MainUI_ main = HouseKit.login("13300000301");
        Store store = TestSupport.server().store();
        long client = store.addClient("13300000391", "业主老张");
        long broker = store.byPhone("13300000301").id;
        // The last argument, 320, is the price the list later shows as "320万".
        store.clientDelegate(client, broker, 1, 302, "车公庙公寓 业主自售", 320);
        // Messaging is started inside HouseKit.syncAround so the new delegation reaches the app.
        // The badge wait below depends on that delivery.
        HouseKit.syncAround(() -> MBApplication.getInstance().coreService.startMessaging());
        TextView badge = (TextView) main.findViewById(R.id.tvSaleDelegateHouseCount);
        // The sale-delegation badge must be visible and read "+1", one new delegated house, before
        // the list is opened.
        TestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE && "+1".equals(badge.getText().toString()));
        main.findViewById(R.id.llSaleDelegateHouse).performClick();
        // Opening the list hides the badge at once, because it is checked with no wait after the
        // click.
        assertEquals(View.GONE, badge.getVisibility());
        // Every screen in these tests is built this way: the intent main just started is fetched,
        // and that activity is created and set up.
        DelegateHouseUI_ delegated = Robolectric.buildActivity(DelegateHouseUI_.class, next(main, DelegateHouseUI_.class)).setup().get();
        ListView list = delegated.findViewById(R.id.lvContent);
        // The list fills in asynchronously, so the test polls until exactly one row is laid out.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals("320万", ((TextView) list.getChildAt(0).findViewById(R.id.priceTextView)).getText().toString());
        // Tapping 保存 copies the delegated house into the broker's own houses. The first server
        // house keeps the delegation title unchanged.
        HouseKit.syncAround(() -> tap(delegated, "保存"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> houses = HouseRows.houses("13300000301");
        assertEquals("车公庙公寓 业主自售", houses.get(0).get("title").getAsString());
        // Saving also started HouseEditUI_. Changing the price there from 320 to 310 and
        // confirming updates saleTotalPrice on the server.
        Intent editIntent = next(delegated, HouseEditUI_.class);
        HouseEditUI_ edit = Robolectric.buildActivity(HouseEditUI_.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.price_edit)).setText("310");
        HouseKit.syncAround(() -> tap(edit, "确定"));
        assertTrue(edit.isFinishing());
        assertEquals(310.0, HouseRows.houses("13300000301").get(0).get("saleTotalPrice").getAsDouble(), 0);
        // Handing the edit screen's result back to the delegated list makes the list finish as
        // well.
        HouseKit.result(delegated, editIntent, edit);
        assertTrue(delegated.isFinishing());
    }

    @Test
    public void delegatedHousesShowEmptyThenPageByTen() throws Exception {
        MainUI_ main = HouseKit.login("13300000307");
        // The rent entry is opened before any delegation exists, so its list shows the empty
        // message instead of rows.
        main.findViewById(R.id.llRentDelegateHouse).performClick();
        DelegateHouseUI_ none = Robolectric.buildActivity(DelegateHouseUI_.class, next(main, DelegateHouseUI_.class)).setup().get();
        TestSupport.waitFor(() -> none.findViewById(R.id.tvEmptyMsg).getVisibility() == View.VISIBLE);
        Store store = TestSupport.server().store();
        long client = store.addClient("13300000397", "业主老周");
        // Eleven sale delegations are created for one client, priced 301 through 311.
        for (int i = 1; i <= 11; i++) {
            store.clientDelegate(client, store.byPhone("13300000307").id, 1, 301, "香蜜花园 " + i + "号", 300 + i);
        }
        main.findViewById(R.id.llSaleDelegateHouse).performClick();
        DelegateHouseUI_ delegated = Robolectric.buildActivity(DelegateHouseUI_.class, next(main, DelegateHouseUI_.class)).setup().get();
        ListView list = delegated.findViewById(R.id.lvContent);
        // The first load stops at ten rows, so one delegation stays unloaded.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 10);
        // onLoadMore is called directly with the pull-to-refresh view. It fetches the next page,
        // which brings the adapter from 10 to 11.
        delegated.onLoadMore(delegated.findViewById(R.id.mPullToRefreshView));
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 11);
    }

    @Test
    public void openADelegatedRentHouseChatAndSaveIt() throws Exception {
        MainUI_ main = HouseKit.login("13300000302");
        Store store = TestSupport.server().store();
        long client = store.addClient("13300000392", "房东小王");
        // A rent delegation priced 4500. The later checks read it back as rentTotalPrice and
        // "4500元/月".
        store.clientDelegate(client, store.byPhone("13300000302").id, 2, 302, "车公庙公寓 精装一房", 4500);
        HouseKit.sync();
        main.findViewById(R.id.llRentDelegateHouse).performClick();
        DelegateHouseUI_ delegated = Robolectric.buildActivity(DelegateHouseUI_.class, next(main, DelegateHouseUI_.class)).setup().get();
        ListView list = delegated.findViewById(R.id.lvContent);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        // The click goes to the row's container view, not the list item, to open the house
        // homepage.
        list.getChildAt(0).findViewById(R.id.container).performClick();
        HouseHomepageUI_ page = Robolectric.buildActivity(HouseHomepageUI_.class, next(delegated, HouseHomepageUI_.class)).setup().get();
        // The title view shows only the estate part of "车公庙公寓 精装一房", the text before the space.
        assertEquals("车公庙公寓", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        tap(page, "聊天");
        Intent chat = next(page, ChattingUI_.class);
        // The chat intent carries the delegating client's id as relUserId, with 0 as the default
        // if it were missing.
        assertEquals(client, chat.getLongExtra("relUserId", 0));
        HouseKit.syncAround(() -> tap(page, "保存"));
        assertEquals("已保存", ((TextView) page.findViewById(R.id.save_text)).getText().toString());
        // Saving from the homepage also starts HouseEditUI_, whose brokerHouseId names the local
        // copy that keeps the 4500 rent.
        Intent edit = next(page, HouseEditUI_.class);
        long id = edit.getLongExtra("brokerHouseId", 0);
        assertEquals(4500, NotificationService.getInstance(page).getBrokerHouse(id).houseInfo.rentTotalPrice);
        String home = ((TextView) main.findViewById(R.id.tvRentDelegateHouseInfo)).getText().toString();
        // On the main screen the rent-delegation summary holds the estate name, a line break, and
        // then the monthly rent.
        assertTrue(home, home.startsWith("车公庙公寓\n") && home.endsWith("4500元/月"));
    }

    @Test
    public void askAClientToEntrustAHouse() throws Exception {
        // A second broker is registered, and the delegation below goes to that broker, not to the
        // logged-in one.
        TestSupport.registerBroker("13300000393");
        MainUI_ main = HouseKit.login("13300000303");
        Store store = TestSupport.server().store();
        long client = store.addClient("13300000394", "业主老李");
        long req = store.clientDelegate(client, store.byPhone("13300000393").id, 1, 301, "香蜜花园 业主直售", 350);
        ClientService clients = ConfigService.getInstance(main);
        // The first sale requirement of the client supplies the requirement id and house info for
        // the homepage intent.
        ClientHouseRequirementList house = clients.getClientRequirement(client, -1).getData().saleHouseRequirements.get(0);
        HouseHomepageUI_.createIntentBuilder(main).withClient(clients.getClientById(client))
                .withIsSave(false).withIsBlack(false).withReqId(house.id).withIsReq(true).withHouseInfo(house.houseInfo).start();
        HouseHomepageUI_ page = Robolectric.buildActivity(HouseHomepageUI_.class, next(main, HouseHomepageUI_.class)).setup().get();
        tap(page, "申请代理");
        // The first request is refused because the logged-in broker has no integrity certification
        // yet.
        assertEquals("尚未通过诚信认证，不能操作该功能!", ShadowToast.getTextOfLatestToast());
        HouseKit.certify("13300000303");
        // Certification is done on the server and only takes effect after a sync, so the second
        // tap opens the request form.
        HouseKit.sync();
        tap(page, "申请代理");
        SendHouseDelegateRequestUI_ ask = Robolectric.buildActivity(SendHouseDelegateRequestUI_.class,
                next(page, SendHouseDelegateRequestUI_.class)).setup().get();
        // The form prices a sale house in 万元.
        assertEquals("万元", ((TextView) ask.findViewById(R.id.unit_label)).getText().toString());
        tap(ask, "提交");
        // Checks run in order: an empty price is reported first, then an empty message, so each
        // fill moves to the next error.
        assertEquals("请输入你的报价", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.price_input)).setText("340");
        tap(ask, "提交");
        assertEquals("请输入你想对该客户说的话", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.message_input)).setText("我在香蜜湖做了十年，能卖出好价");
        tap(ask, "提交");
        // Sending is asynchronous, and the form finishes only after the server accepts the
        // request.
        TestSupport.waitFor(ask::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The server's first delegateApplyList entry for this broker records the requirement id,
        // the 340 offer and the client as relUserId.
        JsonObject apply = HouseRows.of("13300000303", "delegateApplyList").get(0);
        assertEquals(req, apply.get("houseRequirementId").getAsLong());
        assertEquals(340, apply.get("price").getAsInt());
        assertEquals(client, apply.get("relUserId").getAsLong());
    }

    @Test
    public void editAnEntrustedHousesTitleAndPrice() throws Exception {
        MainUI_ main = HouseKit.login("13300000304");
        // The house is added on the server and then synced, so NotificationService can hand the
        // local copy to the edit screen.
        long id = HouseRows.addHouse("13300000304", 1, 301, "香蜜花园 三房", 300);
        HouseKit.sync();
        Intent start = new Intent(main, EditClientDelegateHouseUI_.class)
                .putExtra("brokerHouse", NotificationService.getInstance(main).getBrokerHouse(id));
        EditClientDelegateHouseUI_ edit = Robolectric.buildActivity(EditClientDelegateHouseUI_.class, start).setup().get();
        EditText price = edit.findViewById(R.id.etHousePice);
        // The price field shows the stored 300 with no decimal or unit.
        assertEquals("300", price.getText().toString());
        price.setText("");
        tap(edit, "保存");
        // An empty price blocks the save with a toast, and the screen stays open.
        assertEquals("房源价格必填", ShadowToast.getTextOfLatestToast());
        price.setText("330");
        tap(edit, "标题");
        // Tapping 标题 opens HouseTitleUI_. Its saved title comes back through HouseKit.result.
        Intent ask = next(edit, HouseTitleUI_.class);
        HouseTitleUI_ title = Robolectric.buildActivity(HouseTitleUI_.class, ask).setup().get();
        ((EditText) title.findViewById(R.id.titleEdit)).setText("香蜜花园 南北三房");
        title.findViewById(R.id.saveButton).performClick();
        HouseKit.result(edit, ask, title);
        tap(edit, "保存");
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // A successful save starts the house's MyHouseHomepageUI_. next() fails the test if no
        // such intent was started.
        next(edit, MyHouseHomepageUI_.class);
        JsonObject onServer = HouseRows.houses("13300000304").get(0);
        assertEquals("香蜜花园 南北三房", onServer.get("title").getAsString());
        assertEquals(330.0, onServer.get("saleTotalPrice").getAsDouble(), 0);
    }

    @Test
    public void editAClientHousesDescriptionAndRent() throws Exception {
        MainUI_ main = HouseKit.login("13300000305");
        long id = HouseRows.addHouse("13300000305", 2, 302, "车公庙公寓 一房", 4500);
        HouseKit.sync();
        Intent start = new Intent(main, EditClientHouseUI_.class)
                .putExtra("brokerHouse", NotificationService.getInstance(main).getBrokerHouse(id));
        EditClientHouseUI_ edit = Robolectric.buildActivity(EditClientHouseUI_.class, start).setup().get();
        // In this rent form the second input holds the monthly rent, shown as "4500".
        EditText price = edit.findViewById(R.id.input_second);
        assertEquals("4500", price.getText().toString());
        price.setText("4300");
        tap(edit, "描述");
        // Tapping 描述 opens HouseDescriptionUI_. The description it saves comes back through
        // HouseKit.result.
        Intent ask = next(edit, HouseDescriptionUI_.class);
        HouseDescriptionUI_ description = Robolectric.buildActivity(HouseDescriptionUI_.class, ask).setup().get();
        ((EditText) description.findViewById(R.id.descriptionEdit)).setText("家电齐全，近地铁");
        description.findViewById(R.id.saveButton).performClick();
        HouseKit.result(edit, ask, description);
        tap(edit, "保存");
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        JsonObject onServer = HouseRows.houses("13300000305").get(0);
        assertEquals("家电齐全，近地铁", onServer.get("description").getAsString());
        assertEquals(4300, onServer.get("rentTotalPrice").getAsInt());
    }

    @Test
    public void acceptAHouseAColleagueSharedThenClear() throws Exception {
        TestSupport.registerBroker("13300000396");
        MainUI_ main = HouseKit.login("13300000306");
        long theirs = HouseRows.addHouse("13300000396", 1, 303, "海湾明珠 海景两房", 420);
        // The colleague shares the house through the sendToBroker/single endpoint, with this
        // broker's server id as the only entry in brokerIdList.
        HouseRows.postAs("13300000396", "/rest/broker/house/sendToBroker/single", "houseId", String.valueOf(theirs),
                "brokerIdList", String.valueOf(TestSupport.server().store().byPhone("13300000306").id));
        HouseKit.sync();
        MessageSyncService threads = MessageSyncService.create(main);
        // The share screen is started with the first thread that the sync grouped under 207.
        AcceptShareHouseUI_.builder(main).putThread(threads.getThread(threads.getGroupedThreads(207).get(0).id)).start(121);
        AcceptShareHouseUI_ shared = Robolectric.buildActivity(AcceptShareHouseUI_.class, next(main, AcceptShareHouseUI_.class)).setup().get();
        ListView list = shared.findViewById(R.id.listView);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        // The shared house's price of 420 shows as "420万".
        assertEquals("420万", ((TextView) list.getChildAt(0).findViewById(R.id.accept_price)).getText().toString());
        HouseKit.syncAround(() -> tap(shared, "保存"));
        TestSupport.waitFor(() -> "已保存".equals(((TextView) list.getChildAt(0).findViewById(R.id.accept_to_marked)).getText().toString()));
        // Saving adds the house to this broker's houseList on the server with status 0.
        assertEquals(0, HouseRows.of("13300000306", "houseList").get(0).get("status").getAsInt());
        tap(shared, "清空");
        // 清空 asks for confirmation, and only 确定 in that dialog empties the list.
        HouseKit.tapDialog("确定");
        TestSupport.waitFor(() -> list.getChildCount() == 0);
    }
}
