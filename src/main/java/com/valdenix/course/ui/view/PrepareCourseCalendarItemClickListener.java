package com.valdenix.course.ui.view;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.course.data.calendar.Calendar;

/**
 * Click listener for one calendar row: it holds the row view, the Calendar entry and its position,
 * and forwards them with the clicked view to PrepareCourseCalendarItemView.onCalendarClick.
 */
public final class PrepareCourseCalendarItemClickListener implements View.OnClickListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final PrepareCourseCalendarItemView itemView;

    public final Calendar calendar;

    /**
     * Fixed at construction, so the handler gets the index the row had when this listener was
     * created.
     */
    public final int position;

    public PrepareCourseCalendarItemClickListener(final PrepareCourseCalendarItemView itemView, final Calendar calendar, final int position) {
        this.itemView = itemView;
        this.calendar = calendar;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Skipped only when an installed hook returns a non-null result.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PrepareCourseCalendarItemView.onCalendarClick(itemView, calendar, position, view);
        }
    }
}
