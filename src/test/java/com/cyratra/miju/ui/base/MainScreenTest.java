package com.cyratra.miju.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.booter.CoreService;
import com.cyratra.miju.model.SyncModel;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.ui.MainUI;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.chat.ChattingUI_;
import com.slidingmenu.lib.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's base: the sliding menu behind the content frames, opened and closed from the
 * frames' menu buttons, and the chat list (MyListView) that loads older messages when pulled down
 * at its top and shows a client's new message at the next poll, with a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Opens the main screen after login, with the core service the app starts beside it. */
    private static MainUI startMain() {
        // The main screen starts the core service itself; the service is then built from the
        // intent it started, so both run as they would after login.
        Application app = RuntimeEnvironment.getApplication();
        MainUI main = Robolectric.buildActivity(MainUI_.class, new Intent(app, MainUI_.class)).setup().get();
        // Flags 0 and start id 1 stand for a first, plain start.
        Robolectric.buildService(CoreService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Lets the work the screen and the service posted finish before anything is read.
        TestSupport.settle();
        return main;
    }

    /** Opens the message list's one thread; the chat covers the main screen. Returns the chat's message list. */
    private static ListView openChat(MainUI main) {
        // The thread list fills only after the service has synced, so the test waits for its
        // single row rather than reading it at once.
        ListView threads = (ListView) main.findViewById(R.id.thread_list);
        TestSupport.waitFor(() -> threads.getCount() == 1);
        threads.performItemClick(threads.getChildAt(0), 0, 0);
        // The chat covers the main screen, so the main screen is paused as the system would pause
        // it before the chat is built.
        new Instrumentation().callActivityOnPause(main);
        Activity chat = Robolectric.buildActivity(ChattingUI_.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return (ListView) chat.findViewById(R.id.messageList);
    }

    /** A finger moving vertically over the view from fromY to toY (x at the middle, or as given). */
    private static void drag(View v, float x, float fromY, float toY) {
        // A down event, five moves 10 ms apart and an up at 60 ms. From 50 to 400 the moves land
        // at 120, 190, 260, 330 and 400. When fromY equals toY it is a tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /**
     * Joins every TextView's text found depth-first, each followed by "|". The mark lets "消息1|"
     * match message 1 without also matching 消息10 to 消息19. A view that is neither text nor group
     * gives "".
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void menuOpensAndClosesFromTheFramesMenuButtons() {
        TestSupport.registerBroker("13100000001");
        MainUI main = startMain();
        SlidingMenu menu = main.getSlidingMenu();
        View menuButton = main.findViewById(R.id.ib_menu);
        assertFalse(menu.isMenuShowing());
        // Before the menu is first shown it is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, menu.getMenu().getVisibility());

        menuButton.performClick();
        assertTrue(menu.isMenuShowing());
        assertEquals(View.VISIBLE, menu.getMenu().getVisibility());
        menuButton.performClick();
        assertFalse(menu.isMenuShowing());

        // A frame chosen in the menu replaces the content and the menu closes; the frame is told
        // of the menu state and hides its filter bar while the menu shows.
        menuButton.performClick();
        main.findViewById(R.id.llSaleHouseAll).performClick();
        TestSupport.settle();
        assertFalse(menu.isMenuShowing());
        View filterBar = main.findViewById(R.id.frameContentLayout);
        assertEquals(View.VISIBLE, filterBar.getVisibility());
        main.findViewById(R.id.backButton).performClick();
        assertTrue(menu.isMenuShowing());
        assertEquals(View.GONE, filterBar.getVisibility());

        // A tap on the strip of content left uncovered closes the menu; the bar comes back.
        float x = menu.getWidth() - 10;
        // Start and end y are equal, so this is a tap at a point 10 px inside the menu's right
        // edge.
        drag(main.getWindow().getDecorView(), x, 200, 200);
        TestSupport.settle();
        assertFalse(menu.isMenuShowing());
        assertEquals(View.VISIBLE, filterBar.getVisibility());
    }

    @Test
    public void chatPulledDownAtItsTopLoadsOlderMessages() throws Exception {
        long broker = TestSupport.registerBroker("13100000005");
        Store store = TestSupport.server().store();
        long client = store.addClient("13100000105", "赵先生");
        for (int i = 1; i <= 25; i++) {
            store.clientMessage(client, broker, "消息" + i);
            // The chat pages by creation time: messages a client types are milliseconds apart.
            Thread.sleep(2);
        }
        MainUI main = startMain();
        ListView list = openChat(main);
        // Only the newest page of 20 loads at first, oldest first, so row 19 holds the last
        // message sent.
        TestSupport.waitFor(() -> list.getCount() == 20);
        assertTrue(texts(list.getAdapter().getView(19, null, list)).contains("消息25|"));

        // The newest messages show; a pull away from the top only scrolls.
        drag(list, 100, 50, 400);
        TestSupport.settle();
        assertEquals(20, list.getCount());
        // The first pulls may only scroll the list up to its top, so the pull is repeated until
        // the older 5 arrive. Ten tries keep a list that never loads from looping forever.
        for (int i = 0; i < 10 && list.getCount() == 20; i++) {
            drag(list, 100, 50, 400);
            TestSupport.settle();
        }
        assertEquals(25, list.getCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 25; i++) {
            shown.append(texts(list.getAdapter().getView(i, null, list)));
        }
        // The whole text is given as the message, so a failure shows what was listed.
        assertTrue(shown.toString(), shown.toString().contains("消息1|"));
    }

    @Test
    public void clientsNewMessageShowsInTheOpenChatAndIsNotifiedAfterTheThreadWasRead() {
        long broker = TestSupport.registerBroker("13100000006");
        Store store = TestSupport.server().store();
        long client = store.addClient("13100000106", "钱女士");
        store.clientMessage(client, broker, "在吗");
        MainUI main = startMain();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The unread thread raises one notification after the first sync.
        TestSupport.waitFor(() -> shadowOf(notifications).size() == 1);
        main.findViewById(R.id.flMsg).performClick();
        // Opening the message tab reads the thread and clears its notification.
        TestSupport.waitFor(() -> shadowOf(notifications).size() == 0);
        ListView list = openChat(main);
        // Waits for the sync to stop, so the poll started below is the one that brings the
        // messages added next.
        TestSupport.waitFor(() -> list.getCount() == 1 && !SyncModel.SYNC_RUNNING);

        // The same poll brings a landlord's new delegation, whose thread is new to the phone.
        store.clientMessage(client, broker, "周末能看房吗");
        store.clientDelegate(store.addClient("13100000206", "龚先生"), broker, 2, 302, "公寓出租", 4500);
        // Starts the poll directly instead of leaving it to the service.
        MBApplication.getInstance().coreService.startMessaging();
        TestSupport.waitFor(() -> list.getCount() == 2);
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("周末能看房吗|"));
        assertEquals(broker + 1, (int) MBApplication.getInstance().coreService.manager.delegateRentCount().get());
        // A notification comes again, even though the thread was read earlier.
        TestSupport.waitFor(() -> shadowOf(notifications).size() == 1);
    }
}
