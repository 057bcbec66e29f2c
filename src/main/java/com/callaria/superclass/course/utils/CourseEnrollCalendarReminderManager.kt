/*
 * Keyed by order number, so adding an order again replaces its course. LinkedHashMap keeps the
 * order of first insertion.
 */
package com.callaria.superclass.course.utils

/** Orders waiting for a course-start reminder in the calendar, by course and order number. */
object CourseEnrollCalendarReminderManager {
    val pendingReminders = LinkedHashMap<String, String>()

    fun addReminder(courseNumber: String, orderNumber: String) {
        pendingReminders[orderNumber] = courseNumber
    }
}
