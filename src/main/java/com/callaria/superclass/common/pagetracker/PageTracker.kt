/*
 * Sends one tracker event per call with the page name and the activity's simple class name, so
 * pages within one activity differ only by page.
 */
package com.callaria.superclass.common.pagetracker

import android.app.Activity
import com.callaria.superclass.base.statistical.Tracker

/** Reports a page view (page name, activity). */
object PageTracker {
    @JvmStatic
    fun track(activity: Activity, page: String) {
        Tracker.event("页面浏览").withString("page", page).withString("activity", activity.javaClass.simpleName).track()
    }
}
