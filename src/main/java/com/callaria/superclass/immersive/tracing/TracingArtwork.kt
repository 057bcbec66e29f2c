/*
 * Turns the student's written strokes into one PNG and uploads it. render places the characters
 * side by side in square 256-pixel cells. In each cell it draws the grid when the style asks for
 * it, then draws that character's ink paths scaled from the canvas box into the cell. upload
 * encodes the bitmap as Base64 PNG, posts it, and returns the url or an empty string.
 */
package com.callaria.superclass.immersive.tracing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Base64
import com.callaria.superclass.network.retrofit.APIFactory
import com.valdenix.hanzi.tracing.Point
import com.valdenix.hanzi.tracing.TracingCanvasStyle
import com.valdenix.hanzi.tracing.TracingCanvasView
import com.valdenix.hanzi.tracing.session.TracingSession
import com.valdenix.hanzi.tracing.toPath
import java.io.ByteArrayOutputStream

/** The student's written characters as one picture, and its upload. */
object TracingArtwork {
    private const val CELL_PX = 256

    /** One grid cell per character with the strokes as written; null with no characters. */
    fun render(
        context: Context,
        style: TracingCanvasStyle,
        slots: List<TracingSession.CharSlot>,
        inks: List<List<List<Point>>>,
    ): Bitmap? {
        if (slots.isEmpty()) return null
        // Width grows with the character count: 3 slots give a 768 x 256 bitmap.
        val bitmap = Bitmap.createBitmap(CELL_PX * slots.size, CELL_PX, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        // Maps the canvas box's units onto 256 pixels; a box of 512 units, for example, would
        // scale by 0.5.
        val cellScale = CELL_PX / TracingCanvasView.BOX
        // Cells follow slots, not inks. A slot with no ink entry still gets its cell and grid, and
        // ink lists beyond the last slot are not drawn.
        slots.indices.forEach { i ->
            canvas.save()
            canvas.translate((i * CELL_PX).toFloat(), 0f)
            canvas.scale(cellScale, cellScale)
            if (style.showGrid) TracingCanvasView.drawGrid(canvas, style, paint)
            // Ink color and width are set per cell after drawGrid, which receives the same paint,
            // so each character's strokes use the style's ink settings.
            paint.color = style.inkColor
            paint.strokeWidth = style.inkWidth
            inks.getOrNull(i).orEmpty().forEach { canvas.drawPath(it.toPath(), paint) }
            canvas.restore()
        }
        return bitmap
    }

    /** Uploads the picture as PNG; returns its url, or "" when the server refused it. */
    suspend fun upload(bitmap: Bitmap, context: Context): String {
        // PNG is lossless, so the quality value of 100 has no effect.
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val result = APIFactory.getApiService(TracingApiService::class.java).uploadImage(
            mapOf(
                "fileName" to "tracing_${System.currentTimeMillis()}.png",
                "content" to Base64.encodeToString(png, Base64.NO_WRAP),
            )
        )
        // A null result, a nonzero code or a missing url all give "".
        return if (result?.code == 0) result.data?.get("url").orEmpty() else ""
    }
}
