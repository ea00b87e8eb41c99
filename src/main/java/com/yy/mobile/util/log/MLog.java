/*
 * Thin wrapper over android.util.Log; isLogLevelAboveVerbose is true unless tag MLog is loggable
 * at VERBOSE, which the test turns on.
 */
package com.yy.mobile.util.log;

import android.util.Log;

public class MLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static boolean isLogLevelAboveVerbose() {
        return !Log.isLoggable("MLog", Log.VERBOSE);
    }
}
