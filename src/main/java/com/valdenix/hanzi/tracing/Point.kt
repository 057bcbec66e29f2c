/*
 * Point stores one stroke coordinate and measures distance; toPath joins an ordered point list
 * into a drawable Path.
 */
package com.valdenix.hanzi.tracing

import android.graphics.Path
import kotlin.math.hypot

/** A point of a stroke, in the character's 1024 x 1024 box (y grows downwards). */
data class Point(val x: Float, val y: Float) {
    /**
     * Euclidean distance; for example, (0,0) to (3,4) gives 5.
     */
    fun distanceTo(other: Point): Float = hypot(x - other.x, y - other.y)
}

/** The polyline through these points. */
fun List<Point>.toPath(): Path = Path().also { path ->
    forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
}
