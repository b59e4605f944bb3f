/*
 * Global profiling settings: a mutable debug flag, a session timeout, the cache file path, key
 * names that group log entries, and a shared lock object.
 */
package com.cyratra.miju.sandbox;

import com.cyratra.miju.prefs.AppPaths;

public class ProfilingConstants {

    public static boolean DebugMode = true;

    /**
     * 30000 ms, which is 30 seconds.
     */
    public static long kContinueSessionMillis = 30000;

	/**
	 * Built by plain string concatenation, so rootDir needs a trailing separator for the file to
	 * sit inside that directory.
	 */
	public static final String PROFILING_CACHE_FILE = AppPaths.rootDir+"profiling_agent_cache";


    public static final String ACTIVITY_INFO="activityLog";
    public static final String EVENT_INFO="eventLog";
    public static final String ERROR_INFO="errorLog";
    public static final String CLIENT_INFO="clientInfo";
    public static final String CLIENT_LOG="clientLog";

    public static final Object saveOnlineConfigMutex = new Object();
}
