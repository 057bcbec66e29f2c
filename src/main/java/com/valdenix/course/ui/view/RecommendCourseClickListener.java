/*
 * Sends a click on a recommendation section title to RecommendCourseSectionView.handleTitleClick
 * with the title string fixed at construction and the section view.
 */
package com.valdenix.course.ui.view;

import android.view.View;

public final class RecommendCourseClickListener implements View.OnClickListener {
    public final String title;
    public final RecommendCourseSectionView view;

    public RecommendCourseClickListener(String str, RecommendCourseSectionView recommendCourseSectionView) {
        this.title = str;
        this.view = recommendCourseSectionView;
    }

    @Override
    public final void onClick(View view) {
        // The title is passed first, ahead of the section and the clicked view.
        RecommendCourseSectionView.handleTitleClick(this.title, this.view, view);
    }
}
