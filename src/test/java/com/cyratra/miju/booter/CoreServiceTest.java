/*
 * Two Robolectric tests start the core service through the app's own login path and drive it
 * against the shared test server. The server's Store adds a client and a message for the broker,
 * and the tests poll the local database until that message row exists and no sync is running. Each
 * test registers its own broker and ends by calling onDestroy on the service it started.
 */
package com.cyratra.miju.booter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.TestSupport;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.cache.DatabaseHelper;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.model.SyncModel;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.util.DaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The core service as the app starts it after login: it registers its receivers and syncs; a
 * sync request broadcast runs the sync; its message channel notices a client's new message on
 * the server, syncs it in and shows the unread notification.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the core service the way the app does once a broker is logged in. */
    private CoreService startCoreService() {
        // initAccount does not start the service at once, so the test waits until Robolectric
        // records a started service, then checks it is CoreService.
        MBApplication.getInstance().initAccount();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CoreService.class.getName(), start.getComponent().getClassName());
        // Robolectric only records startService, so the service is built from that intent and
        // taken through onCreate and onStartCommand by hand.
        return Robolectric.buildService(CoreService.class, start).create().startCommand(0, 1).get();
    }

    private boolean hasReceiver(Class<?> type, String action) {
        // Scans the receivers registered on the application. A match needs both the receiver class
        // and the action in its filter.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(w.broadcastReceiver) && w.intentFilter.hasAction(action)) {
                return true;
            }
        }
        return false;
    }

    /** The message's text once a sync has stored it and ended, else null. */
    private String synced(long messageId) {
        Message message = DaoUtils.queryById(DatabaseHelper.getInstance(app), Message.class, messageId);
        // A message counts as synced only when its row exists and the global sync flag is clear,
        // so a row seen mid-sync reads as null.
        return message == null || SyncModel.SYNC_RUNNING ? null : message.body;
    }

    private void awaitFirstSync(SyncManager sync) {
        // The first sync counts as done when none is running and the local usn2 is above zero and
        // equals the server's max usn.
        TestSupport.waitFor(() -> !SyncModel.SYNC_RUNNING && sync.getUsn2() > 0 && sync.getUsn2() == sync.getMaxUsn());
    }

    @Test
    public void startRegistersReceiversAndRequestedSyncsRun() {
        long broker = TestSupport.registerBroker("13000000021");
        SyncManager sync = ServiceManager.getInstance(app);
        CoreService service = startCoreService();
        assertTrue(hasReceiver(SyncReceiver.class, "com.cyratra.miju.action_req_sync_working"));
        assertTrue(hasReceiver(SyncReceiver.class, "com.cyratra.miju.action.req.update.openhouse.working"));
        assertTrue(hasReceiver(AuthenticationReceiver.class, "com.cyratra.miju.action_update_mainui"));
        // Waiting out the first sync means it cannot be the one that picks up the new message, so
        // the later sync must come from the broadcast.
        awaitFirstSync(sync);

        Store store = TestSupport.server().store();
        long message = store.clientMessage(store.addClient("13000000121", "李女士"), broker, "这套房还在吗");
        // Sending the request action should make SyncReceiver run a sync that stores the new
        // message.
        app.sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        TestSupport.waitFor(() -> synced(message) != null);
        assertEquals("这套房还在吗", synced(message));
        service.onDestroy();
    }

    @Test
    public void messageChannelNotifiesANewClientMessage() {
        long broker = TestSupport.registerBroker("13000000022");
        SyncManager sync = ServiceManager.getInstance(app);
        CoreService service = startCoreService();
        awaitFirstSync(sync);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // There are no notifications before the message is added, so the one counted later comes
        // from the message channel.
        assertEquals(0, shadowOf(notifications).size());

        Store store = TestSupport.server().store();
        long message = store.clientMessage(store.addClient("13000000122", "赵先生"), broker, "明天能看房吗");
        // startMessaging is called directly. The channel is expected to notice the message, sync
        // it in and post exactly one notification.
        service.startMessaging();
        TestSupport.waitFor(() -> shadowOf(notifications).size() == 1);
        assertEquals("明天能看房吗", synced(message));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // One unread conversation puts the count 1 into the notification text.
        assertEquals("您有1个会话有未读消息", shadowOf(shown).getContentText().toString());
        service.onDestroy();
    }
}
