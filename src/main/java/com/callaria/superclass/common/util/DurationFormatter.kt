/*
 * Locale.US keeps the decimal point a dot: 12345 ms gives "12.3", and 999 ms rounds to "1.0".
 */
package com.callaria.superclass.common.util

/** A stay duration for reports: milliseconds as seconds with one decimal ("12.3"). */
object DurationFormatter {
    @JvmStatic
    fun format(ms: Long): String = String.format(java.util.Locale.US, "%.1f", ms / 1000.0)
}
