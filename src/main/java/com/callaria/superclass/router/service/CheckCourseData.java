/*
 * A mutable holder of one flag, false until set.
 */
package com.callaria.superclass.router.service;

/** The answer of a course check that RouterIntercept.ShowNoCourseIntercept carries. */
public class CheckCourseData {
    public boolean hasCourse;
}
