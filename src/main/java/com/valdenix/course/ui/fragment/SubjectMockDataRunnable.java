/*
 * Pairs a CircleInsertMockDataEvent with a SubjectFragment so that SubjectFragment.insertMockData
 * can be run later as a Runnable. Both values are fixed at construction and passed with the event
 * first.
 */
package com.valdenix.course.ui.fragment;

import com.callaria.superclass.router.event.CircleInsertMockDataEvent;

public final class SubjectMockDataRunnable implements Runnable {
    public final CircleInsertMockDataEvent event;
    public final SubjectFragment fragment;

    public SubjectMockDataRunnable(CircleInsertMockDataEvent circleInsertMockDataEvent, SubjectFragment subjectFragment) {
        this.event = circleInsertMockDataEvent;
        this.fragment = subjectFragment;
    }

    @Override
    public final void run() {
        SubjectFragment.insertMockData(this.event, this.fragment);
    }
}
