package com.callaria.superclass.base.utils;

import com.tencent.bugly.crashreport.CrashReport;

/** Reports to Bugly. */
public class BuglyUtil {
    /** Reports a caught exception. */
    public static void postError(Throwable e) {
        CrashReport.postCatchedException(e);
    }
}
