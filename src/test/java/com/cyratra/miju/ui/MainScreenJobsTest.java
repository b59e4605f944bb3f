/*
 * Robolectric tests that drive the broker app's main activity against the test server store that
 * TestSupport provides. Each test registers a broker and may seed server messages or local
 * unsynced sale houses through ServiceManager, all before MainUI_ is built. It then clicks views
 * and polls with TestSupport.waitFor, because counts, lists and dialogs fill in asynchronously.
 * The helper open() builds whichever activity the caller started last from that same intent, and
 * frame() and shown() look fragments up by the tags MainUI gives them.
 */
package com.cyratra.miju.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.plugin.call.ui.ClientCallListUI_;
import com.cyratra.miju.plugin.question.ui.ClientQuestionListUI_;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.BaseService;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.client2.BrokerHouseListFragment;
import com.cyratra.miju.ui.house.DelegateHouseUI_;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;
import com.cyratra.miju.ui.house.RequirementUI_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the home menu's counts from the local data, the frames its entries open, the
 * settings screen, the update check and the broker profile.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /** The services keep the preferences of the first test's application (a JVM runs several tests). */
    @Before
    public void freshStart() {
        BaseService.prefs = MBApplication.getInstance().prefs;
    }

    /**
     * The home menu shows one unread client message and one local sale house, and each tile opens
     * a frame tagged with the frame's name, plus SALE or RENT for the house tiles.
     */
    @Test
    public void homeMenuCountsAndFrames() {
        String phone = "13200000021";
        // The returned broker id is the recipient of the client's message below, which makes the
        // home counter and badge read +1.
        long id = TestSupport.registerBroker(phone);
        Store store = TestSupport.server().store();
        long client = store.addClient("13200000022", "客户乙");
        store.clientMessage(client, id, "您好，香蜜花园还有三房吗？");
        // One dirty sale house yields sale count 1, rent count 0 and the "1套" sync notice asserted
        // below.
        synced().saveBrokerHouse(localSaleHouse(300));

        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        HomeFragment home = HomeFragment.instance;
        // The counter is the wait condition because it loads last of these; the text asserts after
        // it rely on the same load having finished.
        TestSupport.waitFor(() -> "+1".equals(text(home.counterText)));
        // The generated name ends in the phone's last four digits, 0021.
        assertEquals("经纪人0021", text(home.nameText));
        assertEquals("未认证", text(home.authStatusText));
        assertEquals("1", text(home.saleCountText));
        assertEquals("0", text(home.rentCountText));
        assertEquals("你有1套房源需要同步", text(home.syncInfoText));
        assertEquals("+1", text(home.badgeText));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // tiles and frames are parallel arrays: clicking tiles[i] must make frames[i] the current
        // tag, so both must keep the same length and order.
        int[] tiles = {R.id.flMyClient, R.id.flFind, R.id.llSaleHouseAll, R.id.llSaleHouseTag,
                R.id.llSaleHouseProperty, R.id.llSaleHouseCriteria, R.id.llRentHouseAll, R.id.llRentHouseTag,
                R.id.llRentHouseProperty, R.id.llRentHouseCriteria, R.id.flMsg};
        String[] frames = {"ClientFrame", "FindFrame", "HouseFrameSALE", "HouseTagQueryBaseFrameSALE",
                "HouseQueryPropertyFrameSALE", "HouseQueryReqFrameSALE", "HouseFrameRENT", "HouseTagQueryBaseFrameRENT",
                "HouseQueryPropertyFrameRENT", "HouseQueryReqFrameRENT", "MsgFrame"};
        for (int i = 0; i < tiles.length; i++) {
            // The lambda needs an effectively final copy of the tag; i changes on each pass and
            // cannot be captured.
            String frame = frames[i];
            main.findViewById(tiles[i]).performClick();
            // Matching the tag alone is not enough; shown() also needs the fragment added, not
            // hidden and with a view, so the next click lands on a settled screen.
            TestSupport.waitFor(() -> frame.equals(main.getCurrentTag()) && shown(main, frame));
        }
        // Both house frames are still found by tag after the loop, so their counts can be read:
        // the one sale house gives "1" and rent gives "0".
        assertEquals("1", text(((HouseFrameFragment) frame(main, "HouseFrameSALE")).countText));
        assertEquals("0", text(((HouseFrameFragment) frame(main, "HouseFrameRENT")).countText));
        main.findViewById(R.id.llTenant).performClick();
        // llTenant opens FindFrame on its third page, index 2.
        TestSupport.waitFor(() -> "FindFrame".equals(main.getCurrentTag()) && FindFragment.instance.viewPager.getCurrentItem() == 2);
    }

    /** The home menu's other entries: adding a house, delegated houses, questions, calls. */
    @Test
    public void homeMenuEntriesOpenTheirScreens() {
        TestSupport.registerBroker("13200000029");
        synced();
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        // The menu entries are only clicked once the home fragment has its account.
        TestSupport.waitFor(() -> HomeFragment.instance.account != null);

        main.findViewById(R.id.ibAddSaleHouse).performClick();
        // getNextStartedActivity removes the intent it returns, so each check reads the intent
        // started by the click just before it.
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseEditUI_.class.getName(), add.getComponent().getClassName());
        assertEquals(TradeType.SALE, add.getSerializableExtra("saleRentType"));
        assertEquals(HouseEditState.ADD, add.getSerializableExtra("state"));

        main.findViewById(R.id.llSaleDelegateHouse).performClick();
        Intent delegated = shadowOf(main).getNextStartedActivity();
        assertEquals(DelegateHouseUI_.class.getName(), delegated.getComponent().getClassName());
        // The default 0 makes the assert fail if the extra is missing.
        assertEquals(6, delegated.getIntExtra("type", 0));

        main.findViewById(R.id.llQuestion).performClick();
        assertEquals(ClientQuestionListUI_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.llCall).performClick();
        assertEquals(ClientCallListUI_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The sale houses frame: its sort and display sheets, adding a house, the clients' requirements. */
    @Test
    public void saleFrameSortsAndShowsTheHouses() {
        TestSupport.registerBroker("13200000030");
        ServiceManager sync = synced();
        // Two prices, 300 and 420, let the sort order be read from the list.
        sync.saveBrokerHouse(localSaleHouse(300));
        sync.saveBrokerHouse(localSaleHouse(420));
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        main.findViewById(R.id.llSaleHouseAll).performClick();
        // Waiting for houses to be non-null also keeps prices() from reading a list that has not
        // loaded.
        TestSupport.waitFor(() -> "HouseFrameSALE".equals(main.getCurrentTag()) && HouseFrameFragment.instance.listFragment.houses != null);
        BrokerHouseListFragment list = HouseFrameFragment.instance.listFragment;

        main.findViewById(R.id.filterButton).performClick();
        // In the sheet opened by filterButton, thirdButton orders by price ascending (300, 420)
        // and secondButton descending (420, 300).
        ShadowDialog.getLatestDialog().findViewById(R.id.thirdButton).performClick();
        TestSupport.waitFor(() -> prices(list).equals(Arrays.asList(300.0, 420.0)));
        main.findViewById(R.id.filterButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.secondButton).performClick();
        TestSupport.waitFor(() -> prices(list).equals(Arrays.asList(420.0, 300.0)));

        main.findViewById(R.id.sortButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.firstButton).performClick();
        // sortButton's firstButton switches the list to its photo grid view.
        TestSupport.waitFor(() -> list.getView().findViewById(R.id.photo_grid_refresh_view).getVisibility() == View.VISIBLE);

        // rightText on this frame opens the house editor for a sale, like the home screen's add
        // button.
        main.findViewById(R.id.rightText).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseEditUI_.class.getName(), add.getComponent().getClassName());
        assertEquals(TradeType.SALE, add.getSerializableExtra("saleRentType"));
        main.findViewById(R.id.requirementButton).performClick();
        Intent requirement = shadowOf(main).getNextStartedActivity();
        assertEquals(RequirementUI_.class.getName(), requirement.getComponent().getClassName());
    }

    /**
     * Collects saleTotalPrice in the list's current order, so comparing with a fixed list checks
     * the sort.
     */
    private static List<Double> prices(BrokerHouseListFragment list) {
        List<Double> prices = new ArrayList<>();
        for (BrokerHouse house : list.houses) {
            prices.add(house.houseInfo.saleTotalPrice);
        }
        return prices;
    }

    /** The sync tip uploads the house added offline and then tells when the last sync succeeded. */
    @Test
    public void syncTipUploadsTheLocalHouse() {
        TestSupport.registerBroker("13200000028");
        ServiceManager sync = synced();
        // lId is the local id; it is kept so the house can be found again after upload gives it a
        // server id.
        long localId = sync.saveBrokerHouse(localSaleHouse(300)).lId;
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        HomeFragment home = HomeFragment.instance;
        TestSupport.waitFor(() -> "你有1套房源需要同步".equals(text(home.syncInfoText)));
        // Tapping the tip uploads the dirty house; when the upload succeeds the text switches to
        // the last sync time.
        main.findViewById(R.id.llTip).performClick();
        TestSupport.waitFor(() -> text(home.syncInfoText).startsWith("上次同步成功："));
        // After the upload no dirty houses remain, the sale count stays 1 instead of doubling, and
        // the local row now carries a positive server id.
        assertEquals(0, sync.countDirtyBrokerHouses());
        assertEquals("1", text(home.saleCountText));
        assertTrue(sync.findBrokerHouseByLocalId(localId).id > 0);
    }

    /** An older install: the check at the main screen's start offers the server's latest version. */
    @Test
    public void updateCheckOffersTheNewVersion() {
        TestSupport.registerBroker("13200000023");
        // 1.0.0 is below the server's latest release, whose file name shows 1.0.1, but not below
        // the lowest supported version.
        MBApplication.getInstance().appVersion = "1.0.0";
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检查到新版本", shadowOf(offer).getTitle().toString());
        assertEquals("修复若干问题", shadowOf(offer).getMessage().toString());
        // A visible negative button lets the user decline an optional update.
        assertEquals(View.VISIBLE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button starts the download asynchronously as an ACTION_VIEW intent for the
        // file's URL.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/ba-1.0.1.apk"));
    }

    /** An install below the server's lowest supported version must update: no cancel button. */
    @Test
    public void updateCheckForcesAnUnsupportedVersion() {
        TestSupport.registerBroker("13200000024");
        // 0.9.0 falls below the lowest supported version, so the offer has no negative button and
        // cannot be cancelled.
        MBApplication.getInstance().appVersion = "0.9.0";
        Robolectric.buildActivity(MainUI_.class).setup();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检查到新版本", shadowOf(offer).getTitle().toString());
        assertEquals(View.GONE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(offer).isCancelable());
    }

    /**
     * The settings screen shows the auth and balance hints and a new-version marker, toggles the
     * address book setting, clears messages, and opens the profile and credit screens.
     */
    @Test
    public void settingsScreen() {
        long id = TestSupport.registerBroker("13200000025");
        Store store = TestSupport.server().store();
        store.clientMessage(store.addClient("13200000026", "客户丙"), id, "周末看房");
        synced();
        // Setting the package's versionName to 1.0.0 is what makes the ivNew marker appear once
        // the version check returns.
        shadowOf(MBApplication.getInstance().getPackageManager())
                .getInternalMutablePackageInfo(MBApplication.getInstance().getPackageName()).versionName = "1.0.0";
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        // Waiting for the badge proves the client's message is stored locally before it is
        // cleared.
        TestSupport.waitFor(() -> "+1".equals(text(HomeFragment.instance.badgeText)));
        main.findViewById(R.id.settingBtn).performClick();
        SettingUI settings = open(main, SettingUI_.class);
        assertEquals("未认证", ((TextView) settings.findViewById(R.id.ivAuth)).getHint().toString());
        assertEquals("剩余0个", ((TextView) settings.findViewById(R.id.tvJuNum)).getHint().toString());
        TestSupport.waitFor(() -> settings.findViewById(R.id.ivNew).getVisibility() == View.VISIBLE);

        // One tap flips the view's selected state; the stored preference then equals the old
        // selected value, the opposite of what the view shows.
        boolean selected = settings.findViewById(R.id.tvAddressBook).isSelected();
        settings.findViewById(R.id.llAddressBook).performClick();
        assertEquals(!selected, settings.findViewById(R.id.tvAddressBook).isSelected());
        assertEquals(selected, MBApplication.getInstance().prefs.isOpenAddressBook().get());

        settings.findViewById(R.id.llEmptyMsg).performClick();
        // In this confirmation dialog btn_negative is the button that clears the messages.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        TestSupport.waitFor(() -> "清空消息成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing leaves the broker with no unread threads.
        assertEquals(0, MessageSyncService.create(settings).countUnreadThreads(id));

        settings.findViewById(R.id.ivHeadIcon).performClick();
        open(settings, BrokerProfileUI_.class);
        settings.findViewById(R.id.llAuth).performClick();
        open(settings, CreditUI_.class);
        // Opening the credit screen finishes the settings screen, while opening the profile does
        // not.
        assertTrue(settings.isFinishing());
    }

    /**
     * The broker profile shows the name, company, house counts and auth status, has one page per
     * tab button, and opens the credit screen from the auth text.
     */
    @Test
    public void brokerProfileScreen() {
        TestSupport.registerBroker("13200000027");
        synced().saveBrokerHouse(localSaleHouse(300));
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        // The sale count is awaited so the profile opens with the local house already counted.
        TestSupport.waitFor(() -> "1".equals(text(HomeFragment.instance.saleCountText)));
        main.findViewById(R.id.ivHeadPhoto).performClick();
        BrokerProfileUI profile = open(main, BrokerProfileUI_.class);
        assertEquals("经纪人0027", text(profile.userNameText));
        // The company and store name come from the broker TestSupport registers.
        assertEquals("深圳市安家房产经纪有限公司-福田店", text(profile.companyNameText));
        assertEquals("1", text(profile.saleCountText));
        assertEquals("0", text(profile.rentCountText));
        assertEquals("未认证", text(profile.authStatusText));
        assertEquals(profile.tabButtons.size(), profile.viewPager.getAdapter().getCount());
        profile.authStatusText.performClick();
        open(profile, CreditUI_.class);
        assertTrue(profile.isFinishing());
    }

    /**
     * Takes and removes the caller's last started intent, checks its class, and builds that
     * activity from it so its extras carry over; it throws if the caller started nothing.
     */
    private static <T extends Activity> T open(Activity caller, Class<T> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns null for a frame that has never been added under that tag.
     */
    private static Fragment frame(MainUI main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static boolean shown(MainUI main, String tag) {
        Fragment f = frame(main, tag);
        // A fragment counts as shown only when it is added, not hidden and has a view.
        return f != null && f.isAdded() && !f.isHidden() && f.getView() != null;
    }

    /** The server's data and the base data on the phone, as a finished sync leaves them. */
    private static ServiceManager synced() {
        // Runs doubleSync and then syncData in that order, and returns the same manager for saving
        // and counting houses.
        ServiceManager sync = ServiceManager.getInstance(MBApplication.getInstance());
        sync.doubleSync();
        sync.syncData();
        return sync;
    }

    /** A sale house the broker added without a network: saved locally and waiting for a sync. */
    private static BrokerHouse localSaleHouse(double price) {
        BrokerHouse bh = new BrokerHouse();
        bh.houseType = 1;
        // isDirty 1 is what the sync notice counts and what countDirtyBrokerHouses reports until
        // the house is uploaded.
        bh.isDirty = 1;
        bh.houseInfo = new House();
        bh.houseInfo.isSale = true;
        bh.houseInfo.propertyId = 301;
        bh.houseInfo.title = "香蜜花园 三房";
        bh.houseInfo.bedroom = 3;
        bh.houseInfo.constructionArea = 89;
        // The price is the only value that varies, which lets the sort test tell two otherwise
        // equal houses apart.
        bh.houseInfo.saleTotalPrice = price;
        return bh;
    }

    /**
     * Converts the CharSequence so it can be compared with String literals.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }
}
