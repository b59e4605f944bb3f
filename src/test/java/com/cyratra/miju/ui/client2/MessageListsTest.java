/*
 * Seeds clients and one message from each into the test server, syncs, and checks how the message
 * frame's tabs split the threads by the role of the client. It then opens rows and deletes them.
 * Rows are read by titles, which renders each adapter row and reads its thread_title, and they are
 * found by indexOf on those titles, so positions follow what the list currently shows. Lists load
 * after the frame opens, which is why the checks wait on the row count before reading.
 */
package com.cyratra.miju.ui.client2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.MessageFragment;
import com.cyratra.miju.ui.chat.ChattingUI_;
import com.cyratra.miju.ui.chat.MsgHousesAskUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The six tabs of the message frame list the broker's synced threads by the role of the client
 * each thread is with; rows open the chat or the grouped inquiries, and a long press deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    /**
     * Handle to the test server's data, seeded before each sync.
     */
    private final Store store = TestSupport.server().store();

    @Test
    public void tabsListThreadsByRoleOpenAndDelete() {
        long broker = TestSupport.registerBroker("13400000201");
        long buyer = client("买家甲", "13400009201");
        store.clientRequirement(buyer, 1, 301, 200, 400, "");
        long seller = client("业主乙", "13400009202");
        store.clientDelegate(seller, broker, 1, 303, "海湾两房", 420);
        long stranger = client("路人丙", "13400009203");
        long renter = client("求租丁", "13400009204");
        store.clientRequirement(renter, 2, 302, 3000, 5000, "");
        long landlord = client("房东戊", "13400009205");
        store.clientDelegate(landlord, broker, 2, 302, "公寓出租", 4500);
        // Four clients are followed. The stranger is not, and its thread shows under the sixth
        // tab.
        for (long c : new long[]{buyer, seller, renter, landlord}) {
            ConfigService.getInstance(RuntimeEnvironment.getApplication()).followClient(c, null);
        }
        // One message from each client, five threads in all.
        store.clientMessage(buyer, broker, "买家的话");
        store.clientMessage(seller, broker, "业主的话");
        store.clientMessage(stranger, broker, "路人的话");
        store.clientMessage(renter, broker, "求租的话");
        store.clientMessage(landlord, broker, "房东的话");
        ServiceManager sync = ServiceManager.getInstance(RuntimeEnvironment.getApplication());
        // syncData and then doubleSync both run before the main screen opens.
        sync.syncData();
        sync.doubleSync();

        Robolectric.buildActivity(MainUI_.class).setup();
        TestSupport.settle();
        MessageFragment frame = MessageFragment.instance;
        MsgBaseFragment all = tab(frame, MsgAllFragment.class);
        // Seven rows from five messages: the five client threads plus two rows titled 出售客户 and
        // 出租客户. The wait covers the list loading.
        TestSupport.waitFor(() -> titles(all).size() == 7);
        assertEquals(sorted("出售客户", "出租客户", "买家甲", "业主乙", "路人丙", "求租丁", "房东戊"), sorted(titles(all)));
        assertEquals(0, MessageSyncService.create(RuntimeEnvironment.getApplication()).countUnreadThreads(broker));
        // Each showTab call taps a tab and returns its sorted titles. The 出售客户 row appears with
        // the seller under the fourth tab, and 出租客户 with the landlord under the fifth.
        assertEquals(sorted("买家甲"), showTab(frame, R.id.second_tab, BuyerMsgFragmentImpl.class));
        assertEquals(sorted("出售客户", "业主乙"), sorted(showTab(frame, R.id.fourth_tab, OwnerFragment.class)));
        assertEquals(sorted("路人丙"), showTab(frame, R.id.sixth_tab, OthersFragment.class));
        assertEquals(sorted("求租丁"), showTab(frame, R.id.third_tab, MsgRenterFragment.class));
        assertEquals(sorted("出租客户", "房东戊"), showTab(frame, R.id.fifth_tab, LandlordMsgFragmentImpl.class));

        ListView list = all.listView;
        // The position comes from the titles, so the click hits the row with that title whatever
        // the list order. A client thread opens ChattingUI_ and the 出售客户 row opens
        // MsgHousesAskUI_, both started for a result.
        list.performItemClick(null, indexOf(all, "买家甲"), 0);
        Intent chat = shadowOf(frame.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(ChattingUI_.class.getName(), chat.getComponent().getClassName());
        list.performItemClick(null, indexOf(all, "出售客户"), 0);
        Intent asks = shadowOf(frame.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(MsgHousesAskUI_.class.getName(), asks.getComponent().getClassName());

        int row = indexOf(all, "路人丙");
        // The long-press listener is called directly. Confirming the dialog's positive button
        // deletes the thread, and the list reloads to six rows.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> titles(all).size() == 6);
        assertEquals(sorted("出售客户", "出租客户", "买家甲", "业主乙", "求租丁", "房东戊"), sorted(titles(all)));
        // The position is read again after the reload, because deleting the earlier row can shift
        // it.
        row = indexOf(all, "出售客户");
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the 出售客户 row also removes exactly one row.
        TestSupport.waitFor(() -> titles(all).size() == 5);
    }

    @Test
    public void noThreadsShowsEmptyText() {
        TestSupport.registerBroker("13400000202");
        Robolectric.buildActivity(MainUI_.class).setup();
        TestSupport.settle();
        MsgBaseFragment all = tab(MessageFragment.instance, MsgAllFragment.class);
        // With no threads, the empty view becomes visible and the list is hidden.
        TestSupport.waitFor(() -> all.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, all.listView.getVisibility());
    }

    private long client(String name, String phone) {
        return store.addClient(phone, name);
    }

    /**
     * Returns the first child fragment of the type, so each tab must be a distinct class.
     */
    private static MsgBaseFragment tab(MessageFragment frame, Class<? extends MsgBaseFragment> type) {
        for (Fragment f : frame.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (MsgBaseFragment) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the tab, checks that the header names it, and returns the row titles its list shows once loaded. */
    private static List<String> showTab(MessageFragment frame, int tabId, Class<? extends MsgBaseFragment> type) {
        frame.getView().findViewById(tabId).performClick();
        TestSupport.settle();
        assertEquals(text(frame, tabId), text(frame, R.id.tab_dropdown));
        return sorted(titles(tab(frame, type)));
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Renders every adapter row fresh and reads its title, in list order.
     */
    private static List<String> titles(MsgBaseFragment tab) {
        List<String> titles = new ArrayList<>();
        ListView list = tab.listView;
        // A list with no adapter yet, or one not visible, counts as having no rows, so waits on a
        // size keep polling until the list is loaded and shown.
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) {
            return titles;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row must have a thread_title view; a row without one would throw here.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.thread_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Returns -1 when no row has the title.
     */
    private static int indexOf(MsgBaseFragment tab, String title) {
        return titles(tab).indexOf(title);
    }

    private static List<String> sorted(String... items) {
        // Copies into an ArrayList because List.of gives an immutable list, and sorting that in
        // place would throw.
        return sorted(new ArrayList<>(List.of(items)));
    }

    private static List<String> sorted(List<String> list) {
        list.sort(null);
        return list;
    }
}
