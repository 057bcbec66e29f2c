/*
 * Writes the tracing exercise's messages under one tag, with the exercise title in brackets. log
 * only writes a debug line, while warn also calls track() on the warning.
 */
package com.callaria.superclass.immersive.tracing

import com.callaria.superclass.base.statistical.Tracker

/** The tracing exercise's log lines: step, exercise title, details. */
object TracingLogger {
    private const val TAG = "ImmersiveTracing"

    fun log(step: String, title: String?, msg: String) {
        Tracker.d(TAG, "[$title] $step $msg")
    }

    fun warn(step: String, title: String?, msg: String) {
        Tracker.w("$TAG [$title] $step $msg").track()
    }
}
