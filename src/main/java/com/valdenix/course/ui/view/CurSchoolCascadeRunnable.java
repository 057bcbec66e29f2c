/*
 * Defers CurSchoolSelectCascadeView.showSchools for a given view and school list until the
 * Runnable runs. The list is held by reference, so changes made to it before running are seen.
 */
package com.valdenix.course.ui.view;

import java.util.List;

public final class CurSchoolCascadeRunnable implements Runnable {
    public final List schools;
    public final CurSchoolSelectCascadeView view;

    public CurSchoolCascadeRunnable(CurSchoolSelectCascadeView curSchoolSelectCascadeView, List list) {
        this.view = curSchoolSelectCascadeView;
        this.schools = list;
    }

    @Override
    public final void run() {
        CurSchoolSelectCascadeView.showSchools(this.view, this.schools);
    }
}
