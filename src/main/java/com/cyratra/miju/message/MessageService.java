package com.cyratra.miju.message;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.cyratra.miju.api.vo.DoubleSyncVo;
import com.cyratra.miju.booter.CoreService;
import com.cyratra.miju.cache.DatabaseHelper;
import com.cyratra.miju.domain.BrokerHouseRequirement;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.model.SyncModel;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.util.DaoUtils;
import com.cyratra.miju.util.NetworkUtils;

import org.androidannotations.api.sharedpreferences.IntPrefField;

import java.util.ArrayList;
import java.util.List;

/**
 * The message channel of the core service. There is no push server to connect to, so the channel
 * polls the REST API: every POLL_INTERVAL (or at once on connect()) it asks for the broker's
 * highest USN, and when the phone is behind it does what the push did for the changes above the
 * phone's USN (handOn), then requests the two-way sync, which brings the new threads and messages.
 * After each sync the unread threads are counted and NotificationCenter shows or clears the
 * notification.
 */
public class MessageService {

    static final String TAG = "MessageService";

    static final long POLL_INTERVAL = 30 * 1000;

    final CoreService service;

    private final Object lock = new Object();

    /**
     * Volatile so the poll thread sees the value stop() sets; it is written only under lock.
     */
    private volatile boolean running;

    /**
     * Guarded by lock. It is cleared by each wait, so several connect() calls made before a poll
     * give one poll.
     */
    private boolean pollRequested;

    private Thread pollThread;

    private BroadcastReceiver syncEndReceiver;

    /**
     * The newest last message of the unread threads when the notification was last shown, so each
     * new unread message is notified once, whether a poll or a sync brought it, and a sync that
     * brings nothing new does not notify again.
     */
    private long notifiedMessageId;

    public MessageService(CoreService service) {
        this.service = service;
    }

    public void start() {
        // The check and the set share the lock, so two start() calls cannot start two poll
        // threads.
        synchronized (lock) {
            if (running) {
                return;
            }
            running = true;
        }
        // Registered before the thread starts, so a sync that ends during the first interval still
        // updates the notification.
        syncEndReceiver = new SyncEndReceiver(this);
        IntentFilter filter = new IntentFilter("com.cyratra.miju.action_sync_working_end");
        service.registerAppReceiver(syncEndReceiver, filter);
        pollThread = new Thread(new PollLoop(this), "MessageService");
        pollThread.start();
    }

    /**
     * Asks the channel to poll now instead of waiting for the next interval.
     */
    public void connect() {
        synchronized (lock) {
            // A request made while a poll is running is kept, and the next wait then returns at
            // once.
            pollRequested = true;
            lock.notifyAll();
        }
    }

    public void stop() {
        synchronized (lock) {
            if (!running) {
                return;
            }
            running = false;
            lock.notifyAll();
        }
        // The poll thread is not awaited: a poll already under way finishes, and the loop then
        // sees running false and ends.
        service.unregisterReceiver(syncEndReceiver);
        syncEndReceiver = null;
        pollThread = null;
    }

    /**
     * Waits until the interval has passed or connect() asks for a poll. Returns false once the
     * channel is stopped.
     */
    boolean awaitNextPoll() throws InterruptedException {
        synchronized (lock) {
            if (running && !pollRequested) {
                // Waits at most POLL_INTERVAL, 30 000 ms; notifyAll from connect() or stop() ends
                // the wait early.
                lock.wait(POLL_INTERVAL);
            }
            // Cleared whether the wait timed out or was woken, so one request gives one poll.
            pollRequested = false;
            return running;
        }
    }

