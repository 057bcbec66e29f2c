/*
 * Forwards to MyLogger by level with the same tag and message: info and log both go to i, error
 * goes to e, and debug goes to d.
 */
package com.callaria.superclass.common.util;

import com.callaria.superclass.base.logger.MyLogger;

/** The share and bridge code's name for the app's log (MyLogger). */
public final class ShareLog {
    private ShareLog() {
    }

    public static void info(String tag, String msg) {
        MyLogger.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        MyLogger.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        MyLogger.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        MyLogger.d(tag, msg);
    }
}
