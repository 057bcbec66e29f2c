/*
 * Ties one Course to a PublicCourseItemView and forwards clicks to
 * PublicCourseItemView.handleCourseClick along with the clicked view.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.valdenix.coursedata.api.model.Course;

public final class PublicCourseClickListener implements View.OnClickListener {
    public final Course course;
    public final PublicCourseItemView view;

    public PublicCourseClickListener(PublicCourseItemView publicCourseItemView, Course course) {
        this.view = publicCourseItemView;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the detail, enroll, favorite and share listeners, this one carries no list
        // position.
        PublicCourseItemView.handleCourseClick(this.view, this.course, view);
    }
}
