/*
 * Gives a few routes a screen class to start, and reports where the last navigation went. The
 * probe activities carry Route annotations so ARouter has a class to start for those paths.
 * lastLanding maps a started intent back to its route through the same annotation. When nothing
 * was started, it falls back to ARouter's lost-route log.
 */
package com.callaria.superclass.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Stand-ins for screens that are absent from the program, so a test can read the extras a route gets. */
@Route(path = "/main/MainActivity")
class MainProbe : Activity()

@Route(path = "/user/CustomerServiceActivity")
class CustomerServiceProbe : Activity()

/** Where the last navigation went: the started screen's route and extras, or the route ARouter reported lost. */
class Landing(val path: String?, val extras: Bundle?)

fun lastLanding(): Landing {
    /**
     * nextStartedActivity removes the intent it returns, so a single start is seen by only one
     * call.
     */
    val intent: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    if (intent != null) {
        // A chooser wraps the real intent in EXTRA_INTENT, so that inner intent is the one read.
        val target = intent.takeIf { it.action == Intent.ACTION_CHOOSER }
            ?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent
        val route = target.component?.let { Class.forName(it.className).getAnnotation(Route::class.java) }
        // When there is no component or no Route annotation, the intent's action serves as the
        // path.
        return Landing(route?.path ?: target.action, target.extras)
    }
    /**
     * With no start, the last ARouter line ending in (lost) gives the path between "Path = [" and
     * "]". If no such line exists, the path is null. The log is then cleared so the next call
     * cannot read the same line again.
     */
    val lost = ShadowLog.getLogsForTag("ARouter").lastOrNull { it.msg.endsWith("(lost)") }
    ShadowLog.clear()
    return Landing(lost?.msg?.substringAfter("Path = [")?.substringBefore("]"), null)
}
