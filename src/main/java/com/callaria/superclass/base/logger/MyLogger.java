/*
 * Thin wrappers over android.util.Log. The single-argument d uses the fixed tag "superclass", and
 * every message passes through String.valueOf, so a null message is written as "null".
 */
package com.callaria.superclass.base.logger;

import android.util.Log;

/** The app's debug log. */
public final class MyLogger {
    private static final String TAG = "superclass";

    private MyLogger() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
