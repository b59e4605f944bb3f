/*
 * Singleton that tracks two flags: whether the system reports a connection, and whether the
 * network is treated as enabled. It broadcasts "network_state" or "no_network" whenever the
 * enabled flag is set. Network tasks pass through a FIFO queue guarded by its own monitor, and at
 * most one task from that queue is handed to the dispatcher at a time. A task frees its slot by
 * calling runNextTask, which dispatches the next one. A shared counter goes up for each added task
 * and down as each one ends or fails to submit.
 */
package com.cyratra.miju.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cyratra.miju.booter.HeartbeatThread;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NetworkStateManager {

	static final String TAG = NetworkStateManager.class.getSimpleName();
	private static NetworkStateManager instance = null;
	/**
	 * Starts as true and is replaced by the real state in initNetworkState.
	 */
	private boolean networkConnected = true;
	private boolean networkEnabled = true;
	/**
	 * True while a queued task has been handed to the dispatcher and runNextTask has not yet been
	 * called.
	 */
	private boolean taskIdle = false;
	long lastPingTime = 0;

	private TaskExecutor taskDispatcher = new TaskExecutor(this, this);
	private List<Runnable> taskQueue = new ArrayList<Runnable>();
	private TelephonyManager telephonyManager;
	private TaskCounter networkPinger = new TaskCounter(this, this);
	/**
	 * Future of the dispatched task; null when nothing is in flight or when submit2 returned null.
	 */
	private Future<?> pendingTask;
	private HeartbeatThread pingThread = new HeartbeatThread(this);

	/**
	 * Captured when the object is built, so the application instance must exist before the first
	 * getInstance call.
	 */
	private Context context = MBApplication.getInstance();
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	private BroadcastReceiver networkChangeReceiver = new NetworkChangeReceiver(
			this);

	private PhoneStateListener dataConnectionListener = new DataConnectionListener(
			this);

	/**
	 * The ping thread starts here; getInstance then runs initNetworkState on the new object.
	 */
	public NetworkStateManager() {
		this.startPingThread();
	}

	public static NetworkStateManager getInstance() {
		if (instance == null) {
			instance = new NetworkStateManager();
			instance.initNetworkState();
		}
		return instance;
	}

	/**
	 * Increments the counter first. If the queue is empty and no task is in flight, the task is
	 * dispatched now; otherwise it is appended. Example: two quick calls dispatch A and queue B,
	 * and B runs once A calls runNextTask. When submit2 returns null, the increment is undone.
	 */
	private void addTask2(Runnable runnable) {
		AppLogger.trace(TAG, "addTask(runnable)...");
		networkPinger.incrementCount();
		synchronized (taskQueue) {
			if (taskQueue.isEmpty() && !taskIdle) {
				taskIdle = true;
				pendingTask = taskDispatcher.submit2(runnable);
				if (pendingTask == null) {
					networkPinger.decrementCount();
				}
			} else {
				taskQueue.add(runnable);
			}
		}
		AppLogger.trace(TAG, "addTask(runnable)... done");
	}

	/**
	 * Runs on the dispatcher through RegisterReceiverRunnable; it needs telephonyManager, which
	 * initNetworkState sets before submitting that task.
	 */
	final void registerReceivers() {
		Log.d(TAG, "registerReceiver()...");
		telephonyManager.listen(dataConnectionListener,
				PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		context.registerReceiver(this.networkChangeReceiver, filter);
	}

	private void sendNetworkBroadcast() {
		Intent intent;
		if (isNetworkAvailable()) {
			intent = new Intent("network_state");
		} else {
			intent = new Intent("no_network");
		}

		// With a null permission, any registered receiver may get this broadcast, in priority
		// order.
		this.context.sendOrderedBroadcast(intent, null);
	}

	final void pingNetwork() {
		this.addTask2(new NetworkStatusChecker(this));
	}

	public void setNetworkConnected(boolean networkConnected) {
		this.networkConnected = networkConnected;
	}

	public void initNetworkState() {
		this.telephonyManager = (TelephonyManager) context
				.getSystemService("phone");
		networkConnected = NetworkUtils.isNetworkConnected(this.context);
		// Registration is submitted to the dispatcher only after telephonyManager is assigned,
		// because registerReceivers reads it.
		this.taskDispatcher.submit2(new RegisterReceiverRunnable(this));
	}

	public void setNetworkEnabled(boolean networkEnabled) {
		this.networkEnabled = networkEnabled;
		this.sendNetworkBroadcast();
	}

	/**
	 * If the network is disabled, connectivity is rechecked; otherwise the enabled flag is set
	 * again, which only re-sends the broadcast.
	 */
	public void refreshNetwork() {
		if (!networkEnabled)
			this.recheckNetwork();
		else
			this.setNetworkEnabled(networkEnabled);
	}

	public void recheckNetwork() {
		// The system is queried only when the last known state was disconnected, and the result
		// becomes the enabled flag as well.
		if (!networkConnected) {
			networkConnected = NetworkUtils.isNetworkConnected(this.context);

			this.setNetworkEnabled(networkConnected);
		}
		// Runs both when the network was already connected and when it has just been found
		// connected.
		if (networkConnected)
			this.taskDispatcher.submit2(new NetworkCheckRunnable(this));
	}

	public void startPingThread() {
		// Locking on the thread object keeps two callers from both seeing it not alive and
		// starting it twice.
		synchronized (pingThread) {
			if (!pingThread.isAlive()) {
				pingThread.setName("Reping Thread");
				pingThread.start();
			}
		}
	}

	/**
	 * Called when a dispatched task finishes. It clears the in-flight state, then takes the oldest
	 * queued task, if any, and dispatches it. The final decrement accounts for the task that just
	 * ended; a failed submit of the next task decrements once more.
	 */
	public void runNextTask() {

		synchronized (taskQueue) {
			taskIdle = false;
			pendingTask = null;
			if (!taskQueue.isEmpty()) {
				Runnable next = taskQueue.get(0);
				taskQueue.remove(0);
				taskIdle = true;
				pendingTask = taskDispatcher.submit2(next);
				if (pendingTask == null) {
					networkPinger.decrementCount();
				}
			}
		}
		networkPinger.decrementCount();
		AppLogger.trace(TAG, "runTask()...done");
	}

	/**
	 * True only when the system reports a connection and the enabled flag is also set.
	 */
	public boolean isNetworkAvailable() {
		return this.networkConnected && this.networkEnabled;
	}

	public boolean hasConnection() {
		return this.networkConnected;
	}

	public TaskCounter getPingListener() {
		return networkPinger;
	}

	public ExecutorService getExecutor() {
		return executor;
	}
}
