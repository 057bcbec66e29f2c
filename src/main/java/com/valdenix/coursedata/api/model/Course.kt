/*
 * Every Course field has a default, so Course() is an empty course. A teacher carries only an
 * avatar, which may be null, and the price comes as an Int with separate display text.
 */
package com.valdenix.coursedata.api.model

/** A course as the course cards show it. */
class Course(
    val label: String = "",
    val title: String = "",
    val teachers: List<Teacher> = emptyList(),
    val teacherNames: List<String> = emptyList(),
    val classDate: String = "",
    val classTime: String = "",
    val coverUrl: String = "",
    val price: Int = 0,
    val priceText: String = "",
)

class Teacher(val avatar: String? = null)

/** A recommended-course card of the home page; no code reads its fields. */
class RecommendCardData
