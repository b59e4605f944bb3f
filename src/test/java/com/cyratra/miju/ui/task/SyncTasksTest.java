/*
 * Checks the sync broadcasts and what the main screen does with them. startMain builds the main
 * screen, starts the core service from the intent the screen asked for, and settles.
 * recordSyncBroadcasts then registers a receiver for the four sync actions and records each one as
 * a short string, so tests can compare the order of request, start, progress and end. A tap on the
 * tip and drags on the pull-refresh view start the syncs, and texts() flattens a view tree's text
 * for the content checks.
 */
package com.cyratra.miju.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.booter.CoreService;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.ui.MainUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sync tasks as the main screen runs them: SyncTask from the menu's sync tip, with start,
 * progress and end broadcasts that the menu shows; LoadRecordTask from the sync request that
 * pulling the message list sends, whose end broadcast reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTasksTest {

    /**
     * All four sync actions share this prefix; the receiver strips it, so recorded names read like
     * sync_working_end.
     */
    private static final String PREFIX = "com.cyratra.miju.action_";

    private static Activity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Robolectric.buildActivity(MainUI_.class, new Intent(app, MainUI_.class)).setup().get();
        // The main screen asks for the core service but Robolectric does not run it. Building it
        // from the recorded intent and calling create and startCommand runs its start path.
        Robolectric.buildService(CoreService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestSupport.settle();
        return main;
    }

    /** The sync broadcasts from now on, as action names without the prefix, progress with its count. */
    private static List<String> recordSyncBroadcasts(Context context) {
        // The receiver appends to this list as broadcasts arrive, and the same list is returned,
        // so tests read it after waiting.
        List<String> seen = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"req_sync_working", "sync_working_start", "sync_working_progress", "sync_working_end"}) {
            filter.addAction(PREFIX + action);
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                String action = i.getAction().substring(PREFIX.length());
                // A broadcast carrying a count extra of 3 is recorded as "sync_working_progress
                // 3"; one without the extra keeps its bare name.
                seen.add(i.hasExtra("count") ? action + " " + i.getIntExtra("count", 0) : action);
            }
        }, filter);
        return seen;
    }

    private static void drag(View v, float fromY, float toY) {
        // Five moves split the drag evenly, 10 ms apart. From 20 to 420 they land at 100, 180,
        // 260, 340 and 420, then the finger lifts at 60 ms.
        long t = SystemClock.uptimeMillis();
        // x stays at the horizontal centre, so the gesture is purely vertical.
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            // Each TextView's text ends with "|", in layout order, so a row showing a name and
            // then a message reads "name|message|".
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void syncTipRunsSyncTaskWithProgressToTheEnd() {
        long broker = TestSupport.registerBroker("13100000004");
        Activity main = startMain();
        List<String> seen = recordSyncBroadcasts(main);
        Store store = TestSupport.server().store();
        long client = store.addClient("13100000104", "李女士");
        store.clientMessage(client, broker, "你好");

        // Tapping the tip starts SyncTask. After the end broadcast arrives, settle lets the menu
        // finish showing the result.
        main.findViewById(R.id.llTip).performClick();
        TestSupport.waitFor(() -> seen.contains("sync_working_end"));
        TestSupport.settle();
        assertEquals("sync_working_start", seen.get(0));
        assertEquals("sync_working_end", seen.get(seen.size() - 1));
        // seen.toString() is the failure message, so a missing progress count prints every
        // broadcast that was received.
        assertTrue(seen.toString(), seen.contains("sync_working_progress 3"));
        assertEquals("同步完毕", ((TextView) main.findViewById(R.id.tvMsgTip)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.llProgress).getVisibility());
        // The client's message came with the sync.
        assertTrue(texts(main.findViewById(R.id.thread_list)).contains("你好|"));
    }

    @Test
    public void pullingTheMessageListRunsLoadRecordTask() {
        long broker = TestSupport.registerBroker("13100000002");
        Activity main = startMain();
        List<String> seen = recordSyncBroadcasts(main);
        Store store = TestSupport.server().store();
        long client = store.addClient("13100000102", "王先生");
        store.clientMessage(client, broker, "想看看福田的房子");
        TestSupport.settle();
        ListView list = (ListView) main.findViewById(R.id.thread_list);
        // Before the pull, the message added to the store has not reached the list.
        assertEquals(0, list.getCount());

        View refresh = main.findViewById(R.id.pull_refresh_view);
        // A downward drag from 20 to 420 pulls the list from its top, and the list reloads when
        // the sync's end broadcast arrives.
        drag(refresh, 20, 420);
        TestSupport.waitFor(() -> list.getCount() == 1);
        // The list must hold exactly a request, one start and one end, with no progress broadcast
        // between them.
        assertEquals(Arrays.asList("req_sync_working", "sync_working_start", "sync_working_end"), seen);
        assertTrue(texts(list.getChildAt(0)).startsWith("王先生|想看看福田的房子|"));

        // Pulled up at the bottom, the list asks for a sync again.
        seen.clear();
        // An upward drag from 250 to 10 pulls up at the bottom and must give the same three
        // broadcasts again.
        drag(refresh, 250, 10);
        TestSupport.waitFor(() -> seen.contains("sync_working_end"));
        assertEquals(Arrays.asList("req_sync_working", "sync_working_start", "sync_working_end"), seen);
    }
}
