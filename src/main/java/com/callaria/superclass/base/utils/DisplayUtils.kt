/*
 * Uses the smallest width, which rotation does not change: 411dp gives false, 800dp gives true.
 */
package com.callaria.superclass.base.utils

import android.content.Context

object DisplayUtils {
    /** A tablet: the smallest screen side is at least 600dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
