/*
 * Gson model of an immersive page's config: basic settings, the component list, answers and a
 * free-form extra object. Every field is nullable and defaults to null, so a missing key reads as
 * null. fromJson parses with the app's shared Gson and stores the source text in rawInfo. rawInfo
 * is JVM-transient, and Gson skips such fields by default.
 */
package com.callaria.superclass.immersive.model

import com.callaria.superclass.network.rx.impl.GsonFactory
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** One immersive page's config as the lesson JSON holds it. */
data class ImmersiveConfig(
    @SerializedName("basic") val basic: BasicConfig? = null,
    @SerializedName("components") val components: List<ComponentConfig>? = null,
    @SerializedName("answers") val answers: JsonObject? = null,
    @SerializedName("extra") val extra: ExtraConfig? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("version") val version: String? = null,
) {
    /** The JSON this config was read from. */
    @Transient
    var rawInfo: String? = null

    data class BasicConfig(
        @SerializedName("screenSize") val screenSize: ScreenSize? = null,
        @SerializedName("interactive") val interactive: Boolean? = null,
        @SerializedName("feedback") val feedback: FeedbackConfig? = null,
        @SerializedName("reward") val reward: RewardConfig? = null,
        @SerializedName("option") val option: OptionConfig? = null,
    )

    data class ScreenSize(
        @SerializedName("width") val width: Int? = null,
        @SerializedName("height") val height: Int? = null,
    )

    data class FeedbackConfig(
        @SerializedName("enabled") val enabled: Boolean? = null,
        @SerializedName("systemFeedback") val systemFeedback: Boolean? = null,
    )

    data class RewardConfig(
        @SerializedName("count") val count: Int? = null,
    )

    /**
     * rawInfo is declared outside the constructor, so equals, hashCode and copy() ignore it. A
     * copy, or any instance not made by fromJson, has rawInfo null.
     */
    companion object {
        /** Reads the config JSON into the models, keeping the JSON as [rawInfo]. */
        @JvmStatic
        fun fromJson(json: String): ImmersiveConfig =
            GsonFactory.getGson().fromJson(json, ImmersiveConfig::class.java).also { it.rawInfo = json }
    }
}
