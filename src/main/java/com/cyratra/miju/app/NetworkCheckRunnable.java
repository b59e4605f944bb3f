/*
 * Task submitted by recheckNetwork. It queues a network status check, makes sure the ping thread
 * is running, then calls runNextTask to release its own slot and dispatch any queued task.
 */
package com.cyratra.miju.app;

class NetworkCheckRunnable implements Runnable {
	final NetworkStateManager networkManager;

	NetworkCheckRunnable(NetworkStateManager networkManager) {
		this.networkManager = networkManager;
	}

	@Override
	public void run() {
		this.networkManager.pingNetwork();
		this.networkManager.startPingThread();
		this.networkManager.runNextTask();
	}
}
