package com.valdenix.hanzi.tracing

import com.google.gson.annotations.SerializedName

/** A character's strokes in writing order, each as its median line in the 1024 x 1024 box. */
data class StrokeData(
    @SerializedName("character") val character: String? = null,
    @SerializedName("strokes") val strokes: List<List<Point>> = emptyList(),
)
