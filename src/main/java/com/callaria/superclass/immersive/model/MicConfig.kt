/*
 * Gson-mapped mic settings; color is null when the JSON omits it.
 */
package com.callaria.superclass.immersive.model

import com.google.gson.annotations.SerializedName

data class MicConfig(
    @SerializedName("color")
    val color: String? = null,
)
