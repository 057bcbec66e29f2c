package com.callaria.superclass.immersive.ui.component.tracing

import com.callaria.superclass.immersive.tracing.TracingConfig
import com.valdenix.hanzi.tracing.TracingCanvasStyle

/** The canvas style the exercise's config asks for. */
internal fun DslCanvasStyle(cfg: TracingConfig): (TracingCanvasStyle) -> TracingCanvasStyle =
    { it.copy(showOutline = cfg.showOutline) }

/** The stroke, ink and grid widths of the design, in character units. */
internal fun DesignSizesCanvasStyle(): (TracingCanvasStyle) -> TracingCanvasStyle =
    { it.copy(strokeWidth = 72f, inkWidth = 40f, gridWidth = 5f) }
