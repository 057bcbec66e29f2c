// Stand-in for the native video engine's Java logger (org.xplatform_util), which ships with the
// engine and is not served: writes to the Android log.
package org.xplatform_util;

import android.util.Log;

public class Logger {
    public static final String TAG = "xplatform";

    public static void LogI(String msg) {
        Log.i(TAG, msg);
    }

    public static void LogE(String msg) {
        Log.e(TAG, msg);
    }
}
