/*
 * An ARouter service with two stateless actions. handleCalendar opens the system calendar's insert
 * screen, prefilled from a JSON object. openCourseList navigates by route with the activity
 * number.
 */
package com.callaria.superclass.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.courseapi.ICourseService;

import org.json.JSONObject;

/** The course list by its route; a page's reminder goes to the calendar app as a new event. */
@Route(path = "/courser/service")
public class CourseServiceImpl implements ICourseService {
    @Override
    public void init(Context context) {
    }

    /** params: title, description, startTime and endTime (ms). */
    @Override
    public void handleCalendar(Context context, JSONObject params) {
        // optString and optLong never throw: a missing title gives "", and a missing time gives 0,
        // the epoch start.
        Intent insert = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, params.optString("title"))
                .putExtra(CalendarContract.Events.DESCRIPTION, params.optString("description"))
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, params.optLong("startTime"))
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, params.optLong("endTime"));
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            insert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app handles ACTION_INSERT, startActivity throws ActivityNotFoundException to the
        // caller.
        context.startActivity(insert);
    }

    @Override
    public void openCourseList(Context context, String activityNumber) {
        // The number goes under the extra key activity_number, and the route is resolved when
        // navigation runs.
        ARouter.getInstance().build("/course/activity/clazz_list").withString("activity_number", activityNumber)
                .navigation(context);
    }
}
