/*
 * Thin static wrappers that pass each call straight to Bugly's CrashReport, with no checks and no
 * added data.
 */
package com.callaria.superclass.base.utils;

import android.content.Context;
import com.tencent.bugly.crashreport.CrashReport;

/** Reports to Bugly. */
public class BuglyUtil {
    /** Reports a caught exception. */
    public static void postError(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    /** Tags crash reports with the signed-in user. */
    public static void setUserId(Context context, String userId) {
        CrashReport.setUserId(context, userId);
    }
}
