/*
 * Drives the client screens end to end against the test server's store. Each test seeds clients,
 * requirements, delegations or messages in the store, follows clients through ConfigService, syncs
 * with ServiceManager, then opens the screen the way a user would and reads what its views show.
 * Tab checks go through tabOf, listOf and shownNames: they find the frame's child fragment of the
 * given class and render each adapter row to read its name view. Each test runs its sync before
 * opening the screen, so the lists load after the seeded data has been synced.
 */
package com.cyratra.miju.ui.client2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.model.RequirementModel;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.ClientFrameFragment;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.client.ClientHomepageUI_;
import com.cyratra.miju.ui.client.NewClientUI_;
import com.cyratra.miju.ui.common.ClientListAdapter;
import com.cyratra.miju.ui.find.CriteriaWashUI_;
import com.cyratra.miju.ui.find.FindClientByConditionUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The five tabs of the client frame list the followed clients that a sync brought into the local
 * broker_client table, each by the client's role; the condition filter builds the requirement
 * that finds clients.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClientListsTest {

    /**
     * Handle to the test server's data. Each test registers its own broker before adding clients,
     * and the seeded rows reach the app through the sync calls.
     */
    private final Store store = TestSupport.server().store();

    @Test
    public void tabsListSyncedClientsByRole() {
        // Two clients get requirements and two get delegations to this broker, with the second
        // argument 1 in one of each pair and 2 in the other. The fifth client only sends a
        // message.
        long broker = TestSupport.registerBroker("13400000001");
        long buyer = store.addClient("13400009001", "买家甲");
        store.clientRequirement(buyer, 1, 301, 200, 400, "近地铁");
        long renter = store.addClient("13400009002", "租客乙");
        store.clientRequirement(renter, 2, 302, 3000, 5000, "");
        long seller = store.addClient("13400009003", "卖家丙");
        store.clientDelegate(seller, broker, 1, 303, "海湾两房", 420);
        long landlord = store.addClient("13400009004", "房东丁");
        store.clientDelegate(landlord, broker, 2, 302, "公寓出租", 4500);
        long stranger = store.addClient("13400009005", "路人戊");
        store.clientMessage(stranger, broker, "你好");
        // Only the four clients with a requirement or delegation are followed. The one who only
        // messages is left out, which is why the all-clients tab lists four names and the count
        // reads 4, not 5.
        for (long client : new long[]{buyer, renter, seller, landlord}) {
            ConfigService.getInstance(RuntimeEnvironment.getApplication()).followClient(client, null);
        }
        // Runs after every follow call, so the frame opened below loads the followed clients and
        // their seeded data.
        ServiceManager.getInstance(RuntimeEnvironment.getApplication()).doubleSync();

        ClientFrameFragment frame = openClientFrame();
        // shownNames keeps the adapter's order. Sorting makes the check compare only which names
        // appear, since this test does not check order.
        assertEquals(Arrays.asList("买家甲", "卖家丙", "房东丁", "租客乙"), sorted(shownNames(frame, AllClientsFragment.class)));
        assertEquals("4", ((TextView) frame.getView().findViewById(R.id.clientCountText)).getText().toString());
        assertEquals(Arrays.asList("所有客户", "买家", "租客", "业主", "房东"), Arrays.asList(text(frame, R.id.tabCountOne),
                text(frame, R.id.tabCountTwo), text(frame, R.id.tabCountThree), text(frame, R.id.tabCountFour), text(frame, R.id.tabCountFive)));
        // Each tab click is followed by settle so the newly shown tab fragment has built its list
        // before shownNames looks for it. tabOf throws if the fragment is not yet among the
        // frame's children.
        frame.getView().findViewById(R.id.tabCountTwo).performClick();
        TestSupport.settle();
        // The second tab holds only the client whose requirement has 1 as its second argument, and
        // the header count follows the tab on show, dropping from 4 to 1.
        assertEquals(Arrays.asList("买家甲"), shownNames(frame, ReturnedClientPageFragment.class));
        assertEquals("1", ((TextView) frame.getView().findViewById(R.id.clientCountText)).getText().toString());
        frame.getView().findViewById(R.id.tabCountThree).performClick();
        TestSupport.settle();
        assertEquals(Arrays.asList("租客乙"), shownNames(frame, SecondaryClientListFragmentView.class));
        frame.getView().findViewById(R.id.tabCountFour).performClick();
        TestSupport.settle();
        assertEquals(Arrays.asList("卖家丙"), shownNames(frame, BrokerClientListFragment.class));
        frame.getView().findViewById(R.id.tabCountFive).performClick();
        TestSupport.settle();
        assertEquals(Arrays.asList("房东丁"), shownNames(frame, SignedClientPageFragment.class));

        // The buyer tab's list, whose single row is at position 0.
        ListView list = listOf(frame, ReturnedClientPageFragment.class);
        // With a null view, the list's item listener still receives position 0, and it starts the
        // client homepage with that client's id as customerId.
        list.performItemClick(null, 0, 0);
        Intent homepage = shadowOf(frame.getActivity()).getNextStartedActivity();
        assertEquals(ClientHomepageUI_.class.getName(), homepage.getComponent().getClassName());
        assertEquals(buyer, homepage.getLongExtra("customerId", 0));
    }

    @Test
    public void newClientBadgeInHeaderAndEmptyTabs() {
        long broker = TestSupport.registerBroker("13400000002");
        // The only client here just messages and is never followed. The all-clients badge still
        // counts it as 1, while the second tab shows its empty text.
        store.clientMessage(store.addClient("13400009011", "新客甲"), broker, "在吗");

        ClientFrameFragment frame = openClientFrame();
        ListView all = listOf(frame, AllClientsFragment.class);
        // The badge is looked up under the ListView, not the frame, so it is one of the list's own
        // views.
        TextView badge = all.findViewById(R.id.txt_client_status);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        frame.getView().findViewById(R.id.tabCountTwo).performClick();
        TestSupport.settle();
        assertEquals(View.VISIBLE, tabOf(frame, ReturnedClientPageFragment.class).getView()
                .findViewById(R.id.empty_text).getVisibility());

        // The new-client area also sits inside the list, and tapping it starts NewClientUI_.
        all.findViewById(R.id.layout_new_client_click).performClick();
        assertEquals(NewClientUI_.class.getName(),
                shadowOf(frame.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** 甲 is the most active client (two questions) and 乙 wrote last; the names' pinyin orders 丙 甲 乙 (bing, jia, yi). */
    @Test
    public void sortButtonOffersTheThreeOrders() throws Exception {
        long broker = TestSupport.registerBroker("13400000004");
        long first = store.addClient("13400009021", "甲");
        long second = store.addClient("13400009022", "乙");
        long third = store.addClient("13400009023", "丙");
        // Two questions make the first client the most active; the other two ask none.
        store.clientQuestion(first, "学区房多少钱");
        store.clientQuestion(first, "有地铁吗");
        // Messages go out in the order third, first, second, with a 5 ms sleep between them so
        // their times differ. The latest contact is therefore second, then first, then third,
        // which is the contact-time order expected below.
        for (long client : new long[]{third, first, second}) {
            store.clientMessage(client, broker, "你好");
            Thread.sleep(5);
            ConfigService.getInstance(RuntimeEnvironment.getApplication()).followClient(client, null);
        }
        ServiceManager.getInstance(RuntimeEnvironment.getApplication()).doubleSync();

        ClientFrameFragment frame = openClientFrame();
        // Each row holds the dialog's option label, then the names expected from top to bottom.
        String[][] orders = {{"按活跃度排序", "甲", "丙", "乙"}, {"按联系时间排序", "乙", "甲", "丙"}, {"按姓名排序", "丙", "甲", "乙"}};
        for (String[] order : orders) {
            // The sort button opens a new dialog on each pass. The option is found among the
            // direct children of firstButton's parent, so all the options share that parent.
            frame.getView().findViewById(R.id.sortButton).performClick();
            viewWithText((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.firstButton).getParent(), order[0]).performClick();
            // Order matters here, so unlike the tab checks the names are not sorted.
            assertEquals(Arrays.asList(order).subList(1, 4), shownNames(frame, AllClientsFragment.class));
        }
        // By name, the fast-scroll index files each client under the pinyin's first letter.
        ClientListAdapter adapter = tabOf(frame, AllClientsFragment.class).adapter;
        // The by-name pass runs last, leaving 甲 at position 1, so its section letter is J.
        assertEquals("J", adapter.getSections()[adapter.getSectionForPosition(1)].toString());
        TestSupport.screenshot(frame.getActivity(), "client-sort");
    }

    @Test
    public void findClientsByCondition() {
        TestSupport.registerBroker("13400000003");
        ServiceManager.getInstance(RuntimeEnvironment.getApplication()).syncData();
        // A bare host activity starts the filter screen so the real intent, with type 1, is
        // captured and then replayed into the activity built from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(new Intent(host, CriteriaWashUI_.class).putExtra("type", 1));
        CriteriaWashUI_ wash = Robolectric.buildActivity(CriteriaWashUI_.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        ConditionFilterFragment filter = (ConditionFilterFragment) wash.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // With type 1, the price unit reads 万元, matching the 200 and 400 entered below.
        assertEquals("万元", filter.priceUnitText.getText().toString());
        assertEquals(Arrays.asList("不限", "南山", "福田"), sorted(texts(filter.zoneRowOne)));
        // Tapping a zone fills the first child row of districtContainer with that zone's
        // districts, plus 不限.
        viewWithText(filter.zoneRowOne, "福田").performClick();
        assertEquals(Arrays.asList("不限", "车公庙", "香蜜湖"), sorted(texts((ViewGroup) filter.districtContainer.getChildAt(0))));
        viewWithText((ViewGroup) filter.districtContainer.getChildAt(0), "香蜜湖").performClick();
        // Checking bedroom 3 after bedroom 2 unchecks 2. The bedroom boxes act as a single choice,
        // so the requirement carries 3, not both.
        filter.bedroom2Box.performClick();
        filter.bedroom3Box.performClick();
        assertFalse(filter.bedroom2Box.isChecked());
        filter.minPriceInput.setText("200");
        filter.maxPriceInput.setText("400");
        // Confirm builds the requirement, starts the results screen with it, and finishes this
        // screen.
        wash.findViewById(R.id.onConfirmClick).performClick();

        Intent found = shadowOf(wash).getNextStartedActivity();
        assertEquals(FindClientByConditionUI_.class.getName(), found.getComponent().getClassName());
        assertEquals(1, found.getIntExtra("type", 0));
        RequirementModel requirement = (RequirementModel) found.getSerializableExtra("requirementModel");
        assertEquals(3, requirement.bedroom);
        assertEquals(200.0, requirement.minPrice, 0);
        assertEquals(400.0, requirement.maxPrice, 0);
        // No area was entered, so minArea stays at -1.
        assertEquals(-1.0, requirement.minArea, 0);
        // The zone and district ids come from the two options tapped above.
        assertEquals("21", requirement.zoneIds);
        assertEquals("211", requirement.districtIds);
        assertTrue(wash.isFinishing());
    }

    private static String text(ClientFrameFragment frame, int id) {
        return ((TextView) frame.getView().findViewById(id)).getText().toString();
    }

    /**
     * Reads only direct TextView children of the row, in child order; text in nested layouts is
     * not read.
     */
    private static List<String> texts(ViewGroup row) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) row.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Returns the first direct child whose text matches exactly. The AssertionError names the
     * missing label, so an absent option fails with a clear message instead of a null pointer.
     */
    private static View viewWithText(ViewGroup row, String text) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView && text.equals(((TextView) row.getChildAt(i)).getText().toString())) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Opens the client frame as the user does: the main screen's client tab. */
    private ClientFrameFragment openClientFrame() {
        // The activity is set up but not kept. The test reaches the fragments through their static
        // instance fields, which are read only after settle.
        Robolectric.buildActivity(MainUI_.class).setup();
        TestSupport.settle();
        HomeFragment.instance.getView().findViewById(R.id.flMyClient).performClick();
        TestSupport.settle();
        return ClientFrameFragment.instance;
    }

    /**
     * Returns the first child fragment of the class, so it relies on each tab being a distinct
     * class.
     */
    private static BaseClientListFragment tabOf(ClientFrameFragment frame, Class<? extends BaseClientListFragment> tab) {
        for (Fragment f : frame.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (BaseClientListFragment) f;
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    private static ListView listOf(ClientFrameFragment frame, Class<? extends BaseClientListFragment> tab) {
        return tabOf(frame, tab).listView;
    }

    /** The names on the rows of the tab's list, as the user reads them. */
    private static List<String> shownNames(ClientFrameFragment frame, Class<? extends BaseClientListFragment> tab) {
        ListView list = listOf(frame, tab);
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with no recycled view inflates a fresh row for each position. Rows without a
            // client_item_name view are skipped, so the result can be shorter than getCount.
            TextView name = adapter.getView(i, null, list).findViewById(R.id.client_item_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Sorts in place in natural order (the null comparator) and returns the same list, so callers
     * must not pass an immutable list.
     */
    private static List<String> sorted(List<String> names) {
        names.sort(null);
        return names;
    }
}
