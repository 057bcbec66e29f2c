/*
 * Binds Course objects to SubjectV2CourseCardNewView inside a Robolectric activity and checks the
 * text and visibility of its child views. Views are looked up by resource name through
 * getIdentifier, so the ids must exist in the app package under these names. One test covers a
 * free course with two teachers and a time. The other covers a paid course with neither, where the
 * teacher-name margin and the time divider go away.
 */
package com.valdenix.cmstemplate.ui.view.subjectv2

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.callaria.superclass.base.extensions.dp
import com.valdenix.cmstemplate.statistic.TrackParams
import com.valdenix.coursedata.api.model.Course
import com.valdenix.coursedata.api.model.Teacher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubjectV2CourseCardNewViewTest {
    /**
     * An android.resource URI to a drawable in the app, so loading the avatar needs no network.
     */
    private val avatar = "android.resource://com.callaria.superclass/drawable/ic_default_teacher_avatar"

    private fun card(): SubjectV2CourseCardNewView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The card becomes the activity's content view, so it sits in a window that has been set
        // up.
        return SubjectV2CourseCardNewView(activity).also { activity.setContentView(it) }
    }

    private fun SubjectV2CourseCardNewView.text(id: String) =
        findViewById<TextView>(resources.getIdentifier(id, "id", context.packageName))

    private fun SubjectV2CourseCardNewView.view(id: String) =
        findViewById<View>(resources.getIdentifier(id, "id", context.packageName))

    @Test
    fun card_showsItsCourse() {
        val card = card()
        // There are two teachers, so two avatar slots become visible and the third stays gone.
        card.bindCourse(Course("直播", "三年级数学思维", listOf(Teacher(avatar), Teacher(avatar)), listOf("王老师", "李老师"),
            "3月1日", "19:00", "", 0, "免费"), TrackParams(), 0)
        assertEquals("直播", card.text("tv_course_label").text.toString())
        assertEquals("三年级数学思维", card.text("tv_course_title").text.toString())
        // Teacher names are joined with a single space.
        assertEquals("王老师 李老师", card.text("tv_teacher_names").text.toString())
        // With teachers present, the names sit 7 dp from the avatars; the paid case without
        // teachers expects a margin of 0.
        assertEquals(7.dp, (card.text("tv_teacher_names").layoutParams as LinearLayout.LayoutParams).marginStart)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (1..3).map { card.view("teatch_avatar_$it").visibility })
        assertEquals("3月1日", card.text("tv_class_date").text.toString())
        assertEquals(View.VISIBLE, card.view("divider_class_time").visibility)
        // A free course shows the free tag and hides the price layout, and the paid test checks
        // the reverse.
        assertEquals(View.VISIBLE, card.text("tv_free").visibility)
        assertEquals(View.GONE, card.view("tv_price_layout").visibility)
    }

    @Test
    fun paidCourseWithoutTeachersOrTime_showsThePriceFlush() {
        val card = card()
        // Named arguments leave the teachers and the class time at their defaults, and that is
        // what removes the margin and the divider.
        card.bindCourse(Course(title = "英语", classDate = "3月2日", price = 199, priceText = "¥199"), TrackParams(), 1)
        assertEquals("¥199", card.text("tv_price").text.toString())
        assertEquals(View.VISIBLE, card.view("tv_price_layout").visibility)
        assertEquals(View.GONE, card.text("tv_free").visibility)
        assertEquals(0, (card.text("tv_teacher_names").layoutParams as LinearLayout.LayoutParams).marginStart)
        assertEquals(View.GONE, card.view("divider_class_time").visibility)
    }
}