    /**
     * One poll: nothing is asked while no one is logged in or the network is down, or while a
     * sync is already running.
     */
    void poll() {
        SyncManager store = service.store;
        if (store == null || store.getCurrentUser() == null) {
            return;
        }
        // A sync that is already running will bring the changes, so this poll is skipped.
        if (!NetworkUtils.isNetworkAvailable(service, false) || SyncModel.SYNC_RUNNING) {
            return;
        }
        int remoteUsn = store.getMaxUsn();
        // Nothing is fetched or broadcast unless the phone is behind the server.
        if (store.isUsnBehind(remoteUsn)) {
            Log.i(TAG, "Server USN " + remoteUsn + " is ahead, requesting sync");
            // handOn runs before the sync is requested, so it still finds the new delegations and
            // threads absent from the database.
            handOn(store, ApiManager.getInstance(service).doubleSync(store.getUsn2(), -1, store.buildToken()).getData());
            // The sync runs elsewhere; its end reaches SyncEndReceiver, which updates the
            // notification.
            service.sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        }
    }

    /**
     * As the push did: each house newly delegated to the broker adds one to its menu badge
     * (HomeFragment shows the count above the user id; sale houses on delegateSaleCount, rent
     * houses on delegateRentCount), and each new message to the broker goes through
     * fetchThreadMessage, which stores it and tells the open chat (the sync that follows notifies
     * it). A message of a thread not on the phone starts a full sync, which may store the new
     * delegations and the other messages first; so the delegations are counted before, and the
     * messages of threads on the phone are handed on before those of new threads.
     */
    private void handOn(SyncManager store, DoubleSyncVo vo) {
        if (vo.clientHouseRequirementList != null) {
            for (BrokerHouseRequirement r : vo.clientHouseRequirementList) {
                // Only houses not yet stored count as newly delegated; a house already stored adds
                // nothing.
                if (DaoUtils.queryById(DatabaseHelper.getInstance(service), BrokerHouseRequirement.class, r.id) == null) {
                    // requirementType 1 goes to the sale badge, any other value to the rent badge.
                    IntPrefField count = r.requirementType == 1 ? service.manager.delegateSaleCount() : service.manager.delegateRentCount();
                    count.put(Math.max(count.get(), (int) store.getCurrentUser().id) + 1);
                }
            }
        }
        if (vo.message != null && vo.message.messageList != null) {
            ThreadService threads = MessageSyncService.create(service);
            List<Message> ofNewThreads = new ArrayList<Message>();
            for (Message m : vo.message.messageList) {
                // Only messages with direction 2 that are not yet read are handed on.
                if (m.direction == 2 && !m.isRead) {
                    com.cyratra.miju.domain.Thread thread = threads.getThread(m.threadId);
                    if (thread == null) {
                        // Deferred, because fetching into a missing thread starts a full sync;
                        // threads already on the phone go first.
                        ofNewThreads.add(m);
                    } else {
                        store.fetchThreadMessage(m.id, m.threadId, thread, 0);
                    }
                }
            }
            for (Message m : ofNewThreads) {
                // The thread is looked up again, since an earlier fetch may have stored it by now;
                // it can still be null.
                store.fetchThreadMessage(m.id, m.threadId, threads.getThread(m.threadId), 0);
            }
        }
    }

    /**
     * Runs after every sync: shows how many threads hold unread messages when one of them holds a
     * message newer than the last notified, or clears the notification when none do.
     */
    void onSyncEnded() {
        SyncManager store = service.store;
        User user = store == null ? null : store.getCurrentUser();
        if (user == null) {
            return;
        }
        ThreadService threads = MessageSyncService.create(service);
        int unread = threads.countUnreadThreads(user.id);
        // The largest last-message id among this user's undeleted threads that hold unread
        // messages. The unread_count>0 condition in the where clause drops threads that have no
        // statistics row.
        long newest = DaoUtils.queryRawValue2(DatabaseHelper.getInstance(service), com.cyratra.miju.domain.Thread.class,
                "select max(t.last_message_id) from thread t left join message_statistics s on t.message_statistics_id=s._id"
                        + " where t.user_id=? and t.is_delete<>1 and s.unread_count>0", new String[]{String.valueOf(user.id)});
        // notifiedMessageId is kept when the notification is cleared, so only a message newer than
        // the last notified one shows it again.
        if (unread == 0) {
            NotificationCenter.cancel();
        } else if (newest > notifiedMessageId) {
            notifiedMessageId = newest;
            NotificationCenter.notifyUnreadThreads(service, unread);
        }
    }
}
