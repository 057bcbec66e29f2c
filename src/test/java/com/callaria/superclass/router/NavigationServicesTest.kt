/*
 * Each test fetches a service by its ARouter path, makes one call, and checks through lastLanding
 * where navigation ended. setUp clears the log before every test. A route that ARouter cannot find
 * then shows up as the path in this test's own lost message, not an earlier one. Calls that need
 * an activity get one built by Robolectric, and the rest use the application context. The calendar
 * test reads the started intent directly, because it targets a platform action rather than a
 * route.
 */
package com.callaria.superclass.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.courseapi.ICourseService
import com.callaria.superclass.homeworkapi.IHomeworkService
import com.callaria.superclass.router.service.IPdfAndAudioService
import com.callaria.superclass.router.service.IReactNativeService
import com.callaria.superclass.router.service.LiveBackService
import com.callaria.superclass.router.service.OrderService
import com.callaria.superclass.studyapi.IStudyService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Services whose methods open a screen by its route: the route each call reaches. */
@RunWith(RobolectricTestRunner::class)
class NavigationServicesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun <T> service(path: String): T = ARouter.getInstance().build(path).navigation() as T

    @Before
    fun setUp() = ShadowLog.clear()

    @Test
    fun studyService_playCourse() {
        // The nulls fill the optional arguments. With just a course id, the call lands on the
        // video page route.
        service<IStudyService>("/study/service").playCourse(context, "C1", null, null)
        assertEquals("/study/VideoPageActivity", lastLanding().path)
    }

    @Test
    fun studyService_openCourseStudy() {
        service<IStudyService>("/study/service").openCourseStudy(context, "C1", null, null)
        assertEquals("/bought_courser/CourseSectionListActivity", lastLanding().path)
    }

    @Test
    fun studyService_openStudyLessonWithoutAutoplayOrDownloadFlags() {
        // Every optional argument is null and the last is 0. With this combination the call must
        // open the section detail route.
        service<IStudyService>("/study/service").openStudyLesson(context, "C1", "L1", null, null, null, null, 0)
        assertEquals("/bought_courser/CourseSectionDetailActivity", lastLanding().path)
    }

    @Test
    fun homeworkService_submitHomework() {
        service<IHomeworkService>("/homework/service").submitHomework(context, "L9")
        assertEquals("/newExercise/ExerciseSubmitNewActivity", lastLanding().path)
    }

    @Test
    fun homeworkService_openExam() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // setup() creates and resumes the activity, so the service starts from a live host. The
        // route is the only thing checked.
        service<IHomeworkService>("/homework/service").openExam(activity, "E1", "", "K1", 1, false, -1, 0)
        assertEquals("/exam/DoExamActivity", lastLanding().path)
    }

    @Test
    fun homeworkService_openHomeworkAnalysis() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        service<IHomeworkService>("/homework/service").openHomeworkAnalysis(activity, "LE1", "", null, false, 2)
        assertEquals("/newExercise/LookExerciseActivity", lastLanding().path)
    }

    @Test
    fun homeworkService_openStageExam() {
        service<IHomeworkService>("/homework/service").openStageExam(context, "E1", "2", "K1", false)
        assertEquals("/exam/DoStratifiedExamActivity", lastLanding().path)
    }

    @Test
    fun liveBackService_roomCalls() {
        val live = service<LiveBackService>("/gt_live/live_back_service")
        live.requestLiveRoomInfo(context, "R1")
        // All three room calls must reach the same route. LIVE_ROOM_PATH is read from the
        // implementation, so the test keeps matching if that constant changes.
        assertEquals(LiveBackServiceImpl.LIVE_ROOM_PATH, lastLanding().path)
        live.seeBackPlayVideoUsedGsx(context, "R1")
        assertEquals(LiveBackServiceImpl.LIVE_ROOM_PATH, lastLanding().path)
        live.playLiveVideo(context, "R1", -1L)
        assertEquals(LiveBackServiceImpl.LIVE_ROOM_PATH, lastLanding().path)
    }

    @Test
    fun orderService_queryOrderOpensTheOrderDetail() {
        // The goods id and the 99 are passed through; only the landing route is checked.
        service<OrderService>("/order/service").queryOrder(context, "P1", "G1", 99)
        assertEquals("/order/OrderDetailActivity", lastLanding().path)
    }

    @Test
    fun pdfAndAudioService_picksTheScreenByFileKind() {
        val files = service<IPdfAndAudioService>("/study/pdfAndAudioservice")
        // The file kind picks the screen. The upper-case .PDF still opens the file browser, so the
        // extension check must ignore case.
        files.openPdfOrAudio(context, "https://cdn.app.example/book.PDF")
        assertEquals("/fileBrowse/FileBrowseActivity", lastLanding().path)
        // The query string after .mp3 must not hide the extension, so the kind is judged without
        // it.
        files.openPdfOrAudio(context, "https://cdn.app.example/track.mp3?v=1")
        assertEquals("/study2/bookAudioPlayer", lastLanding().path)
        // An address with no file extension falls back to the web container.
        files.openPdfOrAudio(context, "https://cdn.app.example/page")
        assertEquals("/web/NoahWebViewV2Activity", lastLanding().path)
    }

    @Test
    fun reactNativeService_showDialogOpensTheRnContainer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        service<IReactNativeService>("/rn/react_native_service")
            .showDialog(activity, "FlashStageResultView", Bundle(), true, null, null, null)
        // The expected route is RN_MAIN_PATH, read from the implementation so it follows that
        // constant.
        assertEquals(ReactNativeServiceImpl.RN_MAIN_PATH, lastLanding().path)
    }

    @Test
    fun courseService_handleCalendarAddsTheEvent() {
        // The JSON gives the title, and start and end times as numbers. The test then reads the
        // platform's calendar insert intent.
        service<ICourseService>("/courser/service")
            .handleCalendar(context, JSONObject("""{"title":"Lesson 3","startTime":1000,"endTime":2000}"""))
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals("Lesson 3", intent.getStringExtra(CalendarContract.Events.TITLE))
        // startTime 1000 must arrive unchanged as the begin-time extra. The default of 0 makes a
        // missing extra fail.
        assertEquals(1000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }
}
