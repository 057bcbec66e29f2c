/*
 * Another ARouter provider. The calendar entry takes the page's parameters as raw JSON, and
 * openCourseList opens the list for one activityNumber.
 */
package com.callaria.superclass.courseapi;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

/** The course module's entries (route /courser/service). */
public interface ICourseService extends IProvider {
    /** Adds or removes the calendar reminders a page describes. */
    void handleCalendar(Context context, JSONObject params);

    void openCourseList(Context context, String activityNumber);
}
