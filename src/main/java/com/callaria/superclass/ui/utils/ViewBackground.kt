/*
 * A fluent builder collects a corner radius and a fill colour, then turns them into a new
 * GradientDrawable on each build.
 */
package com.callaria.superclass.ui.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds a view background: a rounded rectangle of one colour. */
object ViewBackground {
    class ViewBackgroundBuilder {
        /**
         * Defaults: radius 0 gives square corners, and colour 0 is fully transparent. The radius
         * is in pixels.
         */
        private var radius = 0
        private var color = 0

        fun cornerRadius(radius: Int) = apply { this.radius = radius }
        fun solidColor(color: Int) = apply { this.color = color }
        fun build(): Drawable = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(color)
        }
    }
}
