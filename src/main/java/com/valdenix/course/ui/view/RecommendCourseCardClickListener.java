/*
 * Forwards a click on one recommended course card to the static
 * CourseCardViewHolder.handleCardClick with the course, the section view and the card's holder.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.valdenix.coursedata.api.model.Course;

public final class RecommendCourseCardClickListener implements View.OnClickListener {
    public final Course course;
    public final RecommendCourseSectionView.CourseCardViewHolder holder;
    public final RecommendCourseSectionView view;

    public RecommendCourseCardClickListener(Course course, RecommendCourseSectionView recommendCourseSectionView, RecommendCourseSectionView.CourseCardViewHolder courseCardViewHolder) {
        this.course = course;
        this.view = recommendCourseSectionView;
        this.holder = courseCardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The handler takes the course first, then the section view, the holder and the clicked
        // view, which differs from the constructor's order of fields.
        RecommendCourseSectionView.CourseCardViewHolder.handleCardClick(this.course, this.view, this.holder, view);
    }
}
