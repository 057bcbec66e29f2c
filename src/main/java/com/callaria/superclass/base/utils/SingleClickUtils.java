/*
 * Acts as one shared, synchronized gate for the whole app: any two allowed clicks are at least 500
 * ms apart, timed by the monotonic uptime clock.
 */
package com.callaria.superclass.base.utils;

import android.os.SystemClock;

/** Drops repeated taps: one click per interval. */
public final class SingleClickUtils {
    private static final long INTERVAL_MS = 500;
    /**
     * Starting at minus the interval lets the very first call pass, even when uptime is under 500
     * ms.
     */
    private static long lastClick = -INTERVAL_MS;

    private SingleClickUtils() {
    }

    public static synchronized boolean isAllowClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected taps leave lastClick unchanged: taps at 1000, 1300 and 1500 ms give true,
        // false, true.
        if (now - lastClick < INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
