package com.cyratra.miju.message;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.cyratra.miju.booter.CoreService;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.model.SyncModel;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.util.NetworkUtils;

/**
 * The message channel of the core service. There is no push server to connect to, so the channel
 * polls the REST API: every POLL_INTERVAL (or at once on connect()) it asks for the broker's
 * highest USN, and when the phone is behind it requests the two-way sync, which brings the new
 * threads and messages. After each sync the unread threads are counted and NotificationCenter
 * shows or clears the notification.
 */
public class MessageService {

    static final String TAG = "MessageService";

    static final long POLL_INTERVAL = 30 * 1000;

    final CoreService service;

    private final Object lock = new Object();

    private volatile boolean running;

    private boolean pollRequested;

    private Thread pollThread;

    private BroadcastReceiver syncEndReceiver;

    /**
     * The unread thread count last shown, so a sync that brings nothing new does not notify again.
     */
    private int notifiedUnread;

    public MessageService(CoreService service) {
        this.service = service;
    }

    public void start() {
        synchronized (lock) {
            if (running) {
                return;
            }
            running = true;
        }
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
                lock.wait(POLL_INTERVAL);
            }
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
        if (!NetworkUtils.isNetworkAvailable(service, false) || SyncModel.SYNC_RUNNING) {
            return;
        }
        int remoteUsn = store.getMaxUsn();
        if (store.isUsnBehind(remoteUsn)) {
            Log.i(TAG, "Server USN " + remoteUsn + " is ahead, requesting sync");
            service.sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        }
    }

    /**
     * Runs after every sync: shows how many threads hold unread messages, or clears the
     * notification when none do.
     */
    void onSyncEnded() {
        SyncManager store = service.store;
        User user = store == null ? null : store.getCurrentUser();
        if (user == null) {
            return;
        }
        ThreadService threads = MessageSyncService.create(service);
        int unread = threads.countUnreadThreads(user.id);
        if (unread == 0) {
            NotificationCenter.cancel();
        } else if (unread != notifiedUnread) {
            NotificationCenter.notifyUnreadThreads(service, unread);
        }
        notifiedUnread = unread;
    }
}
