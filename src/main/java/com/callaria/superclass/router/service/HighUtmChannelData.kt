/*
 * A Kotlin data class whose constructor defaults, false and an empty list, fill in fields that are
 * missing from the JSON.
 */
package com.callaria.superclass.router.service

import com.squareup.moshi.JsonClass

/**
 * The install channel's UTM data: whether the channel is a high-confidence UTM channel, and the
 * campaigns that are whitelisted then. Moshi reads it with the hand-written HighUtmChannelDataJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class HighUtmChannelData(
    val highConfidenceUtmChannel: Boolean = false,
    val utmCampaigns: List<String> = emptyList()
) {
    /**
     * Returns the flag unchanged. getWhitelist returns the campaigns whatever the flag holds.
     */
    fun isWhitelisted(): Boolean = highConfidenceUtmChannel

    fun getWhitelist(): List<String>? = utmCampaigns
}
