/*
 * Only one constant exists, so every value of this enum is ALL.
 */
package com.callaria.superclass.common.course.bean

/** Which courses a home module asked for. */
enum class RequestCourseType {
    ALL,
}
