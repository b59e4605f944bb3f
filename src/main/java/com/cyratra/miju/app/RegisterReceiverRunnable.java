/*
 * Task that initNetworkState submits so the manager's receivers and data-connection listener are
 * registered on the dispatcher rather than inline.
 */
package com.cyratra.miju.app;

class RegisterReceiverRunnable implements Runnable {

	final NetworkStateManager networkManager;

	RegisterReceiverRunnable(NetworkStateManager networkManager) {
		this.networkManager = networkManager;
	}

	@Override
	public void run() {
		this.networkManager.registerReceivers();
	}
}
