/*
 * Routes touch events to the static SubjectFragment.handleTouch with a boolean fixed at
 * construction. The returned value tells Android whether the touch was consumed.
 */
package com.valdenix.course.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

public final class SubjectTouchListener implements View.OnTouchListener {
    public final boolean flag;

    public SubjectTouchListener(boolean z) {
        this.flag = z;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return SubjectFragment.handleTouch(this.flag, view, motionEvent);
    }
}
