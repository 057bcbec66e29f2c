/*
 * Captures a PrepareCourseSectionView and a boolean so that
 * PrepareCourseSectionView.runSectionUpdate can be run later as a Runnable with those exact
 * values.
 */
package com.valdenix.course.ui.view;

public final class PrepareCourseSectionRunnable implements Runnable {
    public final boolean flag;
    public final PrepareCourseSectionView section;

    public PrepareCourseSectionRunnable(PrepareCourseSectionView prepareCourseSectionView, boolean z) {
        this.section = prepareCourseSectionView;
        this.flag = z;
    }

    @Override
    public final void run() {
        PrepareCourseSectionView.runSectionUpdate(this.section, this.flag);
    }
}
