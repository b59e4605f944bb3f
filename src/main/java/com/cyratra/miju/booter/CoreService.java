package com.cyratra.miju.booter;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.message.MessageService;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.service.ThreadService;

/**
 * Android Core System Service
 */
public class CoreService
        extends Service {

    SyncReceiver syncReceiver;

    AuthenticationReceiver authReceiver;

    public SyncManager store;

    public MijuPreferences manager;

    public ThreadService settings;

    MessageService messageService;

    // remote rest service ..
    private ContactsUploadService config;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service is only driven through start requests.
        AppLogger.trace("CoreService", "onBind~~~ threadID:" + Thread.currentThread());

        return null;
    }

    @Override
    public void onDestroy() {
        AppLogger.trace("CoreService", "onDestroy~~~ threadID:" + Thread.currentThread());

        // commit() writes synchronously, so the flag reads false before the receivers are
        // unregistered.
        manager.getSharedPreferences().edit().putBoolean("push_service_running", false).commit();
        // stop service .
        stop2();
        // messageService.stop() runs after super.onDestroy(); a failure there is logged, not
        // rethrown.
        super.onDestroy();
        AppLogger.trace("CoreService", "[COMPLETE EXIT]");
        try {
            messageService.stop();
        } catch (Exception e) {
            AppLogger.logError("CoreService", "CoreService destroy error:" + e.getMessage());
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.trace("CoreService", "onUnbind()...");

        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        AppLogger.trace("CoreService", "onRebind()...");
    }

    @Override
    @SuppressLint("NewApi")
    public void onStart(Intent intent, int startId) {
        // Each start request re-runs this setup; the receivers and the MessageService are made
        // only on the first.
        super.onStart(intent, startId);

        MBApplication app = (MBApplication) getApplication();

        // Publishes this instance on the application so other components can reach it.
        app.coreService = this;

        // Shared Preferences
        this.manager = new MijuPreferences(app);

        // SessionManager ..
        this.store = app.sessionManager;

        // Remote REST Services..
        this.setConfig(app.remoteService);

        // kick off services ..
        this.registerReceivers();

        // Registration happens first so the service's own SyncReceiver gets this request and can
        // start a sync.
        Intent rintent = new Intent("com.cyratra.miju.action_req_sync_working");
        sendBroadcast(rintent);

        // message service .. (created once; a later start request keeps the running channel)
        if (this.messageService == null) {
            this.messageService = new MessageService(this);
            this.messageService.start();
        }
    }

    private void stop2() {
        Log.d("CoreService", "stop()...");

        unregisterSyncReceiver();
    }

    /**
     * unregisterReceiver throws if syncReceiver was never registered, which happens when onDestroy
     * runs before onStart.
     */
    private void unregisterSyncReceiver() {
        // SyncReceiver
        unregisterReceiver(syncReceiver);
        unregisterReceiver(authReceiver);
    }

    /**
     * The receivers are created and registered once; later start requests find them registered.
     */
    private void registerReceivers() {
        Log.d("CoreService", "registerSyncReceiver()...");
        if (syncReceiver != null) {
            return;
        }

        // Service Receiver
        if (syncReceiver == null) {
            syncReceiver = new SyncReceiver(store);
        }
        IntentFilter f = new IntentFilter();
        f.addAction("com.cyratra.miju.action_req_sync_working");
        f.addAction("com.cyratra.miju.action_req_block_sync_working");
        f.addAction("com.cyratra.miju.action.req.update.openhouse.working");
        registerAppReceiver(syncReceiver, f);

        // Authentication Receiver
        if (authReceiver == null) {
            authReceiver = new AuthenticationReceiver(store);
        }
        IntentFilter f1 = new IntentFilter();
        f1.addAction("com.cyratra.miju.action_update_mainui");
        registerAppReceiver(authReceiver, f1);
    }

    /**
     * Registers a receiver of the app's own broadcasts. From API 33 it is registered as not
     * exported; an app targeting API 34 must say so or registration throws.
     */
    public void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Called when the main screen opens again in a running app: asks for a sync, as a start of the
     * service does, and reconnects the message channel.
     */
    public void resume() {
        sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        startMessaging();
    }

    // 打开通道服务
    public void startMessaging() {
        // Creates and starts the channel lazily if onStart has not yet done so; connect() is
        // always called.
        if (this.messageService == null) {
            this.messageService = new MessageService(this);
            this.messageService.start();
        }
        this.messageService.connect();
    }

    public ContactsUploadService getConfig() {
        return config;
    }

    public SharedPreferences getPreferences() {
        return manager.getSharedPreferences();
    }

    public MessageService getMessageService() {
        return messageService;
    }

    public void setConfig(ContactsUploadService config) {
        this.config = config;
    }

}
