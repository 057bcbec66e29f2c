/*
 * Turns a pull-to-refresh event into a call to MyCoursesActivity.refreshCourses. The call passes
 * the activity captured at construction and the refresh layout that fired the event.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import refreshlayout.RefreshLayout;

public final class MyCoursesRefreshListener implements refreshlistener.OnRefreshListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyCoursesActivity activity;

    public MyCoursesRefreshListener(MyCoursesActivity myCoursesActivity) {
        this.activity = myCoursesActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Interceptable interceptable = $ic;
        // The forward happens only when no interceptor is set or the interceptor returns null; a
        // non-null result makes the call stop here without reaching the activity.
        if (interceptable == null || interceptable.invokeL(1048576, this, refreshLayout) == null) {
            MyCoursesActivity.refreshCourses(this.activity, refreshLayout);
        }
    }
}
