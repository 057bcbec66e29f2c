/*
 * A single null-tolerant check on an activity's finishing and destroyed flags.
 */
package com.callaria.superclass.ui.utils

import android.app.Activity

object ActivityStateUtils {
    /** The activity may still show UI: not finishing and not destroyed. */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed
}
