/*
 * Turns a load-more event from the refresh layout into a call to
 * MyCoursesActivity.loadMoreOtherCourses. The call passes the activity fixed at construction and
 * the layout that fired the event.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import refreshlayout.RefreshLayout;

public final class MyCoursesLoadListenerAlt implements refreshlistener.OnLoadMoreListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyCoursesActivity activity;

    public MyCoursesLoadListenerAlt(MyCoursesActivity myCoursesActivity) {
        this.activity = myCoursesActivity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        Interceptable interceptable = $ic;
        // The activity method runs only when no interceptor is installed or the interceptor
        // returns null; any non-null result means the event was handled and nothing is forwarded.
        if (interceptable == null || interceptable.invokeL(1048576, this, refreshLayout) == null) {
            MyCoursesActivity.loadMoreOtherCourses(this.activity, refreshLayout);
        }
    }
}
