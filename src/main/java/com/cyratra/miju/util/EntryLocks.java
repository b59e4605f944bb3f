package com.cyratra.miju.util;

import com.cyratra.miju.http.AppLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * In-process set of keys used as a simple mutual-exclusion flag.
 */
public final class EntryLocks {
	/**
	 * A plain HashSet is not synchronized, so the check and add in tryLock are not atomic across
	 * threads.
	 */
	private static Set<String> lockedKeys = new HashSet();

	public static boolean tryLock(String key) {
		if (isLocked(key)) {
			AppLogger.log("EntryLock", "locked-" + key);
			return false;
		}

		AppLogger.log("EntryLock", "lock-" + key);

		// add returns false if another caller inserted the key after the isLocked check.
		return lockedKeys.add(key);
	}

	public static void unlock(String key) {
		lockedKeys.remove(key);

		AppLogger.log("EntryLock", "unlock-" + key);
	}

	public static boolean isLocked(String key) {
		return lockedKeys.contains(key);
	}
}
