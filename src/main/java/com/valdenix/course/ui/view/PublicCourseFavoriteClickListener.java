/*
 * Sends favorite clicks to PublicCourseItemView.handleFavoriteClick with the item view, course and
 * position captured when the listener was created.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.valdenix.coursedata.api.model.Course;

public final class PublicCourseFavoriteClickListener implements View.OnClickListener {
    public final Course course;
    public final int position;
    public final PublicCourseItemView view;

    public PublicCourseFavoriteClickListener(PublicCourseItemView publicCourseItemView, Course course, int i) {
        this.view = publicCourseItemView;
        this.course = course;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Because every value is final, a rebound row needs a new listener for the handler to see
        // its current course.
        PublicCourseItemView.handleFavoriteClick(this.view, this.course, this.position, view);
    }
}
