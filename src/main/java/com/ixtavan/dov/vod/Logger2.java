/*
 * Sends error and warning messages to Android Log under one fixed tag; info, verbose and tagged
 * messages are dropped.
 */
package com.ixtavan.dov.vod;

import android.util.Log;

public class Logger2 {
    public static final String TAG = "bjplayer";
    public static final boolean DEBUG = false;
    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logInfo(String msg) {
    }

    public static void logVerbose(String msg) {
    }

    public static void logWarning(String msg) {
        Log.w(TAG, msg);
    }
    
    public static void logTagged(String tag, String msg) {
    }
}
