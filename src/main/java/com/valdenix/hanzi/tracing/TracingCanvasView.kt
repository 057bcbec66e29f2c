/*
 * Draws one character in a square box, scaled from 1024 character units to the view, and turns
 * finger movement into point lists in those same units. Callers set the character, mark strokes
 * completed and switch input on. A finished touch is handed to onStrokeCollected, and the listener
 * decides whether to call markStrokeAccepted. highlightStroke runs a ValueAnimator that grows a
 * coloured copy of one stroke, and no new touch starts while it runs. onDraw reads style,
 * completed, current, highlighted and highlightProgress, so every method that changes them ends by
 * calling invalidate.
 */
package com.valdenix.hanzi.tracing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The tracing board: draws the character box (grid, outline, written strokes, hint animation)
 * and collects each touch stroke in character units for [onStrokeCollected].
 */
class TracingCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Changed only through updateStyle, which also redraws.
     */
    var style = TracingCanvasStyle()
        private set
    /** Drawn at the tip of a hint animation when [setShowHandOnHighlight] is on. */
    var handBitmap: Bitmap? = null
    var onStrokeCollected: ((List<Point>) -> Unit)? = null
    /**
     * Called with true on an accepted ACTION_DOWN and with false when that touch ends by up or
     * cancel.
     */
    var onDrawingStateChanged: ((Boolean) -> Unit)? = null
    var onAnimationEnd: (() -> Unit)? = null

    /**
     * Stays false until setAcceptsInput(true); while it is false, ACTION_DOWN is refused and no
     * stroke starts.
     */
    var acceptsInput = false
        private set
    var isDrawing = false
        private set
    val isAnimating: Boolean get() = animator?.isRunning == true

    private var character: StrokeData? = null
    /**
     * Indices of strokes drawn in strokeColor; every other stroke is drawn as an outline or
     * skipped.
     */
    private var completed: Set<Int> = emptySet()
    /**
     * Points of the stroke being written, in character units; cleared on each down and after each
     * up or cancel.
     */
    private val current = ArrayList<Point>()
    private var showHandOnHighlight = false
    /**
     * -1 means no highlight, because getOrNull(-1) in onDraw returns null.
     */
    private var highlighted = -1
    private var highlightProgress = 0f
    private var animator: ValueAnimator? = null
    /**
     * One Paint is shared by every draw; drawLine and drawGrid set colour and width before each
     * use.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun updateStyle(update: (TracingCanvasStyle) -> TracingCanvasStyle) {
        style = update(style)
        invalidate()
    }

    fun setShowOutline(show: Boolean) = updateStyle { it.copy(showOutline = show) }

    fun setCharacter(data: StrokeData) {
        // Animator.cancel also runs the end listener, so a running hint resets highlighted and
        // fires onAnimationEnd before the new character is set.
        stopAnimation()
        character = data
        completed = emptySet()
        current.clear()
        invalidate()
    }

    fun setCompletedStrokes(strokes: Collection<Int>) {
        completed = strokes.toSet()
        invalidate()
    }

    fun markStrokeAccepted(strokeNum: Int, points: List<Point>) {
        // Adding to a Set means marking the same stroke twice changes nothing.
        completed = completed + strokeNum
        current.clear()
        invalidate()
    }

    fun setAcceptsInput(accepts: Boolean) {
        acceptsInput = accepts
    }

    fun setShowHandOnHighlight(show: Boolean) {
        showHandOnHighlight = show
    }

    /** Animates stroke [strokeNum] being written, from its start to its end. */
    fun highlightStroke(strokeNum: Int) {
        // Does nothing when no character is set or strokeNum is outside its strokes.
        if (character?.strokes?.getOrNull(strokeNum) == null) return
        stopAnimation()
        highlighted = strokeNum
        // Progress runs from 0 to 1 over 900 ms, and each frame redraws.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(HIGHLIGHT_MS).apply {
            addUpdateListener {
                highlightProgress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                // Runs both on natural end and on cancel through stopAnimation.
                override fun onAnimationEnd(animation: Animator) {
                    highlighted = -1
                    invalidate()
                    onAnimationEnd?.invoke()
                }
            })
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * Unlike setCharacter, keeps the character and any running hint.
     */
    fun clearInk() {
        current.clear()
        completed = emptySet()
        invalidate()
    }

    fun release() {
        onStrokeCollected = null
        onDrawingStateChanged = null
        onAnimationEnd = null
        // The callbacks are cleared first, so the cancel here calls back no listener.
        stopAnimation()
        character = null
    }

    // Side and offset of the square character box inside the padding.
    private fun boxSide() = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
    /**
     * Centres the square box in the padded area; for example, a 1080 by 1920 view without padding
     * gives side 1080, left 0 and top (1920 - 1080) / 2 = 420.
     */
    private fun boxLeft() = paddingLeft + (width - paddingLeft - paddingRight - boxSide()) / 2f
    private fun boxTop() = paddingTop + (height - paddingTop - paddingBottom - boxSide()) / 2f

    /**
     * Inverse of onDraw's translate and scale; in the box above, a touch at x = 540 maps to 540 *
     * 1024 / 1080 = 512. Touches outside the box give values outside 0 to 1024.
     */
    private fun toCharPoint(x: Float, y: Float) =
        Point((x - boxLeft()) * BOX / boxSide(), (y - boxTop()) * BOX / boxSide())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false on down means this view receives none of the gesture's later
                // events.
                if (!acceptsInput || isAnimating || character == null || boxSide() <= 0f) return false
                isDrawing = true
                current.clear()
                current.add(toCharPoint(event.x, event.y))
                onDrawingStateChanged?.invoke(true)
            }
            MotionEvent.ACTION_MOVE -> if (isDrawing) {
                // One MOVE event can batch several samples, and adding the historical ones first
                // keeps fast strokes from turning into straight chords.
                for (h in 0 until event.historySize) current.add(toCharPoint(event.getHistoricalX(h), event.getHistoricalY(h)))
                current.add(toCharPoint(event.x, event.y))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isDrawing) {
                isDrawing = false
                // Copied before the callbacks because current is cleared right after them.
                val stroke = current.toList()
                onDrawingStateChanged?.invoke(false)
                // A cancelled touch ends drawing but never reports its stroke.
                if (event.actionMasked == MotionEvent.ACTION_UP) onStrokeCollected?.invoke(stroke)
                // An accepted stroke is now drawn as completed; any other ink is dropped.
                current.clear()
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before layout, or when padding leaves no room, the box side is 0 and nothing is drawn.
        if (boxSide() <= 0f) return
        canvas.save()
        canvas.translate(boxLeft(), boxTop())
        // From here on, all drawing is in character units.
        canvas.scale(boxSide() / BOX, boxSide() / BOX)
        if (style.showGrid) drawGrid(canvas, style, paint)
        val strokes = character?.strokes.orEmpty()
        // return@forEachIndexed skips a stroke that is neither completed nor shown as an outline.
        strokes.forEachIndexed { i, stroke ->
            val color = if (i in completed) style.strokeColor else if (style.showOutline) style.outlineColor else return@forEachIndexed
            drawLine(canvas, stroke, color, style.strokeWidth)
        }
        // The part shown grows with progress; for example, a 20-point stroke at progress 0.5 takes
        // 20 * 0.5 + 1 = 11 points. At progress 0 it still takes 2 points so a segment shows, and
        // the count is capped at the stroke's size.
        strokes.getOrNull(highlighted)?.let { stroke ->
            val part = stroke.take(maxOf(2, (stroke.size * highlightProgress).toInt() + 1).coerceAtMost(stroke.size))
            drawLine(canvas, part, style.highlightColor, style.strokeWidth)
            val hand = handBitmap
            // The bitmap's top-left corner sits at the tip, in character units, so the bitmap
            // scales with the box.
            if (showHandOnHighlight && hand != null) canvas.drawBitmap(hand, part.last().x, part.last().y, null)
        }
        // A single point draws nothing until a second one arrives.
        if (current.size > 1) drawLine(canvas, current, style.inkColor, style.inkWidth)
        canvas.restore()
    }

    private fun drawLine(canvas: Canvas, points: List<Point>, color: Int, width: Float) {
        paint.color = color
        paint.strokeWidth = width
        canvas.drawPath(points.toPath(), paint)
    }

    companion object {
        /** The character box's side in character units. */
        const val BOX = 1024f
        private const val HIGHLIGHT_MS = 900L

        /** The box's border, centre cross and diagonals, in character units. */
        fun drawGrid(canvas: Canvas, style: TracingCanvasStyle, paint: Paint) {
            // Expects a canvas already scaled to character units, as onDraw sets it up.
            paint.color = style.gridColor
            paint.strokeWidth = style.gridWidth
            canvas.drawRect(0f, 0f, BOX, BOX, paint)
            canvas.drawLine(BOX / 2, 0f, BOX / 2, BOX, paint)
            canvas.drawLine(0f, BOX / 2, BOX, BOX / 2, paint)
            canvas.drawLine(0f, 0f, BOX, BOX, paint)
            canvas.drawLine(BOX, 0f, 0f, BOX, paint)
        }
    }
}
