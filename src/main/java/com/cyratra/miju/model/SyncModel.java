package com.cyratra.miju.model;

/**
 * Process-wide sync state flags, set by the sync tasks and read by the screens and receivers.
 */
public class SyncModel {
	/** True while a two-way sync runs. */
	public static boolean SYNC_RUNNING = false;
	/**
	 * Set and cleared by the sync tasks, as SYNC_RUNNING is.
	 */
	public static boolean LOCAL_SYNC_RUNNING = false;
	public static boolean REMOTE_SYNC_RUNNING = false;
}
