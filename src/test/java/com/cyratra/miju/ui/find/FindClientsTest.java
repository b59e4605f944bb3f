/*
 * Opens the find screens directly from intents carrying type 1 and checks buyer results against
 * two clients seeded on the test server. It also checks the distance labels in the find frame on
 * the main screen. Each search helper fills the input screen and reads the intent it started. It
 * then builds the result screen from that intent, because Robolectric only records started
 * activities. The rows helpers render every adapter row and read one text view from each.
 */
package com.cyratra.miju.ui.find;

import static com.cyratra.miju.TestSupport.registerBroker;
import static com.cyratra.miju.TestSupport.server;
import static com.cyratra.miju.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.ui.FindFragment;
import com.cyratra.miju.ui.MainUI_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Finding clients from the find tab's buyer tab (type 1), as the tab's buttons open the screens:
 * by requirement, by estate and by tag; the results are the server's.
 */
@RunWith(RobolectricTestRunner.class)
public class FindClientsTest {

    @Before
    public void twoBuyers() {
        // Guarded by the first buyer's phone so a store that already holds the buyers gets no
        // duplicates. Each buyer gets a type 1 requirement with an estate id, a price range and a
        // tag.
        Store store = server().store();
        if (store.byPhone("13600000201") == null) {
            // 学区买客 wants estate 301 at 200 to 400 万 with tag 学区房; 海景买客 wants 303 at 900 to 1200 万
            // with tag 海景.
            store.clientRequirement(store.addClient("13600000201", "学区买客"), 1, 301, 200, 400, "学区房");
            store.clientRequirement(store.addClient("13600000202", "海景买客"), 1, 303, 900, 1200, "海景");
        }
    }

