/*
 * Keeps two tap timestamps measured with SystemClock.elapsedRealtime, so wall-clock changes don't
 * move them, and answers from each whether a new tap falls inside its window.
 */
package com.callaria.superclass.account

import android.os.SystemClock

/**
 * The login pages' guards: a fast-click guard (taps closer than FAST_CLICK_MS count once) and a
 * login guard (no new login request while one is in flight, LOGIN_GUARD_MS at most).
 */
object AccountSwitches {
    const val FAST_CLICK_MS = 500L
    const val LOGIN_GUARD_MS = 1_000L

    private var lastClickAt = 0L
    private var lastLoginAt = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The stamp moves on every tap, fast or not, so taps 300 ms apart stay fast indefinitely;
        // the very first tap (stamp 0) never is.
        val fast = lastClickAt != 0L && now - lastClickAt in 0 until FAST_CLICK_MS
        lastClickAt = now
        return fast
    }

    /** True while the previous login tap is younger than LOGIN_GUARD_MS; a passing tap starts a new guard. */
    @JvmStatic
    fun isLoginGuarded(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A guarded tap leaves lastLoginAt alone, so taps at 0, 600 and 1000 ms give false, true,
        // false.
        if (lastLoginAt != 0L && now - lastLoginAt in 0 until LOGIN_GUARD_MS) return true
        lastLoginAt = now
        return false
    }
}
