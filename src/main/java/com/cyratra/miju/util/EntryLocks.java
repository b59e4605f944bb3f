package com.cyratra.miju.util;

import com.cyratra.miju.http.AppLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * In-process set of keys used as a simple mutual-exclusion flag.
 */
public final class EntryLocks {
	/**
	 * A plain HashSet is not synchronized, so every access goes through the synchronized methods
	 * below.
	 */
	private static Set<String> lockedKeys = new HashSet();

	public static synchronized boolean tryLock(String key) {
		if (isLocked(key)) {
			AppLogger.log("EntryLock", "locked-" + key);
			return false;
		}

		AppLogger.log("EntryLock", "lock-" + key);

		// add returns false if the key is already present.
		return lockedKeys.add(key);
	}

	public static synchronized void unlock(String key) {
		lockedKeys.remove(key);

		AppLogger.log("EntryLock", "unlock-" + key);
	}

	public static synchronized boolean isLocked(String key) {
		return lockedKeys.contains(key);
	}
}
