/*
 * Holder is a process-wide singleton that keeps the login activity only weakly, so holding it
 * never stops the activity from being collected. attach replaces any earlier activity, and detach
 * clears it.
 */
package com.callaria.superclass.shanyan

import android.app.Activity
import java.lang.ref.WeakReference

/** The one-key auth page's link to the login page under it. */
class ShanYanAuthPage {
    object Holder {
        private var loginPage = WeakReference<Activity>(null)

        @JvmStatic
        fun attach(activity: Activity) {
            loginPage = WeakReference(activity)
        }

        @JvmStatic
        fun detach() {
            loginPage = WeakReference(null)
        }
    }
}
