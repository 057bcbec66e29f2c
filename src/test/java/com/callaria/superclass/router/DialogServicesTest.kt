/*
 * Fetches dialog-showing services by their ARouter paths and checks what each dialog does when the
 * user acts on it. service casts the navigation result to the requested type without a check.
 * Because of erasure, a wrong type only surfaces as a ClassCastException where the value is first
 * used as that interface. A dialog is taken either from the method's return value or from
 * Robolectric's latest AlertDialog. The main looper is idled after each click or dismiss so that
 * posted listeners run before the assertions.
 */
package com.callaria.superclass.router

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.courseapi.ICourseEnrollService
import com.callaria.superclass.homeworkapi.IHomeworkService
import com.callaria.superclass.router.service.IStudy2Service
import course_utils.model.SpecialEffectsInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import poster.ShowPosterData

@RunWith(RobolectricTestRunner::class)
class DialogServicesTest {
    private lateinit var activity: FragmentActivity

    @Suppress("UNCHECKED_CAST")
    private fun <T> service(path: String): T = ARouter.getInstance().build(path).navigation() as T

    @Before
    fun setUp() {
        // Cleared so that lastLanding, used in the study test, only sees ARouter lines written by
        // this test.
        ShadowLog.clear()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Expects the last shown dialog to be a platform AlertDialog; a dialog of any other kind makes
     * this cast throw.
     */
    private fun latest() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    @Test
    fun homeworkService_showRecordAudioDialogEndsWithItsButton() {
        val dialog = service<IHomeworkService>("/homework/service").showRecordAudioDialog(activity, 30) as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling drains whatever the click posted to the main looper before the dialog is checked.
        shadowOf(activity.mainLooper).idle()
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun study2Service_joinStudyRoomOpensTheAudioAndTellsObservers() {
        val study = service<IStudy2Service>("/study2/service")
        val joined = mutableListOf<String>()
        study.observeStudyStatus(activity, object : IStudy2Service.StudyCallback {
            override fun onSuccess(params: String) { joined += params }
            override fun onFailure(params: String) {}
        })
        // One call must do two things: land on the audio detail route, and report the second id,
        // M1, both to the registered callback and to selectedCourses.
        study.openAudioFloatWindow(activity, "F1", "M1", "ch", "t", null, "0")
        assertEquals("/study2/materialAudioDetail", lastLanding().path)
        assertEquals(listOf("M1"), joined)
        assertEquals(listOf("M1"), study.selectedCourses)
    }

    @Test
    fun courseEnrollService_badgeDialogRunsItsDismissAction() {
        var dismissed = false
        service<ICourseEnrollService>("/course/enroll")
            .showBadgeIntroduceDialog(activity, ShowPosterData(1, "U1", "B7", "Lin", ""), Runnable { dismissed = true })
        latest().dismiss()
        shadowOf(activity.mainLooper).idle()
        assertTrue(dismissed)
    }

    @Test
    fun courseEnrollService_showSpecialEffectsShowsTheText() {
        service<ICourseEnrollService>("/course/enroll").showSpecialEffects(activity, SpecialEffectsInfo("", "Task done"))
        // The shadow returns the message as a CharSequence, so it is turned into a String before
        // comparing.
        assertEquals("Task done", shadowOf(latest()).message.toString())
    }
}
