/*
 * Gson model of one tracing exercise's settings. Unlike ImmersiveConfig, most fields have concrete
 * defaults. A config that omits them gets manual submit, and stroke hints after 3 mistakes or 10
 * idle seconds. Stroke-order checks, rewrites, the outline and pinyin are on, and there is no
 * reward and no countdown.
 */
package com.callaria.superclass.immersive.tracing

import com.google.gson.annotations.SerializedName

/** A tracing exercise's settings, as the lesson's config gives them. */
data class TracingConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("chars") val chars: List<Item> = emptyList(),
    /** "manual": the student presses submit; "auto": it settles once every character is written. */
    @SerializedName("submitMode") val submitMode: String = SUBMIT_MANUAL,
    /** "wrong_or_idle": the next stroke is shown after [wrongThreshold] mistakes or [idleThreshold] idle seconds; "none". */
    @SerializedName("hintMode") val hintMode: String = HINT_WRONG_OR_IDLE,
    @SerializedName("wrongThreshold") val wrongThreshold: Int = 3,
    @SerializedName("idleThreshold") val idleThreshold: Int = 10,
    @SerializedName("checkStrokeOrder") val checkStrokeOrder: Boolean = true,
    @SerializedName("allowRewrite") val allowRewrite: Boolean = true,
    @SerializedName("systemFeedback") val systemFeedback: Boolean = false,
    @SerializedName("coinReward") val coinReward: Int = 0,
    /** 0 or less: no countdown. */
    @SerializedName("countdownSeconds") val countdownSeconds: Int = 0,
    @SerializedName("showOutline") val showOutline: Boolean = true,
    @SerializedName("showPinyin") val showPinyin: Boolean = true,
) {
    /**
     * Any hintMode other than "wrong_or_idle", including "none" or an unknown word, turns hints
     * off. Likewise, only "auto" enables autoSubmit.
     */
    val showHintOnWrong: Boolean get() = hintMode == HINT_WRONG_OR_IDLE
    val autoSubmit: Boolean get() = submitMode == SUBMIT_AUTO

    /** One character to trace. */
    class Item(
        @SerializedName("character") private val character: String = "",
        @SerializedName("pinyin") private val pinyin: String = "",
    ) {
        /**
         * The fields are private and read through these accessors; a missing character or pinyin
         * comes back as the "" default.
         */
        fun character(): String = character
        fun pinyin(): String = pinyin
    }

    companion object {
        const val SUBMIT_MANUAL = "manual"
        const val SUBMIT_AUTO = "auto"
        const val HINT_WRONG_OR_IDLE = "wrong_or_idle"
    }
}
