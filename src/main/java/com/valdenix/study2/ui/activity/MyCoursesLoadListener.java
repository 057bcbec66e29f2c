/*
 * Turns a load-more event from the refresh layout into a call to
 * MyCoursesActivity.loadMoreCourses. The call passes the activity captured at construction and the
 * layout that fired the event.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import refreshlayout.RefreshLayout;

public final class MyCoursesLoadListener implements refreshlistener.OnLoadMoreListener {
    /**
     * Static hook shared by every instance. While it stays null, each load-more event goes
     * straight to the activity.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyCoursesActivity activity;

    public MyCoursesLoadListener(MyCoursesActivity myCoursesActivity) {
        this.activity = myCoursesActivity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        Interceptable interceptable = $ic;
        // The activity method runs only when no interceptor is set or the interceptor returns
        // null; a non-null result means the call was handled and the forward is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, refreshLayout) == null) {
            MyCoursesActivity.loadMoreCourses(this.activity, refreshLayout);
        }
    }
}
