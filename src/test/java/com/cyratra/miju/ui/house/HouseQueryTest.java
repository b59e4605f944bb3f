/*
 * Drives the house-finding screens end to end under Robolectric against the test server. Each test
 * logs a broker in through HouseKit, seeds houses with HouseRows, syncs, then starts a screen and
 * polls its adapters, views or toasts with TestSupport.waitFor. Each next screen is built from the
 * intent the previous activity queued, taken with HouseKit.next, so a step only works once the
 * prior tap has started something. Server-side effects are checked straight through HouseRows, and
 * screen results go back to their callers through HouseKit.result.
 */
package com.cyratra.miju.ui.house;

import static com.cyratra.miju.ui.house.HouseKit.next;
import static com.cyratra.miju.ui.house.HouseKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.app.ServerAddress;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.server.HouseRows;
import com.cyratra.miju.ui.MainUI_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Finding houses: lists by estate, tag or criteria, the criteria screen, house import, the estate tab (J19 to J22). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseQueryTest {

    @Test
    public void listAnEstatesHousesSortSwitchAndDelete() throws Exception {
        MainUI_ main = HouseKit.login("13300000401");
        // Two houses sit on estate 301 (prices 260 and 480) and one on 303, so the estate-301
        // query below must list exactly two.
        long cheap = HouseRows.addHouse("13300000401", 1, 301, "香蜜花园 小两房", 260);
        long dear = HouseRows.addHouse("13300000401", 1, 301, "香蜜花园 大三房", 480);
        HouseRows.addHouse("13300000401", 1, 303, "海湾明珠 两房", 420);
        // Sync runs after seeding so the rows just added on the server reach the app before the
        // query screen loads.
        HouseKit.sync();
        HouseByQueryUI_.newIntentBuilder(main).withQueryType(QueryType.PROPERTY).withSaleRentType(TradeType.SALE)
                .withPropertyId(301).start();
        // The builder only queues the intent on main; next takes it back out and Robolectric
        // builds it into a live activity.
        HouseByQueryUI_ found = Robolectric.buildActivity(HouseByQueryUI_.class, next(main, HouseByQueryUI_.class)).setup().get();
        GridView grid = found.findViewById(R.id.grid);
        // The grid fills asynchronously, so the test polls until the adapter exists and holds the
        // two estate-301 houses.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        tap(found, "排序");
        HouseKit.tapDialog("总价从高到低");
        // Sorting by total price from high to low puts 480 ahead of 260, so the first item must be
        // the "dear" house.
        TestSupport.waitFor(() -> ((BrokerHouse) grid.getAdapter().getItem(0)).id == dear);
        tap(found, "显示");
        HouseKit.tapDialog("摘要模式");
        ListView list = found.findViewById(R.id.list);
        // Summary mode swaps the grid for the list view, so later steps work on list and not grid.
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && grid.getVisibility() == View.GONE);
        // A long press on row 0 (the dearest house after the sort) opens the delete confirmation,
        // whose positive button is pressed next.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
        // The list drops to one row, and the broker's server rows fall from three to two because
        // the estate-303 house is untouched.
        assertEquals(2, HouseRows.houses("13300000401").size());
        // Tapping the remaining row must open that house's homepage.
        list.performItemClick(list.getChildAt(0), 0, 0);
        next(found, MyHouseHomepageUI_.class);

        // The tag is set through the REST endpoint directly, and synced, so the tag query should
        // return only the cheap house.
        HouseRows.postAs("13300000401", "/rest/broker/house/tag/update", "houseId", String.valueOf(cheap), "tags", "急推");
        HouseKit.sync();
        HouseByQueryUI_.newIntentBuilder(main).withQueryType(QueryType.TAG).withSaleRentType(TradeType.SALE).withTag("急推").start();
        HouseByQueryUI_ tagged = Robolectric.buildActivity(HouseByQueryUI_.class, next(main, HouseByQueryUI_.class)).setup().get();
        GridView taggedGrid = tagged.findViewById(R.id.grid);
        TestSupport.waitFor(() -> taggedGrid.getAdapter() != null && taggedGrid.getAdapter().getCount() == 1);
        assertEquals(cheap, ((BrokerHouse) taggedGrid.getAdapter().getItem(0)).id);
    }

    @Test
    public void searchHousesByCriteria() throws Exception {
        MainUI_ main = HouseKit.login("13300000402");
        HouseRows.addHouse("13300000402", 1, 301, "香蜜花园 小两房", 260);
        HouseRows.addHouse("13300000402", 1, 301, "香蜜花园 大三房", 480);
        // Prices 260, 480 and 300: only 300 lies inside the 280 to 400 range typed below, so the
        // search must return just this house.
        long bay = HouseRows.addHouse("13300000402", 1, 303, "海湾明珠 两房", 300);
        HouseKit.sync();
        RequirementUI_.intentBuilder(main).withSaleRentType(TradeType.SALE).start();
        RequirementUI_ criteria = Robolectric.buildActivity(RequirementUI_.class, next(main, RequirementUI_.class)).setup().get();
        // For a sale search the price unit label reads in units of ten thousand yuan.
        assertEquals("万元", ((TextView) criteria.findViewById(R.id.unitLabel)).getText().toString());
        criteria.findViewById(R.id.bedroom2Check).performClick();
        ((EditText) criteria.findViewById(R.id.minPriceInput)).setText("280");
        ((EditText) criteria.findViewById(R.id.maxPriceInput)).setText("400");
        tap(criteria, "搜索");
        // The search intent is kept because HouseKit.result needs it to route the result screen's
        // outcome back to the criteria screen.
        Intent search = next(criteria, HouseByQueryUI_.class);
        HouseByQueryUI_ found = Robolectric.buildActivity(HouseByQueryUI_.class, search).setup().get();
        GridView grid = found.findViewById(R.id.grid);
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        assertEquals(bay, ((BrokerHouse) grid.getAdapter().getItem(0)).id);
        // Backing out of the results hands their result to the criteria screen, which must then
        // finish itself.
        found.onBackPressed();
        HouseKit.result(criteria, search, found);
        assertTrue(criteria.isFinishing());
    }

    /** The listing site's agent 70001 has the phone 13800000001 (the server's seed); he has no sale houses yet. */
    @Test
    public void importHousesFromTheListingSite() throws Exception {
        MainUI_ main = HouseKit.login("13800000001");
        // This broker has no sale houses, so opening the full sale list leads to the house-move
        // screen with its empty prompt.
        main.findViewById(R.id.llSaleHouseAll).performClick();
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        HouseMoveUI_ move = Robolectric.buildActivity(HouseMoveUI_.class, next(main, HouseMoveUI_.class)).setup().get();
        assertEquals("你还没有二手房哦", ((TextView) move.findViewById(R.id.tvTl)).getText().toString());
        TestSupport.screenshot(move, "house-move");
        tap(move, "开始搬家");
        TestSupport.waitFor(() -> shadowOf(move).peekNextStartedActivityForResult() != null);
        Intent begin = next(move, HouseMoveStartUI_.class);
        // With the listing site out of reach, the failure is told and not taken for zero houses.
        String server = System.getProperty(ServerAddress.PROPERTY);
        // Loopback port 1 refuses connections, so loading the move count fails; the original
        // address is put back once the network-error toast has shown.
        System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:1");
        HouseMoveStartUI_ offline = Robolectric.buildActivity(HouseMoveStartUI_.class, begin).setup().get();
        TestSupport.waitFor(() -> "网络不给力，请稍后重试.".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty(ServerAddress.PROPERTY, server);
        // After the failure the count view stays empty and does not read as zero houses.
        assertEquals("", ((TextView) offline.findViewById(R.id.tvMoveHouseCount)).getText().toString());
        // A second screen is built from the same intent, now with the real server address.
        HouseMoveStartUI_ moving = Robolectric.buildActivity(HouseMoveStartUI_.class, begin).setup().get();
        TextView summary = moving.findViewById(R.id.tvMoveHouseCount);
        TestSupport.waitFor(() -> "匹配到你的搜房账号有2套二手房，是否一键搬家？".equals(summary.getText().toString()));
        // syncAround wraps the tap so the app syncs around the move before the assertions read
        // local state.
        HouseKit.syncAround(() -> tap(moving, "一键搬家"));
        assertTrue(moving.isFinishing());
        assertEquals("下载完成！本次搬家共成功搬取 2 套房源！", ShadowToast.getTextOfLatestToast());
        List<String> titles = new ArrayList<>();
        for (JsonObject house : HouseRows.houses("13800000001")) {
            titles.add(house.get("title").getAsString());
        }
        // The titles list is passed as the failure message so a mismatch shows what was actually
        // imported.
        assertTrue(titles.toString(), titles.contains("香蜜花园 南北通透三房 满五唯一") && titles.contains("海湾明珠 海景两房"));
        // The main screen's sale-house counter must reflect the two imported houses.
        assertEquals("2", ((TextView) main.findViewById(R.id.tvAllSaleHouseNum)).getText().toString());
        HouseKit.result(move, begin, moving);
        // Once the move screen receives the result it finishes, and the main screen leaves its
        // sliding menu open.
        assertTrue(move.isFinishing() && main.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void estateTabShowsTheEstateAndOpensTheMap() throws Exception {
        MainUI_ main = HouseKit.login("13300000404");
        long id = HouseRows.addHouse("13300000404", 1, 301, "香蜜花园 三房", 300);
        HouseKit.sync();
        MyHouseHomepageUI_ page = Robolectric.buildActivity(MyHouseHomepageUI_.class,
                MyHouseHomepageUI_.builder(main).setBrokerHouseId(id).getIntent()).setup().get();
        tap(page, "小区介绍");
        // The estate tab loads asynchronously and its views may not exist yet, so the wait checks
        // for the view before reading its text.
        TestSupport.waitFor(() -> page.findViewById(R.id.addressText) != null
                && "福田区香蜜湖路18号".equals(((TextView) page.findViewById(R.id.addressText)).getText().toString()));
        assertEquals("福田", ((TextView) page.findViewById(R.id.cityzoneText)).getText().toString());
        assertEquals("香蜜湖", ((TextView) page.findViewById(R.id.districtText)).getText().toString());
        assertEquals("香蜜置业", ((TextView) page.findViewById(R.id.developerText)).getText().toString());
        tap(page, "地图");
        // The map button starts an activity for result whose data is a geo URI built from the
        // estate's coordinates.
        Intent map = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("geo:22.548,114.031", map.getDataString());
    }
}