    @Test
    public void byRequirement() {
        registerBroker("13600000021");
        // The range 250-500 overlaps only the first buyer's 200-400; the second buyer's 900-1200
        // lies above it.
        Activity results = search("250", "500");
        assertEquals("250-500万", text(results, R.id.conditionText));
        assertEquals(List.of("学区买客"), rows(results, R.id.clientListView, R.id.name));
        assertEquals(List.of(" , 200-400万"), rows(results, R.id.clientListView, R.id.requirement));

        // No buyer's range reaches 5000-6000, so the result screen shows a toast instead of rows.
        search("5000", "6000");
        waitFor(() -> "没有洗到买房客".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void byEstate() {
        registerBroker("13600000022");
        // The keyword leaves one suggestion, and the only buyer wanting that estate is the one
        // with the 海景 requirement.
        Activity results = estate("haiwan");
        assertEquals("海湾明珠", text(results, R.id.conditionText));
        assertEquals(List.of("海景买客"), rows(results, R.id.clientListView, R.id.name));

        estate("chegongmiao");
        // A keyword whose estate no buyer follows ends in this toast.
        waitFor(() -> "未查询到关注该小区的买客".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void byTag() {
        registerBroker("13600000023");
        Activity tags = Robolectric.buildActivity(TagUI_.class, find(TagUI_.class)).setup().get();
        AdapterView<?> grid = tags.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter() != null);
        // The tag cell is found by its label, and only the first buyer carries 学区房.
        int position = rows(tags, R.id.gridView, R.id.label).indexOf("学区房");
        shadowOf(grid).performItemClick(position);
        Activity results = Robolectric.buildActivity(FindClientByTagUI_.class, shadowOf(tags).getNextStartedActivity()).setup().get();
        assertEquals("学区房", text(results, R.id.tagNameText));
        assertEquals(List.of("学区买客"), rows(results, R.id.listView, R.id.name));
    }

    /**
     * The find frame opened from the home menu lists the active clients, each with its distance
     * from the location the broker's phone shared, when the client's location is known.
     */
    @Test
    public void findFrameShowsDistances() {
        // The phone's last known GPS fix is set before the main screen starts, so the screen can
        // share it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.541);
        fix.setLongitude(114.055);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        long broker = registerBroker("13600000024");
        Store store = server().store();
        // The first buyer sits 0.009 degrees north of the fix at the same longitude. At about
        // 111.2 km per degree, 0.009 × 111.2 ≈ 1.00 km, shown as within about 1.00 km. The second
        // buyer has no location, so its label stays empty.
        store.clientLocation(store.byPhone("13600000201").id, 114.055, 22.55);
        Activity main = Robolectric.buildActivity(MainUI_.class).setup().get();
        // Distances are read only after the main screen has shared the broker's location with the
        // server.
        waitFor(() -> store.sharedLocation(broker) != null);
        main.findViewById(R.id.ib_menu).performClick();
        main.findViewById(R.id.flFind).performClick();
        waitFor(() -> FindFragment.instance != null && FindFragment.instance.getView() != null);
        // The closed menu leaves the 洗客 page only its time filter.
        TestSupport.settle();
        View frame = FindFragment.instance.getView();
        assertEquals(View.GONE, frame.findViewById(R.id.tagButton).getVisibility());
        assertEquals(View.VISIBLE, frame.findViewById(R.id.durationButton).getVisibility());
        AllClientFragment all = (AllClientFragment) FindFragment.instance.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllClientFragment).findFirst().get();
        List<String> names = rows(all.listView, R.id.tv_broker_username);
        List<String> distances = rows(all.listView, R.id.activity);
        // The names carry a trailing blank in this view, so the lookup includes it.
        assertEquals("大约1.00公里以内", distances.get(names.indexOf("学区买客 ")));
        assertEquals("", distances.get(names.indexOf("海景买客 ")));

        // A pull up whose request fails ends the pull and leaves that page to the next one.
        store.expireLogins(broker);
        // With the login expired, the page request fails. The pull must still spring back to
        // scroll 0, and pageIndex must stay at 0.
        TestSupport.pull(all.refreshView, -600);
        waitFor(() -> all.refreshView.getScrollY() == 0);
        assertEquals(0, all.pageIndex);
    }

    /** The find tab's buyer tab opens the screen with type 1. */
    private static Intent find(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", 1);
    }

    /** Searches buyers by a price range on the requirement screen; returns the result screen. */
    private static Activity search(String minPrice, String maxPrice) {
        // The typed range goes into the two edit texts, and confirming starts the result screen.
        Activity criteria = Robolectric.buildActivity(CriteriaWashUI_.class, find(CriteriaWashUI_.class)).setup().get();
        ((EditText) criteria.findViewById(R.id.editText1)).setText(minPrice);
        ((EditText) criteria.findViewById(R.id.editText2)).setText(maxPrice);
        criteria.findViewById(R.id.onConfirmClick).performClick();
        Intent intent = shadowOf(criteria).getNextStartedActivity();
        return Robolectric.buildActivity(FindClientByConditionUI_.class, intent).setup().get();
    }

    /** Types the keyword on the estate picker and picks its one suggestion; returns the result screen. */
    private static Activity estate(String keyword) {
        Activity picker = Robolectric.buildActivity(PropertySelectUI_.class, find(PropertySelectUI_.class)).setup().get();
        ((EditText) picker.findViewById(R.id.search_edit)).setText(keyword);
        AdapterView<?> list = picker.findViewById(R.id.listView);
        // Suggestions arrive asynchronously; the helper waits for exactly one before it taps
        // position 0.
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        return Robolectric.buildActivity(FindClientByPropertyUI_.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts that the list's rows show in the view (names without roles), once it has rows. */
    private static List<String> rows(Activity activity, int listId, int textId) {
        return rows((AdapterView<?>) activity.findViewById(listId), textId);
    }

    private static List<String> rows(AdapterView<?> list, int textId) {
        // Waits for at least one row, so it suits only lists expected to fill.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = adapter.getView(i, null, list).findViewById(textId);
            // The cut runs from the first '[' to the end of the text, so nothing after the bracket
            // is kept.
            shown.add(text.getText().toString().replaceAll("\\[.*", ""));
        }
        return shown;
    }
}
