package resources

import com.callaria.superclass.R

/** The app's drawable ids by name. */
object Res {
    object drawable {
        val bg_course_cover_even = R.drawable.bg_course_cover_even
        val bg_course_cover_odd = R.drawable.bg_course_cover_odd
        val ic_default_teacher_avatar = R.drawable.ic_default_teacher_avatar
    }
}
