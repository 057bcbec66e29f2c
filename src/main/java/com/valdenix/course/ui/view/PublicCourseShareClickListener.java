/*
 * Routes share clicks to PublicCourseItemView.handleShareClick, passing the bound item view, the
 * course, the position fixed at construction and the clicked view.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.valdenix.coursedata.api.model.Course;

public final class PublicCourseShareClickListener implements View.OnClickListener {
    public final Course course;
    public final int position;
    public final PublicCourseItemView view;

    public PublicCourseShareClickListener(PublicCourseItemView publicCourseItemView, Course course, int i) {
        this.view = publicCourseItemView;
        this.course = course;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PublicCourseItemView.handleShareClick(this.view, this.course, this.position, view);
    }
}
