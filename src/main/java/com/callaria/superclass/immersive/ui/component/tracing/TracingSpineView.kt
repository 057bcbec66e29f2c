/*
 * Draws three rounded bands centered on centerX, widest first. Each narrower band is painted over
 * the one before, so the middle reads darker.
 */
package com.callaria.superclass.immersive.ui.component.tracing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The book's spine: a shadow band around [centerX], darker towards the middle. */
class TracingSpineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * All geometry is public and set by the owner. Setting it does not redraw the view, so the
     * owner calls invalidate() afterwards.
     */
    var centerX = 0f
    var pageCorner = 0f
    var halfOuter = 0f
    var halfMid = 0f
    var halfInner = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        // The order matters. With halfOuter 40, halfMid 24 and halfInner 10, the outer band spans
        // centerX ± 40 and the two inner bands lie on top of it.
        for ((half, color) in listOf(halfOuter to OUTER, halfMid to MID, halfInner to INNER)) {
            paint.color = color
            canvas.drawRoundRect(centerX - half, 0f, centerX + half, h, pageCorner, pageCorner, paint)
        }
    }

    private companion object {
        val OUTER = Color.parseColor("#EFE3CF")
        val MID = Color.parseColor("#E0CDAE")
        val INNER = Color.parseColor("#C9B08A")
    }
}
