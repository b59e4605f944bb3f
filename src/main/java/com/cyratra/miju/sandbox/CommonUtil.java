/*
 * Two static helpers for the profiling sandbox: a permission check and logging gated by a debug
 * flag.
 */
package com.cyratra.miju.sandbox;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Helpers of the profiling sandbox.
 */
public class CommonUtil {

    public static boolean checkPermissions(Context context, String permission) {
        // The check passes when either the calling process or this app holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Logs only while ProfilingConstants.DebugMode is on.
     */
    public static void printLog(String tag, String msg) {
        if (ProfilingConstants.DebugMode) {
            Log.d(tag, msg);
        }
    }
}
