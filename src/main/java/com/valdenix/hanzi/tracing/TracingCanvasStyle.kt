package com.valdenix.hanzi.tracing

import android.graphics.Color

/** How the tracing canvas (and the artwork made from it) draws; widths are in character units (of 1024). */
data class TracingCanvasStyle(
    val showOutline: Boolean = true,
    val showGrid: Boolean = true,
    val gridColor: Int = Color.parseColor("#F2C9A8"),
    val outlineColor: Int = Color.parseColor("#E8E8E8"),
    val strokeColor: Int = Color.parseColor("#333333"),
    val highlightColor: Int = Color.parseColor("#FF8738"),
    val inkColor: Int = Color.parseColor("#333333"),
    val strokeWidth: Float = 64f,
    val inkWidth: Float = 36f,
    val gridWidth: Float = 4f,
)
