/*
 * Abstract hook for application lifecycle events; creation and configuration changes must be
 * handled, while termination does nothing by default.
 */
package com.cyratra.miju.app;

public abstract class AppLifecycleCallback {
	public abstract void onConfigChanged();

	public abstract void onCreated();

	public void onTerminated() {

	}

}
