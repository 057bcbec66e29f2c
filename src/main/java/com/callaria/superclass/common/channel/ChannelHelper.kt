/*
 * Holds a single nullable field in a process-wide object; reset always sets it back to null.
 */
package com.callaria.superclass.common.channel

/** The channel a login was opened from (for reports); reset when the login page closes. */
object ChannelHelper {
    private var channel: String? = null

    @JvmStatic
    fun getChannel(): String? = channel

    @JvmStatic
    fun setChannel(value: String?) {
        channel = value
    }

    @JvmStatic
    fun reset(from: Int) {
        channel = null
    }
}
