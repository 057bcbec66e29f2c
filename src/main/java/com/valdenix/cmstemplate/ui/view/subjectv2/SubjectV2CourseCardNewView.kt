/*
 * Fills one course card from a Course after the base class has bound it. It sets the label, title,
 * up to three teacher avatars with their names, the schedule, the cover and the price. The layout
 * is inflated once at construction and reused on every bind, so each bind resets visibility, scale
 * type and margins instead of relying on earlier state. The cover follows a fixed fallback order:
 * the course image, then the first teacher's avatar, then a default avatar. The stripe behind the
 * avatar cover depends on the position passed to bindCourse.
 */
package com.valdenix.cmstemplate.ui.view.subjectv2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.valdenix.cmstemplate.databinding.ViewSubjectV2CourseCardNewBinding
import com.valdenix.cmstemplate.statistic.TrackParams
import com.valdenix.coursedata.api.model.Course
import com.callaria.superclass.base.extensions.dp
import com.callaria.superclass.base.extensions.fakeBold
import imageloader.ImageLoader
import resources.Res

class SubjectV2CourseCardNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SubjectV2CourseCardBaseView(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewSubjectV2CourseCardNewBinding

    init {
        // Inflating with attachToRoot true places the layout's views inside this card, and binding
        // must be assigned here because reading a lateinit property before assignment throws.
        binding = ViewSubjectV2CourseCardNewBinding.inflate(LayoutInflater.from(context), this, true)
        setUpViews()
    }

    // Alternates the cover background between even and odd positions
    private fun getStripeResource(position: Int) = if ((position + 1) % 2 == 0) {
        // Position 0 gives (0+1)%2 = 1 and the odd background, while position 1 gives the even
        // one, so the first item counts as odd.
        Res.drawable.bg_course_cover_even
    } else {
        Res.drawable.bg_course_cover_odd
    }

    override fun bindCourse(course: Course, trackParams: TrackParams, position: Int) {
        super.bindCourse(course, trackParams, position)
        binding.apply {
            tvCourseLabel.text = course.label
            tvCourseTitle.text = course.title
            tvCourseTitle.fakeBold(600)

            // 老师信息
            teatchAvatar1.isVisible = course.teachers.getOrNull(0)?.avatar.isNullOrEmpty().not()
            // Each avatar slot shows only when that teacher exists and has a non-empty avatar, so
            // a course with one teacher hides slots two and three.
            teatchAvatar2.isVisible = course.teachers.getOrNull(1)?.avatar.isNullOrEmpty().not()
            teatchAvatar3.isVisible = course.teachers.getOrNull(2)?.avatar.isNullOrEmpty().not()
            ImageLoader.getInstance().loadImage(context, course.teachers.getOrNull(0)?.avatar.orEmpty(), teatchAvatar1)
            ImageLoader.getInstance().loadImage(context, course.teachers.getOrNull(1)?.avatar.orEmpty(), teatchAvatar2)
            ImageLoader.getInstance().loadImage(context, course.teachers.getOrNull(2)?.avatar.orEmpty(), teatchAvatar3)
            tvTeacherNames.text = formatTeacherNames(course.teacherNames)
            // When all three avatars are hidden, the names lose their 7dp start margin and sit
            // flush at the start.
            val isShowTeacherAvatar = teatchAvatar1.isVisible || teatchAvatar2.isVisible || teatchAvatar3.isVisible
            tvTeacherNames.updateLayoutParams<LinearLayout.LayoutParams> {
                marginStart = if (isShowTeacherAvatar) 7.dp else 0
            }

            tvClassDate.text = course.classDate
            tvClassTime.text = course.classTime
            // The divider appears only when both the date and the time are non-empty.
            dividerClassTime.isVisible = course.classTime.isNotEmpty() && course.classDate.isNotEmpty()

            val cover = course.coverUrl
            val coverAvatar = course.teachers.firstOrNull()?.avatar.orEmpty()
            if (cover.isNotEmpty()) {
                // 课程自带图片
                ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoader.getInstance().loadResource(context, 0, ivCoverBackground)
                ImageLoader.getInstance().loadImage(context, cover, ivCover)
            } else if (coverAvatar.isNotEmpty()) {
                // 课程没图，用老师头像
                ivCover.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ImageLoader.getInstance().loadResource(context, getStripeResource(position), ivCoverBackground)
                ImageLoader.getInstance().loadImage(context, coverAvatar, ivCover)
            } else {
                ivCover.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // 老师又没头像，用个背景+默认头像
                ImageLoader.getInstance().loadResource(context, getStripeResource(position), ivCoverBackground)
                ImageLoader.getInstance().loadResource(context, Res.drawable.ic_default_teacher_avatar, ivCover)
            }

            tvFree.text = course.priceText
            // Both views get the same priceText, but only one is shown: a price of zero or below
            // shows the free label, and any positive price shows the price layout.
            tvFree.isVisible = course.price <= 0
            tvFree.fakeBold(600)
            tvPrice.text = course.priceText
            tvPriceLayout.isVisible = course.price > 0
        }
    }
}
