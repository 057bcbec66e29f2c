/*
 * Forwards clicks to PublicCourseItemView.handleDetailClick with the course and list position
 * captured at construction.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.valdenix.coursedata.api.model.Course;

public final class PublicCourseDetailClickListener implements View.OnClickListener {
    public final Course course;
    public final int position;
    public final PublicCourseItemView view;

    public PublicCourseDetailClickListener(PublicCourseItemView publicCourseItemView, Course course, int i) {
        this.view = publicCourseItemView;
        this.course = course;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is built, so the listener must be recreated when
        // the row is rebound to another index.
        PublicCourseItemView.handleDetailClick(this.view, this.course, this.position, view);
    }
}
