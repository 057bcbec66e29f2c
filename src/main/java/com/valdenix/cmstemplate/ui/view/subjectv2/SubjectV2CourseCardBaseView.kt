package com.valdenix.cmstemplate.ui.view.subjectv2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valdenix.cmstemplate.statistic.TrackParams
import com.valdenix.coursedata.api.model.Course

/** Base of the subject-V2 course cards: the card's frame, its bind and set-up hooks and the teacher-name text. */
abstract class SubjectV2CourseCardBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Subclasses bind the course's views after calling this. */
    open fun bindCourse(course: Course, trackParams: TrackParams, position: Int) {
    }

    /** Subclasses set up their views once inflated. */
    protected open fun setUpViews() {
    }

    /** The teachers' names, space-separated. */
    protected fun formatTeacherNames(teacherNames: List<String>): CharSequence = teacherNames.joinToString(" ")
}
