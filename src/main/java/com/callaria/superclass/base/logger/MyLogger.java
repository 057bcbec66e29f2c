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
}
