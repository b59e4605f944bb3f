/*
 * Opens list screens from the main screen's menu with a started CoreService and drives them with
 * synthetic touch gestures. The tests check paging, refresh, row binding, the tab dropdown and
 * bottom sheets. drag sends a down, five evenly spaced moves and an up. pullUp and pullDown first
 * scroll the list to one end with drags of their own, then drag the refresh container. Row
 * contents are read by flattening every TextView in a row into one string, each text followed by a
 * bar, and matched as a whole.
 */
package com.cyratra.miju.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.booter.CoreService;
import com.cyratra.miju.plugin.call.ui.ClientCallListUI_;
import com.cyratra.miju.plugin.question.ui.ClientQuestionListUI_;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.ui.FindFragment;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.house.DelegateHouseUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shared list pieces in the screens that use them: pull-to-refresh at the top and load-more
 * at the bottom (both names of the load-more listener), rows bound by ViewHolderAdapter
 * subclasses, the tab dropdown, and bottom dialogs' buttons reaching their callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListScreensTest {

    private static Activity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // The main activity is built with an explicit intent to its own class.
        Activity main = Robolectric.buildActivity(MainUI_.class, new Intent(app, MainUI_.class)).setup().get();
        // Builds CoreService from the next service intent the main screen started and runs its
        // create and start-command steps before the settle.
        Robolectric.buildService(CoreService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestSupport.settle();
        return main;
    }

    /** Opens the screen that the main menu's item starts. */
    private static Activity openFromMenu(Activity main, int item, Class<? extends Activity> screen) {
        // The menu click only records the intent; the screen is built from it here.
        main.findViewById(item).performClick();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void drag(View v, float fromY, float toY) {
        // All events share the same down time, t.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            // Moves run 10 ms apart, each going a fifth of the way. From 300 to 10, the moves pass
            // y 242, 184, 126, 68 and 10, and the up comes 60 ms after the down.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Scrolls the list to its end, then pulls up at the bottom. */
    private static void pullUp(View refresh, ListView list) {
        // At most ten drags, stopping once the list cannot scroll further down, so a list that
        // never reaches its end still ends the loop.
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            drag(list, 300, 10);
        }
        // The final drag is on the refresh container, where an upward pull at the bottom triggers
        // load-more.
        drag(refresh, 300, 10);
    }

    /** Scrolls the list to its top, then pulls down there, over the given distance. */
    private static void pullDown(View refresh, ListView list, float distance) {
        for (int i = 0; i < 10 && list.canScrollVertically(-1); i++) {
            drag(list, 10, 300);
        }
        // The pull starts at y 10 and moves down by the given distance.
        drag(refresh, 10, 10 + distance);
    }

    private static String texts(View v) {
        // Each text is followed by a bar. A row with a name view and then a question view reads as
        // name|question|, and views that are neither TextView nor ViewGroup add nothing.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static String row(ListView list, int position) {
        // Inflates a fresh row for the position with no recycled view.
        return texts(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void questionListBindsRowsLoadsMoreAndRefreshes() throws Exception {
        TestSupport.registerBroker("13100000021");
        Store store = TestSupport.server().store();
        // Twelve clients each ask one question, 2 ms apart so their times differ. The first page
        // shows 10 of them.
        for (int i = 1; i <= 12; i++) {
            store.clientQuestion(store.addClient("131000001" + (20 + i), "客户" + i), "问题" + i);
            Thread.sleep(2);
        }
        Activity ui = openFromMenu(startMain(), R.id.llQuestion, ClientQuestionListUI_.class);
        ListView list = (ListView) ui.findViewById(R.id.lvContent);
        TestSupport.waitFor(() -> list.getCount() == 10);
        // The back-reference \1 requires the client number and the question number in the row to
        // match, as in 客户7|问题7|, followed by at least one more character.
        assertTrue(row(list, 0), row(list, 0).matches("客户(\\d+)\\|问题\\1\\|.+"));

        View refresh = ui.findViewById(R.id.mPullToRefreshViewList);
        pullUp(refresh, list);
        // Load-more brings in the last two, making 12.
        TestSupport.waitFor(() -> list.getCount() == 12);
        // A pull shorter than the header does not refresh; a full one reloads the first page.
        pullDown(refresh, list, 30);
        TestSupport.settle();
        assertEquals(12, list.getCount());
        pullDown(refresh, list, 400);
        // A full pull reloads only the first page, so the count drops back to 10.
        TestSupport.waitFor(() -> list.getCount() == 10);
    }

    @Test
    public void delegatedHousesLoadMoreUntilAllAreShown() {
        long broker = TestSupport.registerBroker("13100000022");
        Store store = TestSupport.server().store();
        // Twelve clients each delegate one house to this broker; the first page shows 10.
        for (int i = 1; i <= 12; i++) {
            store.clientDelegate(store.addClient("131000002" + (20 + i), "业主" + i), broker, 1, 301, "房源" + i, 300 + i);
        }
        Activity ui = openFromMenu(startMain(), R.id.llSaleDelegateHouse, DelegateHouseUI_.class);
        ListView list = (ListView) ui.findViewById(R.id.lvContent);
        TestSupport.waitFor(() -> list.getCount() == 10);
        assertTrue(row(list, 0), row(list, 0).contains("香蜜花园|"));
        View refresh = ui.findViewById(R.id.mPullToRefreshView);
        pullUp(refresh, list);
        TestSupport.waitFor(() -> list.getCount() == 12);

        // Once the last page is in, a new delegation shows after a refresh, and load-more works
        // again for the rest.
        store.clientDelegate(store.addClient("13100000233", "业主13"), broker, 1, 301, "房源13", 313);
        // After the refresh the list holds the first page out of 13 delegations, and one load-more
        // brings in all 13.
        pullDown(refresh, list, 400);
        TestSupport.waitFor(() -> list.getCount() == 10);
        pullUp(refresh, list);
        TestSupport.waitFor(() -> list.getCount() == 13);
    }

    @Test
    public void callListLabelsEachRequirementByItsKind() {
        long broker = TestSupport.registerBroker("13100000023");
        Store store = TestSupport.server().store();
        long seller = store.addClient("13100000123", "卖家");
        store.clientDelegate(seller, broker, 1, 301, "香蜜三房", 500);
        store.clientCall(seller, 30);
        long landlord = store.addClient("13100000124", "房东");
        store.clientDelegate(landlord, broker, 2, 301, "香蜜两房", 6000);
        store.clientCall(landlord, 30);
        long buyer = store.addClient("13100000125", "买家");
        store.clientRequirement(buyer, 1, 301, 300, 600, "");
        store.clientCall(buyer, 30);
        Activity ui = openFromMenu(startMain(), R.id.llCall, ClientCallListUI_.class);
        ListView list = (ListView) ui.findViewById(R.id.listView);
        TestSupport.waitFor(() -> list.getCount() == 3);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            rows.append(row(list, i)).append('\n');
        }
        // The three rows are joined with newlines and each label is searched anywhere, so the rows
        // may come in any order.
        assertTrue(rows.toString(), rows.toString().contains("卖家[出售]|出售：福田-香蜜湖"));
        assertTrue(rows.toString(), rows.toString().contains("房东[出租]|出租：福田-香蜜湖"));
        assertTrue(rows.toString(), rows.toString().contains("买家[买房]|买房：福田-香蜜湖"));
    }

    @Test
    public void tabDropdownSwitchesTheMessagePage() {
        TestSupport.registerBroker("13100000025");
        Activity main = startMain();
        TextView dropdown = (TextView) main.findViewById(R.id.tab_dropdown);
        dropdown.performClick();
        // The dropdown shows a PopupWindow whose content is a ListView with one row for each of
        // the six message tabs.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = (ListView) popup.getContentView();
        assertEquals(6, rows.getAdapter().getCount());
        // Clicking row 2 closes the popup, sets the dropdown text to that row's label, and moves
        // the pager to page 2.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        TestSupport.settle();
        assertFalse(popup.isShowing());
        assertEquals("租客", dropdown.getText().toString());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** The find frame's filter buttons follow the page, whether a strip tab or the spinner chose it. */
    @Test
    public void findFrameButtonsFollowThePage() throws Exception {
        TestSupport.registerBroker("13100000026");
        Activity main = startMain();
        main.findViewById(R.id.flFind).performClick();
        TestSupport.settle();
        View frame = FindFragment.instance.getView();
        int[] buttons = {R.id.tagButton, R.id.propertyButton, R.id.criteriaButton};
        // Strip tab 2 shows the tag, property and criteria buttons and labels the spinner 买家.
        frame.findViewById(R.id.tabText2).performClick();
        for (int button : buttons) {
            assertEquals(View.VISIBLE, frame.findViewById(button).getVisibility());
        }
        assertEquals("买家", ((TextView) frame.findViewById(R.id.spinnerButton)).getText().toString());
        TestSupport.screenshot(main, "find-buyers");
        frame.findViewById(R.id.spinnerButton).performClick();
        ListView rows = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing spinner row 0 hides those three buttons and shows the duration button.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        for (int button : buttons) {
            assertEquals(View.GONE, frame.findViewById(button).getVisibility());
        }
        assertEquals(View.VISIBLE, frame.findViewById(R.id.durationButton).getVisibility());
    }

    @Test
    public void bottomDialogsButtonsReachTheirCallbacks() {
        TestSupport.registerBroker("13100000024");
        Activity main = startMain();
        // Open house without credit: the two-button sheet; cancel closes it, confirm opens the
        // credit application.
        main.findViewById(R.id.llOpenHouse).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Cancel closes the sheet and starts nothing.
        sheet.findViewById(R.id.dialog_cancel_button).performClick();
        assertFalse(sheet.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.llOpenHouse).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dialog_confirm_button).performClick();
        assertFalse(sheet.isShowing());
        Intent credit = shadowOf(main).getNextStartedActivity();
        assertEquals(CreditUI_.class.getName(), credit.getComponent().getClassName());
        // The credit screen receives the broker's real name as an extra.
        assertEquals("经纪人0024", credit.getStringExtra("realName"));

        // The find frame's duration sheet stores the chosen window and shows it on the next open.
        main.findViewById(R.id.flFind).performClick();
        TestSupport.settle();
        main.findViewById(R.id.durationButton).performClick();
        sheet = ShadowDialog.getLatestDialog();
        // The three-day button starts out pressed. Choosing one day stores 2 in washTimeType and
        // closes the sheet, and the next open shows one day pressed instead.
        assertTrue(sheet.findViewById(R.id.btnThreeDay).isPressed());
        sheet.findViewById(R.id.btnOneDay).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(2, (int) new MijuPreferences(main).washTimeType().get());
        main.findViewById(R.id.durationButton).performClick();
        sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(R.id.btnOneDay).isPressed());
        assertFalse(sheet.findViewById(R.id.btnThreeDay).isPressed());
    }
}
