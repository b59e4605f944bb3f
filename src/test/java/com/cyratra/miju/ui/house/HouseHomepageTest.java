/*
 * Drives a broker's own house screens under Robolectric with native graphics. Each test logs a
 * broker in, adds a house row on the test server and syncs it to the phone. It then opens the
 * house homepage and the screens that follow. Taps go by visible text through HouseKit, and each
 * later screen is built from the intent that next returns for the current one. Results are checked
 * on what the app shows and on the server rows read through HouseRows.
 */
package com.cyratra.miju.ui.house;

import static com.cyratra.miju.ui.house.HouseKit.next;
import static com.cyratra.miju.ui.house.HouseKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.cache.DatabaseHelper;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.server.HouseRows;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** A broker's own house: its homepage, sending and sharing it, its tags (jobs J6 to J12). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseHomepageTest {

    @Test
    public void homepageShowsTheHouseAndMakesAShortcut() throws Exception {
        MainUI_ main = HouseKit.login("13300000201");
        long id = HouseRows.addHouse("13300000201", 1, 301, "香蜜花园 三房", 300, "p201a");
        HouseKit.sync();
        MyHouseHomepageUI_ page = homepage(main, id);
        // The title shows the estate name 香蜜花园 while the house title is 香蜜花园 三房.
        assertEquals("香蜜花园", ((TextView) page.findViewById(R.id.mhh_title)).getText().toString());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.mhh_tabs)).getChildAt(0);
        // The first tab's text colour differs from the second's, marking it as the shown tab.
        assertEquals(0xff2d8ce8, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertEquals(0xff333333, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        TestSupport.screenshot(page, "house-homepage");
        tap(page, "更多");
        HouseKit.tapDialog("添加到桌面");
        // The tap returns at once: the icon is fetched off the UI thread, and the shortcut follows.
        assertTrue(shortcuts().isEmpty());
        TestSupport.waitFor(() -> shortcuts().size() == 1);
        // The shortcut carries a Bitmap icon and an intent that reopens this house's homepage. Its
        // label is the estate name's first two characters plus the price: 香蜜 + 300万.
        Intent shortcut = shortcuts().get(0);
        assertTrue(shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON) instanceof Bitmap);
        assertEquals("香蜜 300万", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent open = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(id, open.getLongExtra("brokerHouseId", 0));

        // An estate name of one character is the whole prefix.
        RuntimeExceptionDao<Property, Long> estates = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .getRuntimeExceptionDao(Property.class);
        // Renaming estate 301 to one character changes the label's prefix to that character.
        Property estate = estates.queryForId(301L);
        estate.setName("瑞");
        estates.update(estate);
        tap(homepage(main, id), "更多");
        HouseKit.tapDialog("添加到桌面");
        // Shortcut broadcasts accumulate, so the new one is at index 1.
        TestSupport.waitFor(() -> shortcuts().size() == 2);
        assertEquals("瑞 300万", shortcuts().get(1).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // The estate gets its name back after the check.
        estate.setName("香蜜花园");
        estates.update(estate);
    }

    @Test
    public void sendScreenTextsTheLinkAndAsksForCertification() throws Exception {
        MainUI_ main = HouseKit.login("13300000202");
        long id = HouseRows.addHouse("13300000202", 1, 301, "香蜜花园 三房", 300);
        HouseKit.sync();
        BrokerHouseSendUI_ send = sendScreen(main, id);
        assertEquals("香蜜花园", ((TextView) send.findViewById(R.id.tvPropertyName)).getText().toString());
        tap(send, "短信发送链接");
        // The SMS app is started for a result, with the house's /h/ link in sms_body.
        Intent sms = shadowOf(send).getNextStartedActivityForResult().intent;
        assertTrue(sms.getStringExtra("sms_body").contains("/h/" + id));
        // Without certification, sending to a client asks to certify first and leads to the credit
        // screen.
        tap(send, "发送给我的客户");
        HouseKit.tapDialog("立即认证");
        next(send, CreditUI_.class);
    }

    @Test
    public void sendHouseToMyClientDespiteTheMismatch() throws Exception {
        MainUI_ main = HouseKit.login("13300000203");
        long id = HouseRows.addHouse("13300000203", 1, 301, "香蜜花园 三房", 300);
        // The client wants estate 301 at 500 to 800 万, above this house's 300, which brings the
        // mismatch warning.
        long client = TestSupport.server().store().addClient("13300000293", "买家小李");
        TestSupport.server().store().clientRequirement(client, 1, 301, 500, 800, "");
        HouseKit.certify("13300000203");
        // The broker follows the client so the client appears in the list of clients to send to.
        ConfigService.getInstance(main).followClient(client, null);
        HouseKit.sync();
        BrokerHouseSendUI_ send = sendScreen(main, id);
        tap(send, "发送给我的客户");
        SendHouseToCustomerUI_ clients = Robolectric.buildActivity(SendHouseToCustomerUI_.class,
                next(send, SendHouseToCustomerUI_.class)).setup().get();
        ListView list = clients.findViewById(R.id.simple_grid_content);
        // Selects the first client row before sending.
        list.performItemClick(list.getChildAt(0), 0, 0);
        tap(clients, "发送");
        AlertDialog mismatch = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该房源不满足客户的需求，你确定要发送这套房源吗？", shadowOf(mismatch).getMessage().toString());
        mismatch.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(clients::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The sent house is recorded once, pointing at the client through relUserId.
        List<JsonObject> sent = HouseRows.of("13300000203", "houseSendingList");
        assertEquals(1, sent.size());
        assertEquals(client, sent.get(0).get("relUserId").getAsLong());
    }

    @Test
    public void sendHouseToAColleague() throws Exception {
        // The colleague is registered first so that the phone search below can find them.
        TestSupport.registerBroker("13300000294");
        MainUI_ main = HouseKit.login("13300000204");
        long id = HouseRows.addHouse("13300000204", 1, 301, "香蜜花园 三房", 300);
        HouseKit.certify("13300000204");
        HouseKit.sync();
        BrokerHouseSendUI_ send = sendScreen(main, id);
        tap(send, "发送给同事");
        SendHouseBrokerUI_ brokers = Robolectric.buildActivity(SendHouseBrokerUI_.class,
                next(send, SendHouseBrokerUI_.class)).setup().get();
        ListView list = brokers.findViewById(R.id.list_view);
        ((EditText) brokers.findViewById(R.id.phone_input)).setText("13300000294");
        // The typed phone narrows the list to the one colleague.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        tap(brokers, "发送");
        TestSupport.waitFor(brokers::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The colleague receives a copy of the house, and the sender's workmate list gains one
        // entry.
        List<JsonObject> shared = HouseRows.of("13300000294", "houseList");
        assertEquals(1, shared.size());
        assertEquals("香蜜花园 三房", shared.get(0).getAsJsonObject("houseInfo").get("title").getAsString());
        assertEquals(1, HouseRows.of("13300000204", "workmateList").size());
    }

    @Test
    public void shareHouseToWeiboOnceBound() throws Exception {
        MainUI_ main = HouseKit.login("13300000205");
        long id = HouseRows.addHouse("13300000205", 1, 301, "香蜜花园 三房", 300, "p205a");
        HouseKit.sync();
        BrokerHouseSendUI_ send = sendScreen(main, id);
        tap(send, "分享到新浪微博");
        ShareHouseToFriendsUI_ share = Robolectric.buildActivity(ShareHouseToFriendsUI_.class,
                next(send, ShareHouseToFriendsUI_.class)).setup().get();
        String text = ((TextView) share.findViewById(R.id.house_info)).getText().toString();
        // The share text begins with estate, layout, area and price, and it carries the house
        // link.
        assertTrue(text, text.startsWith("香蜜花园，2房1厅，80平米，300万") && text.contains("/h/" + id));
        share.findViewById(R.id.share).performClick();
        // Without a bound Weibo account the share stops at a toast. Binding on the server and
        // syncing lets the same tap post.
        assertEquals("请先绑定微博!", ShadowToast.getTextOfLatestToast());
        HouseRows.bindWeibo("13300000205");
        HouseKit.sync();
        share.findViewById(R.id.share).performClick();
        TestSupport.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(share.isFinishing());
        // The posted status must equal the shown share text.
        TestSupport.waitFor(() -> HouseRows.weiboStatuses().contains(text));
    }

    @Test
    public void editTheHouseTags() throws Exception {
        MainUI_ main = HouseKit.login("13300000206");
        long id = HouseRows.addHouse("13300000206", 1, 301, "香蜜花园 三房", 300);
        HouseKit.sync();
        EditLabelsUI_ tags = tagScreen(main, id);
        tap(tags, "确定");
        // Confirming with no tag ticked is refused.
        assertEquals("请至少选择一个标签", ShadowToast.getTextOfLatestToast());
        tap(tags, "急推");
        // After the confirm inside syncAround, the server's first house carries the single ticked
        // tag.
        HouseKit.syncAround(() -> tap(tags, "确定"));
        assertEquals("急推", HouseRows.houses("13300000206").get(0).get("tags").getAsString());
        next(tags, MyHouseHomepageUI_.class);
    }

    @Test
    public void createACustomTagAndTickIt() throws Exception {
        MainUI_ main = HouseKit.login("13300000207");
        long id = HouseRows.addHouse("13300000207", 1, 301, "香蜜花园 三房", 300);
        HouseKit.sync();
        EditLabelsUI_ tags = tagScreen(main, id);
        GridView grid = tags.findViewById(R.id.tags_list);
        // The first grid cell's image opens the screen for a new tag.
        grid.getChildAt(0).findViewById(R.id.house_tag_pic).performClick();
        Intent add = next(tags, AddHouseTagUI_.class);
        AddHouseTagUI_ create = Robolectric.buildActivity(AddHouseTagUI_.class, add).setup().get();
        EditText name = create.findViewById(R.id.tagEditText);
        tap(create, "保存");
        // Empty names are refused, and so are names over 10 characters, such as the
        // eleven-character one below.
        assertEquals("房源标签不能空", ShadowToast.getTextOfLatestToast());
        name.setText("一二三四五六七八九十一");
        tap(create, "保存");
        assertEquals("标签字数长度不能超过10个汉字", ShadowToast.getTextOfLatestToast());
        name.setText("学区房");
        tap(create, "保存");
        // A valid name is saved to the server's tag list, and the create screen closes.
        TestSupport.waitFor(create::isFinishing);
        assertEquals("保存房源标签成功", ShadowToast.getTextOfLatestToast());
        assertEquals("学区房", HouseRows.of("13300000207", "houseTagList").get(0).get("name").getAsString());
        // Once the create screen's result is handed back, the new tag appears on the tag screen
        // and can be ticked.
        HouseKit.result(tags, add, create);
        tap(tags, "学区房");
        HouseKit.syncAround(() -> tap(tags, "确定"));
        assertEquals("学区房", HouseRows.houses("13300000207").get(0).get("tags").getAsString());
    }

    /**
     * Homepage, then 更多 and 编辑标签, gives the tag editor built from the intent the homepage started.
     */
    private static EditLabelsUI_ tagScreen(MainUI_ main, long id) {
        MyHouseHomepageUI_ page = homepage(main, id);
        tap(page, "更多");
        HouseKit.tapDialog("编辑标签");
        return Robolectric.buildActivity(EditLabelsUI_.class, next(page, EditLabelsUI_.class)).setup().get();
    }

    /**
     * Opens the send screen through the homepage's 发送 button.
     */
    private static BrokerHouseSendUI_ sendScreen(MainUI_ main, long id) {
        MyHouseHomepageUI_ page = homepage(main, id);
        tap(page, "发送");
        return Robolectric.buildActivity(BrokerHouseSendUI_.class, next(page, BrokerHouseSendUI_.class)).setup().get();
    }

    /** The launcher shortcut requests broadcast so far, oldest first. */
    private static List<Intent> shortcuts() {
        // Kept in broadcast order and limited to the launcher's install-shortcut action.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).collect(Collectors.toList());
    }

    private static MyHouseHomepageUI_ homepage(MainUI_ main, long id) {
        // The intent comes from the page's generated builder, and the page is built directly and
        // settled before use.
        Intent intent = MyHouseHomepageUI_.builder(main).setBrokerHouseId(id).getIntent();
        MyHouseHomepageUI_ page = Robolectric.buildActivity(MyHouseHomepageUI_.class, intent).setup().get();
        TestSupport.settle();
        return page;
    }
}
