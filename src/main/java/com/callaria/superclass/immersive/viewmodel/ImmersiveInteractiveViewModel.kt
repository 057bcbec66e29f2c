/*
 * Links the immersive page with its interactive views. A view registers an exit guard, which the
 * page consults when the teacher closes it. The view posts its settled tracing result into a
 * StateFlow that the page observes. The flow starts as null and holds only the latest submission.
 */
package com.callaria.superclass.immersive.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The immersive page's state shared with its interactive views: their results and the teacher's close. */
class ImmersiveInteractiveViewModel : ViewModel() {

    /** One settled tracing exercise. */
    data class TracingSubmission(
        val charCount: Int,
        val finishedCount: Int,
        val mistakes: Int,
        val strokeAttempted: Boolean,
        val allCompleted: Boolean,
        val loadFailed: Boolean,
        val explicitSubmit: Boolean,
        val artworkUrl: String,
    )

    /**
     * Only one guard is held: a later setExitGuard replaces the earlier view's guard, and null
     * removes it.
     */
    private var exitGuard: (() -> Boolean)? = null
    private val submission = MutableStateFlow<TracingSubmission?>(null)
    val tracingResult: StateFlow<TracingSubmission?> = submission

    /** The guard runs when the teacher closes the page; it returns true while its view is not released. */
    fun setExitGuard(guard: (() -> Boolean)?) {
        exitGuard = guard
    }

    /**
     * The teacher closes the page. True while a view's guard is set and the view is not released: an
     * open exercise is then settled as a timeout, one already submitted stays as it was.
     */
    fun onTeacherClose(): Boolean = exitGuard?.invoke() ?: false

    fun submitResult(
        charCount: Int,
        finished: Int,
        mistakes: Int,
        strokeAttempted: Boolean,
        allCompleted: Boolean,
        loadFailed: Boolean,
        explicitSubmit: Boolean,
        artworkUrl: String,
    ) {
        // Each call replaces the value. StateFlow emits nothing when the new submission equals the
        // current one, and the data class compares field by field.
        submission.value = TracingSubmission(
            charCount, finished, mistakes, strokeAttempted, allCompleted, loadFailed, explicitSubmit, artworkUrl
        )
    }
}
