/*
 * Gson-mapped option settings: a type string, an integer count, and an optional background URL.
 */
package com.callaria.superclass.immersive.model

import com.google.gson.annotations.SerializedName

data class OptionConfig(
    @SerializedName("type")
    val type: String?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String? = null,
)
