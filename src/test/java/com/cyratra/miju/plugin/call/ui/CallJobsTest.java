/*
 * Drives the broker's call-back screens under Robolectric against the server Store from
 * TestSupport. Each test registers and syncs a broker, seeds a client with a requirement and a
 * call request, and opens the call list from a bare host activity. Each next screen is built from
 * the intent the previous one started. The first test answers as a verified broker, then checks
 * the chat that opens and that the call leaves the list. The second shows the credit screen for an
 * unverified broker, then the blacklist being lifted before the chat opens.
 */
package com.cyratra.miju.plugin.call.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.plugin.call.model.CallRequestModel;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.chat.ChattingUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The call plugin: a broker sees the client users who ask to be called back and answers one,
 * which opens a chat with the client, behind the verification and blacklist gates.
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    /**
     * Application context passed to the service singletons.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Stands for the home menu that opens the call list. */
    private final Activity home = Robolectric.buildActivity(Activity.class).setup().get();

    /** List → the call's details → contact: the chat opens with the call and the server lists the call no more. */
    @Test
    public void respondToClientCall() {
        // A verified broker, so submitting goes straight on without a credit prompt.
        broker("13700000011", true);
        long client = store().addClient("13700000111", "吴客户");
        // Requirement type 1, with area 301 and a range of 300 to 500, gives the title suffix
        // [买房]. The details then show the sale line "福田-香蜜湖300-500万" and hide the rent layout.
        store().clientRequirement(client, 1, 301, 300, 500, "");
        // The 30 comes back in the chat's first message as the number of minutes for the contact.
        long call = store().clientCall(client, 30);

        ClientCallListUI_ list = callList();
        ListView rows = list.findViewById(R.id.listView);
        // The list fills in asynchronously, so the test waits until this call is the first row
        // before reading or clicking it.
        waitForFirst(rows, call);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("吴客户[买房]", ((TextView) row.findViewById(R.id.txtvName)).getText().toString());
        // The call id is passed as the row id of the clicked item.
        rows.performItemClick(row, 0, call);
        BrokerResponseCallUI_ details = open(BrokerResponseCallUI_.class, shadowOf(list).getNextStartedActivity());
        assertEquals("吴客户[买房]", text(details, R.id.tv_title));
        assertEquals("福田-香蜜湖300-500万", text(details, R.id.saleRequirementText));
        assertEquals(View.GONE, details.findViewById(R.id.rentRequirementLayout).getVisibility());

        details.findViewById(R.id.submitButton).performClick();
        // The chat intent is read only once the details screen is finishing, which is the point at
        // which it has started the chat.
        TestSupport.waitFor(details::isFinishing);
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(ChattingUI_.class.getName(), chat.getComponent().getClassName());
        assertEquals(client, ((Thread) chat.getSerializableExtra("thread")).relUserId);
        MBApplication.getInstance().firstRun = true;
        ListView messages = open(ChattingUI_.class, chat).findViewById(R.id.messageList);
        // Exactly one message is expected, and it carries the 30 minutes given to clientCall.
        TestSupport.waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 1);
        assertTrue(find(messages.getAdapter().getView(0, null, messages), "请在30分钟内联系我") != null);

        // After the refresh, the wait passes when the list is empty or starts with a different
        // call. Other pending calls therefore do not fail the test, but this call must be gone.
        click(list, "刷新");
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 0
                || ((CallRequestModel) rows.getAdapter().getItem(0)).id != call);
    }

    /**
     * An unverified broker is sent to the credit form; a blacklisted client is taken off the
     * blacklist before the call. The client's rent requirement names no district.
     */
    @Test
    public void callGates() {
        // Not verified, so the first submit leads to the credit form.
        long broker = broker("13700000012", false);
        long client = store().addClient("13700000112", "郑客户");
        // The client's message and the doubleSync that follows give the app a record for this
        // broker and client. The test later changes that record's blacklist flag and reads it
        // back.
        store().clientMessage(client, broker, "请回电");
        // Type 2 with area 0 gives the [租房] suffix and a rent line holding only the price range,
        // "3000-5000元/月", with no district.
        store().clientRequirement(client, 2, 0, 3000, 5000, "");
        long call = store().clientCall(client, 30);
        ServiceManager.getInstance(app).doubleSync();

        BrokerResponseCallUI_ details = details(call);
        assertEquals("郑客户[租房]", text(details, R.id.tv_title));
        assertEquals("3000-5000元/月", text(details, R.id.rentRequirementText));
        details.findViewById(R.id.submitButton).performClick();
        // The confirm button on the prompt raised by the unverified submit leads to CreditUI_.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(CreditUI_.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        store().approveBroker(broker);
        // After this call the client counts as blacklisted, as the prompt on the next submit
        // shows.
        AccountServiceImpl.getInstance(app).setBlacklist(client, false);
        details.findViewById(R.id.submitButton).performClick();
        // On this prompt, cancel_button is the choice that goes on. The screen finishes and the
        // stored broker-client record is no longer blacklisted.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        TestSupport.waitFor(details::isFinishing);
        assertTrue(!ConfigService.getInstance(app).findBrokerClient(broker, client).blacklist);
        // The chat names the client who wants to rent a renter.
        ChattingUI_ chat = open(ChattingUI_.class, shadowOf(details).getNextStartedActivity());
        assertTrue(find(chat.getWindow().getDecorView(), "郑客户[租客]") != null);
    }

    /**
     * Registers a broker on the server and approves him first if verified is true. It then runs
     * syncData and doubleSync so the app holds the account and its verified state before any
     * screen opens. Returns the broker's server id.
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

    private ClientCallListUI_ callList() {
        // Starts the list through its generated builder from the host activity, then builds the
        // activity from the intent that was recorded.
        ClientCallListUI_.builder(home).start();
        return open(ClientCallListUI_.class, shadowOf(home).getNextStartedActivity());
    }

    /** The details of a call, opened from the call list. */
    private BrokerResponseCallUI_ details(long call) {
        ClientCallListUI_ list = callList();
        ListView rows = list.findViewById(R.id.listView);
        waitForFirst(rows, call);
        // Row 0 is clicked with the call id as its row id, as in respondToClientCall.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, call);
        return open(BrokerResponseCallUI_.class, shadowOf(list).getNextStartedActivity());
    }

    /** Waits for the list to show this call first (the newest). */
    private static void waitForFirst(ListView rows, long call) {
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0
                && ((CallRequestModel) rows.getAdapter().getItem(0)).id == call);
    }

    /**
     * Checks that the intent targets the expected screen before building it, so a wrong navigation
     * fails here. setup() then takes the activity through its lifecycle until it is visible.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the title-bar item with this text. */
    private static void click(Activity activity, String item) {
        // Searches the whole window, title bar included, so items outside the content layout are
        // found too.
        View found = find(activity.getWindow().getDecorView(), item);
        assertTrue("no item " + item, found != null);
        found.performClick();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string exactly. Buttons match as well, since they are TextViews. Returns null when nothing
     * matches.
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
