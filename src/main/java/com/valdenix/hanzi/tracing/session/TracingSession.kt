/*
 * Keeps a list of character slots and builds a Quiz for each slot whose data has strokes. A slot
 * with no data or no strokes gets null, so it can never take a stroke or count as complete.
 * submitStroke hands a drawn stroke to the current Quiz, which compares it with the next expected
 * stroke after resampling both to 16 evenly spaced points. The caller reads pendingAdvance and
 * calls advance itself. finalize freezes the session and collects the counts and each character's
 * ink.
 */
package com.valdenix.hanzi.tracing.session

import com.valdenix.hanzi.tracing.Point
import com.valdenix.hanzi.tracing.StrokeData

/**
 * A tracing exercise over several characters, written one after another. Each character's
 * strokes must be written in order; a stroke is accepted when it follows the expected stroke's
 * median line closely enough, from its start to its end.
 */
class TracingSession(private val slots: List<CharSlot>) {

    data class CharSlot(val char: String, val pinyin: String, val data: StrokeData?)

    enum class SlotState { DONE, CURRENT, PENDING }

    class SlotProgress(val state: SlotState)

    /** How one stroke was judged. */
    class Outcome(
        val ignored: Boolean,
        val accepted: Boolean,
        val matchedStrokeNum: Int?,
        val isStrokeBackwards: Boolean,
    )

    /** What one submitted stroke did to the session. */
    class SubmitResult(
        val rejected: Boolean,
        val outcome: Outcome?,
        val pendingAdvance: Boolean,
        val allCompleted: Boolean,
    )

    class TracingResult(
        val charCount: Int,
        val finishedCount: Int,
        val totalMistakes: Int,
        val allCompleted: Boolean,
        /** Per character, the accepted strokes as the user wrote them, in stroke order. */
        val inks: List<List<List<Point>>>,
    )

    /** One character's strokes, judged in order. */
    class Quiz(private val data: StrokeData) {
        /**
         * Keyed by stroke number, and holds the user's raw points for each accepted stroke.
         */
        private val inks = sortedMapOf<Int, List<Point>>()
        val completedStrokes: Set<Int> get() = inks.keys
        var totalMistakes = 0
            private set
        val strokesRemaining: Int get() = data.strokes.size - inks.size
        /**
         * The lowest stroke not yet written, or null when all are written. Strokes are only
         * accepted at this index, so the accepted ones always run from 0 upward without gaps.
         */
        val recommendedStrokeNum: Int? get() = data.strokes.indices.firstOrNull { it !in inks }
        val isComplete: Boolean get() = strokesRemaining == 0
        val ink: List<List<Point>> get() = inks.values.toList()

        fun judge(points: List<Point>): Outcome {
            // Ignored outcomes never add a mistake.
            val expected = recommendedStrokeNum ?: return Outcome(true, false, null, false)
            // A tap or slip, such as 3 points spanning 10 units in total, is under 24 and is
            // ignored.
            if (points.size < 2 || length(points) < MIN_STROKE_LENGTH) return Outcome(true, false, null, false)
            val user = resample(points)
            val target = resample(data.strokes[expected])
            // If every resampled user point lies 100 units from its matching median point, the
            // mean is 100, which is at most 150, so the stroke is accepted.
            if (meanDistance(user, target) <= MATCH_DISTANCE) {
                inks[expected] = points
                return Outcome(false, true, expected, false)
            }
            // Comparing against the reversed median only reports a backwards stroke; the stroke
            // still counts as a mistake.
            totalMistakes++
            return Outcome(false, false, null, meanDistance(user, target.asReversed()) <= MATCH_DISTANCE)
        }

        fun reset() = inks.clear()
    }

    private val quizzes: List<Quiz?> = slots.map { slot -> slot.data?.takeIf { it.strokes.isNotEmpty() }?.let(::Quiz) }

    var currentIndex = 0
        private set
    var isSettled = false
        private set

