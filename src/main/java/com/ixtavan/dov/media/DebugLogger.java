/*
 * Writes debug messages to Logcat under the tag "dov".
 */
package com.ixtavan.dov.media;

import android.util.Log;

public class DebugLogger {
    public static void log(String msg) {
        Log.d("dov", msg);
    }
}
