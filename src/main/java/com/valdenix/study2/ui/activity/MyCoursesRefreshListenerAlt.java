/*
 * Turns a pull-to-refresh event into a call to MyCoursesActivity.refreshOtherCourses. The call
 * passes the activity captured at construction together with the refresh layout that fired the
 * event.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import refreshlayout.RefreshLayout;

public final class MyCoursesRefreshListenerAlt implements refreshlistener.OnRefreshListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyCoursesActivity activity;

    public MyCoursesRefreshListenerAlt(MyCoursesActivity myCoursesActivity) {
        this.activity = myCoursesActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Interceptable interceptable = $ic;
        // The activity method runs only when no interceptor is set or the interceptor returns
        // null; a non-null result means the event counts as handled and the activity is bypassed.
        if (interceptable == null || interceptable.invokeL(1048576, this, refreshLayout) == null) {
            MyCoursesActivity.refreshOtherCourses(this.activity, refreshLayout);
        }
    }
}