    val slotCount: Int get() = slots.size
    val currentSlot: CharSlot? get() = slots.getOrNull(currentIndex)
    val currentQuiz: Quiz? get() = quizzes.getOrNull(currentIndex)
    val totalMistakes: Int get() = quizzes.sumOf { it?.totalMistakes ?: 0 }
    /**
     * False for an empty session, and false whenever any slot has no quiz.
     */
    val allCompleted: Boolean get() = quizzes.isNotEmpty() && quizzes.all { it?.isComplete == true }

    /** Judges one stroke against the current character; rejected when nothing can take it. */
    fun submitStroke(points: List<Point>): SubmitResult {
        val quiz = currentQuiz
        // A rejected stroke never reaches judge, so it adds no mistake.
        if (isSettled || quiz == null || quiz.isComplete) return SubmitResult(true, null, false, allCompleted)
        val outcome = quiz.judge(points)
        // Always false on the last slot, so only allCompleted signals the end.
        val pendingAdvance = quiz.isComplete && currentIndex < slots.size - 1
        return SubmitResult(false, outcome, pendingAdvance, allCompleted)
    }

    /** Moves on to the next character. */
    fun advance() {
        // Stops at the last index and does not check whether the current quiz is complete.
        if (currentIndex < slots.size - 1) currentIndex++
    }

    /** Clears the current character's strokes so it is written again (its mistakes stay counted). */
    fun rewriteCurrentChar() {
        // After finalize the strokes are kept, so the inks already returned still match the quiz.
        if (!isSettled) currentQuiz?.reset()
    }

    fun progress(): List<SlotProgress> = slots.indices.map { i ->
        SlotProgress(
            when {
                // A completed slot shows DONE even when it is the current one.
                quizzes[i]?.isComplete == true -> SlotState.DONE
                i == currentIndex -> SlotState.CURRENT
                else -> SlotState.PENDING
            }
        )
    }

    /** Settles the session: no stroke is taken after this. */
    fun finalize(): TracingResult {
        // From here on, submitStroke rejects every stroke and rewriteCurrentChar does nothing;
        // calling finalize again rebuilds the result from the same state.
        isSettled = true
        return TracingResult(
            slots.size,
            quizzes.count { it?.isComplete == true },
            totalMistakes,
            allCompleted,
            quizzes.map { it?.ink ?: emptyList() },
        )
    }

    companion object {
        /** Shorter strokes (taps, slips) are ignored. */
        private const val MIN_STROKE_LENGTH = 24f
        /** Largest mean distance between the resampled user stroke and the stroke's median. */
        private const val MATCH_DISTANCE = 150f
        private const val SAMPLES = 16

        /**
         * The sum of segment lengths, which is 0 for fewer than 2 points.
         */
        private fun length(points: List<Point>) = points.zipWithNext { a, b -> a.distanceTo(b) }.sum()

        /**
         * Expects lists of equal length; both come from resample with SAMPLES points.
         */
        private fun meanDistance(a: List<Point>, b: List<Point>) =
            a.indices.sumOf { a[it].distanceTo(b[it]).toDouble() }.toFloat() / a.size

        /** SAMPLES points spaced evenly along the polyline. */
        private fun resample(points: List<Point>): List<Point> {
            val total = length(points)
            // A single point, or points that all coincide, become SAMPLES copies of the first
            // point.
            if (points.size < 2 || total == 0f) return List(SAMPLES) { points.first() }
            val out = ArrayList<Point>(SAMPLES)
            var seg = 0
            var segStart = 0f
            for (i in 0 until SAMPLES) {
                // With a total length of 300, the samples fall at 300 * i / 15, which is 0, 20, 40
                // and so on up to 300.
                val at = total * i / (SAMPLES - 1)
                // at only grows, so seg only moves forward. It stops at the last segment so that
                // seg + 1 stays in range.
                while (seg < points.size - 2 && segStart + points[seg].distanceTo(points[seg + 1]) < at) {
                    segStart += points[seg].distanceTo(points[seg + 1])
                    seg++
                }
                val a = points[seg]
                val b = points[seg + 1]
                val len = a.distanceTo(b)
                // Clamped so that rounding at the end stays on the segment; a zero-length segment
                // yields its start point.
                val t = if (len == 0f) 0f else ((at - segStart) / len).coerceIn(0f, 1f)
                out.add(Point(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t))
            }
            return out
        }
    }
}
