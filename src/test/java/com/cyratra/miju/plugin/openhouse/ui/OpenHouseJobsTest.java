/*
 * Drives the open-house screens as a broker. broker() registers and syncs the account, and
 * saleHouse() uploads a house through ServiceManager. Each screen is built from the intent the
 * previous one started for a result, and results are passed back by hand with receiveResult. The
 * first test walks the home menu, start, apply, select, review, visit-time editor and live screen,
 * and checks the server's open copy after opening and after stopping. The second covers the credit
 * dialog for an unverified broker, opening a house through NotificationService, and changing visit
 * times from the live screen.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.common.TwoButtonDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The open-house plugin: a verified broker picks one of his houses, sets the visit times and
 * opens it for client users (the server then holds an open copy of the house), watches the
 * clients who ask about it on the live screen, and stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenHouseJobsTest {

    /**
     * Application context passed to the service singletons.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Home menu → start screen → pick a house → visit times → open (the server holds the open
     * copy) → live screen with a client who asks → stop; each screen closes on the OK behind it.
     */
    @Test
    public void openHouseThenStopIt() {
        // Verified, so the home menu leads into the start screen instead of the credit dialog.
        long broker = broker("13700000021", true);
        // One sale house with a photo gives the selection grid exactly one entry to wait for.
        saleHouse("南北通透三房");
        Activity main = mainScreen();

        main.findViewById(R.id.llOpenHouse).performClick();
        Intent toStart = shadowOf(main).getNextStartedActivity();
        InOpenUI_ start = open(InOpenUI_.class, toStart);
        click(start, "开启");
        // On the dialog raised by "开启" on the start screen, cancelButton is the button that goes
        // on to the apply screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        Intent toApply = shadowOf(start).getNextStartedActivityForResult().intent;
        ApplyOpenUI_ apply = open(ApplyOpenUI_.class, toApply);
        assertEquals("从二手房源里选择", text(apply, R.id.selectTextView));
        apply.findViewById(R.id.applyButton).performClick();
        Intent toSelect = shadowOf(apply).getNextStartedActivityForResult().intent;
        SelectOpenHouseUI_ select = open(SelectOpenHouseUI_.class, toSelect);
        GridView houses = select.findViewById(R.id.select_open_houses_gridview);
        TestSupport.waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getCount() == 1);
        // Clicking position 0 chooses the only house and starts the review screen for a result.
        houses.performItemClick(houses.getAdapter().getView(0, null, houses), 0, 0);
        Intent toReview = shadowOf(select).getNextStartedActivityForResult().intent;
        OpenHouseUI_ review = open(OpenHouseUI_.class, toReview);
        assertEquals("300万", text(review, R.id.text_price));
        // The editing tip is hidden for a house freshly picked from the grid.
        assertEquals(View.GONE, review.findViewById(R.id.text_editing_tip).getVisibility());

        // With no visit times set, this first attempt only raises the toast asking for them and
        // opens nothing.
        click(review, "开启");
        TestSupport.waitFor(() -> "请设置看房时间".equals(ShadowToast.getTextOfLatestToast()));
        review.findViewById(R.id.button_edit_visit_time).performClick();
        Intent toTimes = shadowOf(review).getNextStartedActivityForResult().intent;
        EditOpenTimeUI_ times = open(EditOpenTimeUI_.class, toTimes);
        ((EditText) times.findViewById(R.id.timeInput)).setText("周六全天,周日上午");
        // countView shows the characters left. The nine-character input "周六全天,周日上午" leaves 21,
        // which fits a 30-character limit.
        assertEquals("21", text(times, R.id.countView));
        times.findViewById(R.id.confirmButton).performClick();
        assertTrue(times.isFinishing());
        // The editor's result is delivered to the review screen by hand. The review screen shows
        // the comma as a line break, while the server keeps the comma form, as checked below.
        shadowOf(review).receiveResult(toTimes, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
        assertEquals("周六全天\n周日上午", text(review, R.id.text_visit_time));

        click(review, "开启");
        TestSupport.waitFor(() -> "开启精选房源成功".equals(ShadowToast.getTextOfLatestToast()));
        // Read from the server's rows for this broker, not from the app, so it shows what the open
        // actually stored.
        JsonObject opened = openHouse(broker);
        assertTrue(opened.get("isOpen").getAsBoolean());
        assertEquals("周六全天,周日上午", opened.get("visitTime").getAsString());

        long client = store().addClient("13700000121", "冯客户");
        // The question is tied to the open copy's server id, which is what makes it appear on the
        // live screen.
        store().clientAsksHouse(client, broker, opened.get("id").getAsLong(), "周六下午能看吗？");
        // The live screen is the one that the review screen started after the successful open.
        Intent toLive = shadowOf(review).getNextStartedActivityForResult().intent;
        InOpenHouseUI_ live = open(InOpenHouseUI_.class, toLive);
        assertEquals("周六全天,周日上午", text(live, R.id.tvOpenTime));
        ListView askers = live.findViewById(R.id.listView1);
        TestSupport.waitFor(() -> askers.getAdapter() != null && askers.getAdapter().getCount() == 1);
        View row = askers.getAdapter().getView(0, null, askers);
        assertEquals("冯客户[买房]", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("周六下午能看吗？", ((TextView) row.findViewById(R.id.tvDesc)).getText().toString());

        click(live, "取消");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(live::isFinishing);
        assertEquals("结束成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!openHouse(broker).get("isOpen").getAsBoolean());
        // Results are passed back from the innermost screen outward. Each screen finishes on the
        // result of the one it started, so the whole chain closes. The live screen's result
        // carries no intent, so null is passed.
        shadowOf(review).receiveResult(toLive, shadowOf(live).getResultCode(), null);
        shadowOf(select).receiveResult(toReview, shadowOf(review).getResultCode(), null);
        shadowOf(apply).receiveResult(toSelect, shadowOf(select).getResultCode(), null);
        shadowOf(start).receiveResult(toApply, shadowOf(apply).getResultCode(), null);
        assertTrue(review.isFinishing() && select.isFinishing() && apply.isFinishing() && start.isFinishing());
    }

    /**
     * An unverified broker gets the credit dialog from the home menu; while a house is open the
     * menu opens its live screen, where the visit times are changed on the server.
     */
    @Test
    public void homeMenuGateAndVisitTimes() {
        // Unverified: tapping the menu shows a TwoButtonDialog and starts no screen.
        long broker = broker("13700000022", false);
        Activity main = mainScreen();
        main.findViewById(R.id.llOpenHouse).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        assertNull(shadowOf(main).getNextStartedActivity());

        store().approveBroker(broker);
        BrokerHouse house = saleHouse("临湖两房");
        // Opens the house directly, with visit time "周末". doubleSync, refreshData and settle then
        // let the home menu know about the open house before it is tapped.
        NotificationService.getInstance(app).saveOpenHouse(house.id, true, "周末");
        ServiceManager.getInstance(app).doubleSync();
        HomeFragment.instance.refreshData();
        TestSupport.settle();
        // With a house open, the same menu item goes straight to the live screen.
        main.findViewById(R.id.llOpenHouse).performClick();
        Intent toLive = shadowOf(main).getNextStartedActivity();
        InOpenHouseUI_ live = open(InOpenHouseUI_.class, toLive);
        assertEquals("周末", text(live, R.id.tvOpenTime));
        // linearLayout1 is the tap target that opens the visit-time editor, prefilled with the
        // current time.
        live.findViewById(R.id.linearLayout1).performClick();
        Intent toTimes = shadowOf(live).getNextStartedActivityForResult().intent;
        EditOpenTimeUI_ times = open(EditOpenTimeUI_.class, toTimes);
        assertEquals("周末", text(times, R.id.timeInput));
        ((EditText) times.findViewById(R.id.timeInput)).setText("工作日晚上");
        times.findViewById(R.id.confirmButton).performClick();
        // Here the editor finishes only after confirming, and the new time is then found on the
        // server.
        TestSupport.waitFor(times::isFinishing);
        assertEquals("工作日晚上", openHouse(broker).get("visitTime").getAsString());
        shadowOf(live).receiveResult(toTimes, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
        assertEquals("工作日晚上", text(live, R.id.tvOpenTime));
        live.onBackPressed();
        // Leaving by back sets RESULT_CANCELED rather than RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(live).getResultCode());
    }

    /**
     * Registers a broker, approves him first if verified is true, then runs syncData and
     * doubleSync so screens open with the account and its verified state. Returns the server id.
     */
    private long broker(String phone, boolean verified) {
        long id = TestSupport.registerBroker(phone);
        if (verified) {
            store().approveBroker(id);
        }
        ServiceManager.getInstance(app).syncData();
        ServiceManager.getInstance(app).doubleSync();
        return id;
    }

    private static Store store() {
        return TestSupport.server().store();
    }

    /** A complete sale house with one photo, uploaded as the house editor does. */
    private BrokerHouse saleHouse(String title) {
        // Fills in the fields the house needs for a complete sale listing. The price of 300 is
        // what the review screen later shows as "300万".
        BrokerHouse bh = new BrokerHouse();
        House h = new House();
        h.propertyId = 301;
        h.title = title;
        h.constructionArea = 89;
        h.saleTotalPrice = 300;
        h.certState = 1;
        h.floor = 6;
        h.totalFloor = 19;
        h.fitment = 2;
        h.structure = 1;
        h.bedroom = 3;
        h.liveroom = 2;
        h.type = 1;
        h.isSale = true;
        // One photo group with one default picture. The guid is built from title.hashCode(), so
        // the same title always gives the same guid.
        h.photoTextJson = "[{\"id\":-1,\"type\":1,\"pics\":[{\"guid\":\"p" + title.hashCode() + "\",\"type\":1,\"isTypeDefault\":true}]}]";
        bh.houseInfo = h;
        // The returned BrokerHouse supplies the id that the second test opens.
        return ServiceManager.getInstance(app).uploadHouse(bh);
    }

    /** The main screen with its home menu loaded. */
    private static Activity mainScreen() {
        ActivityController<MainUI_> main = Robolectric.buildActivity(MainUI_.class).setup();
        // settle() runs before get() so the home menu is loaded by the time the activity is
        // returned.
        TestSupport.settle();
        return main.get();
    }

    /** The server's open copy (house type 6) of the broker's house. */
    private static JsonObject openHouse(long broker) {
        // Takes the first of the broker's houseList rows on the server whose houseType is 6. When
        // there is none, the AssertionError fails the test.
        for (JsonObject row : store().brokerRows(broker, "houseList")) {
            if (row.get("houseType").getAsInt() == 6) {
                return row;
            }
        }
        throw new AssertionError("no open house on the server");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks that the intent targets the expected screen before building it, then takes that
        // screen through its lifecycle until it is visible.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the title-bar item with this text. */
    private static void click(Activity activity, String item) {
        // Searches the whole window, title bar included, for a view with exactly this text.
        View found = find(activity.getWindow().getDecorView(), item);
        assertTrue("no item " + item, found != null);
        found.performClick();
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the given
     * string. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
