/*
 * Click listener for one course row: it keeps the row view, the Course and its position, and each
 * click passes them with the clicked view to LiveCourseItemView.onCourseClick.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.coursedata.api.model.Course;

public final class LiveCourseItemClickListener implements View.OnClickListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final LiveCourseItemView itemView;

    public final Course course;

    /**
     * Captured once at construction, so the handler receives this stored index rather than one
     * looked up at click time.
     */
    public final int position;

    public LiveCourseItemClickListener(final LiveCourseItemView itemView, final Course course, final int position) {
        this.itemView = itemView;
        this.course = course;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            LiveCourseItemView.onCourseClick(itemView, course, position, view);
        }
    }
}
