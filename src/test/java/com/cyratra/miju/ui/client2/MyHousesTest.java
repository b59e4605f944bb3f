/*
 * Drives the main screen's house frames under Robolectric against the test server. Each test
 * builds a broker's houses as the editor does: it saves them through the sync service, uploads
 * them, and syncs again. It then opens a frame, finds the frame's resumed fragment and reads the
 * rows its adapter renders. Robolectric only records the screens the app starts, so the tests read
 * the recorded intent from the shadow activity and check its target and extras. Where a test goes
 * on, it builds the target itself. The helpers at the end turn lists and grids into plain text
 * rows so the assertions compare strings.
 */
package com.cyratra.miju.ui.client2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.model.RequirementModel;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.HouseFrameFragment;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.house.HouseByQueryUI_;
import com.cyratra.miju.ui.house.HousePhotoSeeUI_;
import com.cyratra.miju.ui.house.MyHouseHomepageUI_;
import com.cyratra.miju.ui.house.QueryType;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My houses on the main screen: the list of my sale houses, and the searches of my houses by
 * criteria, by estate and by tag. The houses are made as the house editor makes them (saved on
 * the phone, uploaded) and come back through the sync.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHousesTest {

    /**
     * The test server's store, read to check what the app sent, such as the isDelete flag on a
     * house row.
     */
    private final Store store = TestSupport.server().store();
    /**
     * One sync service for the application, used to save, upload and sync houses as the app does.
     */
    private final ServiceManager sync = ServiceManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void myHousesListOpenAndDelete() {
        // Of the broker's two sale houses and one rent house, the sale frame lists only the two
        // sale ones, each under its estate name.
        long broker = brokerWithHouses("13400000301");
        FragmentActivity main = openFrame(R.id.llSaleHouseAll);
        BrokerHouseListFragment list = child(main, BrokerHouseListFragment.class);
        TestSupport.waitFor(() -> rows(list.listView).size() == 2);
        // Sorted because the row order is the adapter's; the check is on which estates show.
        assertEquals(Arrays.asList("海湾明珠", "香蜜花园"), sorted(firstTexts(list.listView)));
        // The section counter on the house frame shows the same count of two.
        assertEquals("2", ((TextView) HouseFrameFragment.instance.getView().findViewById(R.id.sectionText)).getText().toString());

        // Row index and adapter position agree, so the index found by text is both the position to
        // click and the index into list.houses.
        int xiangmi = firstTexts(list.listView).indexOf("香蜜花园");
        list.listView.performItemClick(null, xiangmi, 0);
        // The house homepage receives the clicked house's id under brokerHouseId.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(MyHouseHomepageUI_.class.getName(), page.getComponent().getClassName());
        long houseId = list.houses.get(xiangmi).id;
        assertEquals(houseId, page.getLongExtra("brokerHouseId", 0));

        // A long press asks for confirmation, and the positive button deletes.
        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, xiangmi, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete completes off the test thread; the toast marks it done before the list is
        // read again.
        TestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("海湾明珠"), firstTexts(list.listView));
        for (JsonObject row : store.brokerRows(broker, "houseList")) {
            if (row.get("id").getAsLong() == houseId) {
                assertTrue(row.get("isDelete").getAsBoolean());
            }
        }
    }

    @Test
    public void myHousesComeInPagesOf21() throws InterruptedException {
        // A broker with no houses yet, so the list holds only the 23 houses saved below.
        TestSupport.registerBroker("13400000305");
        sync.syncData();
        // 23 houses make one full page of 21 plus 2 for the second page.
        for (int i = 0; i < 23; i++) {
            sync.saveBrokerHouse(house(1, 301, "房" + i, 300, ""));
            // A house saved on the phone takes minus the time in ms as its id.
            Thread.sleep(2);
        }
        BrokerHouseListFragment list = child(openFrame(R.id.llSaleHouseAll), BrokerHouseListFragment.class);
        // Before any pull, only the first page of 21 rows is loaded.
        TestSupport.waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 21);
        // The first swipe scrolls to the end of the list, the second pulls up for the next page.
        TestSupport.pull(list.listRefreshView, -600);
        TestSupport.pull(list.listRefreshView, -600);
        // The second page appends the remaining houses: 21 + 2 = 23.
        TestSupport.waitFor(() -> list.listView.getAdapter().getCount() == 23);
        // Back to the top, then a pull down reloads the first page alone.
        TestSupport.pull(list.listRefreshView, 600);
        TestSupport.pull(list.listRefreshView, 600);
        // The reload drops the second page, so the count falls back to 21.
        TestSupport.waitFor(() -> list.listView.getAdapter().getCount() == 21);
    }

    @Test
    public void searchMyHousesByCriteria() {
        brokerWithHouses("13400000302");
        FragmentActivity main = openFrame(R.id.llSaleHouseCriteria);
        HouseQueryFragment query = child(main, HouseQueryFragment.class);
        assertEquals("万元", query.priceUnitText.getText().toString());
        // Sorted because only the grid's choices are checked, not their order.
        assertEquals(Arrays.asList("不限", "蛇口", "香蜜湖"), sorted(firstTexts(query.districtGrid)));
        query.bedroom3Box.performClick();
        query.minPriceInput.setText("250");
        query.maxPriceInput.setText("350");
        // The district is picked by its text's position, as in the list tests.
        query.districtGrid.performItemClick(null, firstTexts(query.districtGrid).indexOf("香蜜湖"), 0);
        // The search button sits in the parent fragment's view, not the query fragment's.
        query.getParentFragment().getView().findViewById(R.id.primaryButton).performClick();

        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseByQueryUI_.class.getName(), search.getComponent().getClassName());
        // The form sends its filters as a RequirementModel. The ticked bedroom box becomes
        // bedrooms [3], the typed prices become 250.0 and 350.0, and the picked district becomes
        // its id string.
        assertEquals(QueryType.CRITERIA, search.getSerializableExtra("queryType"));
        assertEquals(TradeType.SALE, search.getSerializableExtra("saleRentType"));
        RequirementModel requirement = (RequirementModel) search.getSerializableExtra("requirementModel");
        assertEquals(Arrays.asList(3), requirement.bedrooms);
        assertEquals(250.0, requirement.minPrice, 0);
        assertEquals(350.0, requirement.maxPrice, 0);
        assertEquals("211", requirement.districtIds);
    }

    @Test
    public void browseMyHousesByEstateAndByTag() {
        brokerWithHouses("13400000303");
        FragmentActivity main = openFrame(R.id.llSaleHouseProperty);
        HouseListFragment estates = child(main, HouseListFragment.class);
        TestSupport.waitFor(() -> rows(estates.listView).size() == 2);
        // An estate row shows the name, a district line and the count of my houses there; 香蜜花园
        // holds one.
        assertTrue(rows(estates.listView).contains(Arrays.asList("香蜜花园", "福田-香蜜湖", "1")));
        estates.listView.performItemClick(null, firstTexts(estates.listView).indexOf("香蜜花园"), 0);
        Intent byEstate = shadowOf(main).getNextStartedActivity();
        assertEquals(QueryType.PROPERTY, byEstate.getSerializableExtra("queryType"));
        // Tapping an estate searches by property with that estate's id, 301, the id the 香蜜 house
        // was made with.
        assertEquals(301L, byEstate.getLongExtra("propertyId", 0));

        // The tag frame is opened from the same home fragment, without reopening the main screen.
        HomeFragment.instance.getView().findViewById(R.id.llSaleHouseTag).performClick();
        TestSupport.settle();
        TagStatisticsFragment tags = child(main, TagStatisticsFragment.class);
        // There are four rows: one per tag of the two sale houses, each on one house, plus a hint
        // row with no count. The rent house's tag does not appear, and the first house's
        // comma-joined tags count as two.
        TestSupport.waitFor(() -> rows(tags.listView).size() == 4);
        // Compared as strings of sorted rows, because each row is itself a list and the adapter's
        // order is not checked.
        assertEquals(sorted(Arrays.asList(Arrays.asList("海景", "1"), Arrays.asList("满五唯一", "1"), Arrays.asList("近地铁", "1"),
                Arrays.asList("点击标签查看房源"))).toString(), sorted(rows(tags.listView)).toString());
        tags.listView.performItemClick(null, firstTexts(tags.listView).indexOf("海景"), 0);
        Intent byTag = shadowOf(main).getNextStartedActivity();
        assertEquals(QueryType.TAG, byTag.getSerializableExtra("queryType"));
        // A tag tap searches by that tag's text.
        assertEquals("海景", byTag.getStringExtra("tag"));
    }

    @Test
    public void housePageShowsDetailsAndPhotoGroups() {
        TestSupport.registerBroker("13400000304");
        sync.syncData();
        // These tags are joined with 、 and the page shows them in tag1 and tag2.
        BrokerHouse bh = house(1, 301, "香蜜三房 南北通透", 300, "满五唯一、近地铁");
        House h = bh.houseInfo;
        h.constructionArea = 100;
        h.floor = 6;
        h.totalFloor = 19;
        PhotoTextGroup group = new PhotoTextGroup();
        group.description = "客厅朝南";
        Pic pic = new Pic();
        pic.guid = "guid-living";
        group.pics = new ArrayList<>(List.of(pic));
        h.photoTextList = new ArrayList<>(List.of(group));
        // The returned copy carries the id the phone gave the house, used below to open its page.
        bh = sync.saveBrokerHouse(bh);

        // Robolectric only records a started activity, so a bare host starts the page and the
        // recorded intent is then built into the real page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyHouseHomepageUI_.builder(host).setBrokerHouseId(bh.id).start();
        FragmentActivity page = Robolectric.buildActivity(MyHouseHomepageUI_.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        HouseInfoFragment details = child(page, HouseInfoFragment.class);
        assertEquals("香蜜三房 南北通透", details.titleText.getText().toString());
        // A price of 300 万 on 100 square metres gives 3,000,000 / 100 = 30000 元 per square metre.
        // The floor shows as floor/total, 6/19, and with two tags the third tag view is hidden.
        assertEquals("300.0万", details.priceText.getText().toString());
        assertEquals("30000元/平米", details.unitPriceText.getText().toString());
        assertEquals("6/19", details.floorText.getText().toString());
        assertEquals("满五唯一", details.tag1.getText().toString());
        assertEquals("近地铁", details.tag2.getText().toString());
        assertEquals(View.GONE, details.tag3.getVisibility());

        PhotoGroupFragment photos = child(page, PhotoGroupFragment.class);
        // The one photo group shows as one row whose only visible text is its description.
        assertEquals(Arrays.asList(Arrays.asList("客厅朝南")), rows(photos.photoList));
        // The row is rendered fresh from the adapter, and its first photo cell opens the photo
        // viewer at index 0 for this house.
        View row = photos.photoList.getAdapter().getView(0, null, photos.photoList);
        ((ViewGroup) row.findViewById(R.id.photogroup_row1)).getChildAt(0).performClick();
        Intent see = shadowOf(page).getNextStartedActivity();
        assertEquals(HousePhotoSeeUI_.class.getName(), see.getComponent().getClassName());
        assertEquals(bh.id, see.getLongExtra("brokerHouseId", 0));
        assertEquals(0, see.getIntExtra("index", -1));
    }

    /** A broker with two sale houses and one rent house. */
    private long brokerWithHouses(String phone) {
        long broker = TestSupport.registerBroker(phone);
        sync.syncData();
        // Made as the house editor makes them: saved on the phone, then uploaded.
        sync.uploadHouse(sync.saveBrokerHouse(house(1, 301, "香蜜三房", 300, "满五唯一,近地铁")));
        sync.uploadHouse(sync.saveBrokerHouse(house(1, 303, "海湾两房", 420, "海景")));
        sync.uploadHouse(sync.saveBrokerHouse(house(2, 302, "公寓一房", 4500, "拎包入住")));
        sync.doubleSync();
        // Returns the broker id from registration, used to read that broker's rows in the store.
        return broker;
    }

    /** A new house of mine (type 1 for sale, 2 for rent), not yet stored. */
    private static BrokerHouse house(int type, long propertyId, String title, double price, String tags) {
        BrokerHouse bh = new BrokerHouse();
        House h = new House();
        bh.houseInfo = h;
        h.type = type;
        // The type sets the sale and rent flags and picks the price field. Type 1 puts the price
        // in saleTotalPrice; type 2 puts it in rentTotalPrice cut to an int, so 4500.0 becomes
        // 4500.
        h.isSale = type == 1;
        h.isRent = type == 2;
        h.propertyId = propertyId;
        h.propertyType = 1;
        h.title = title;
        h.saleTotalPrice = type == 1 ? price : 0;
        h.rentTotalPrice = type == 2 ? (int) price : 0;
        h.tags = tags;
        bh.isDirty = 1;
        return bh;
    }

    /** Opens the main screen and taps one of its house frames. */
    private static FragmentActivity openFrame(int frameId) {
        FragmentActivity main = Robolectric.buildActivity(MainUI_.class).setup().get();
        // One settle before the tap lets the home fragment show its frames. The one after it lets
        // the opened fragment reach the resumed state that child looks for.
        TestSupport.settle();
        HomeFragment.instance.getView().findViewById(frameId).performClick();
        TestSupport.settle();
        return main;
    }

    /** The resumed fragment of the type among the main screen's fragments and their children. */
    private static <T> T child(FragmentActivity main, Class<T> type) {
        T found = find(main.getSupportFragmentManager().getFragments(), type);
        // A missing fragment fails the test with its type's name instead of a later
        // NullPointerException.
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return found;
    }

    /**
     * Searches depth-first in manager order and returns a resumed match at once; otherwise it
     * searches the resumed fragment's children. A null list counts as empty, and null or unresumed
     * fragments are skipped together with their children.
     */
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
            if (f != null && f.isResumed()) {
                T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager().getFragments(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts each row of the list or grid shows, in order. */
    private static List<List<String>> rows(android.widget.AbsListView list) {
        List<List<String>> rows = new ArrayList<>();
        // A null adapter gives no rows. Each row is a new view from getView with no recycled view,
        // so rows off the screen are read too.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getAdapter().getView(i, null, list), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static List<String> firstTexts(android.widget.AbsListView list) {
        List<String> first = new ArrayList<>();
        for (List<String> row : rows(list)) {
            // A row with no visible text yields an empty string, which keeps the list's indexes
            // aligned with adapter positions.
            first.add(row.isEmpty() ? "" : row.get(0));
        }
        return first;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view skips its whole subtree, so hidden tags or labels add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are kept. They come in depth-first order, so a row's leading label
        // is its first text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static <T> List<T> sorted(List<T> list) {
        // Sorts in place by toString, so lists of lists sort too; the caller's own list is changed
        // and returned.
        list.sort((a, b) -> a.toString().compareTo(b.toString()));
        return list;
    }
}
