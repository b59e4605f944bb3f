/*
 * Holds shared paths and network state as statics, each set once when the class first loads.
 */
package com.cyratra.miju.prefs;

import android.os.Environment;

import com.cyratra.miju.http.NetworkType;
import com.cyratra.miju.util.DateHelper;
import com.cyratra.miju.util.NetworkCarrier;

import java.io.File;

public class AppPaths {
    public static final long launchDate= DateHelper.buildDate(2014,2,24).getTime();
    public static NetworkCarrier currentStatus=NetworkCarrier.NONE;
    public static NetworkType displayMode=NetworkType.NONE;
    /**
     * Ends with a separator, so callers can append file names directly.
     */
    public static final String rootDir = new StringBuilder(Environment.getExternalStorageDirectory().getPath()).append( File.separator).append("com.cyratra.miju").append(File.separator).toString();
}
