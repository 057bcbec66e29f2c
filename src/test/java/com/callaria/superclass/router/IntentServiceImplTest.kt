/*
 * Checks where the intent service sends the user, reading the outcome through lastLanding or
 * through an activity's started intent. setUp clears the log and the session id, so every test
 * begins signed out. Tests that need a signed-in user call signIn first. The session decides
 * whether openLoginWithFlag lands on the login route or goes straight on to the target.
 */
package com.callaria.superclass.router

import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.base.session.SignInUser
import com.callaria.superclass.router.common.LoginIntentData
import com.callaria.superclass.router.service.IntentService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class IntentServiceImplTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var service: IntentService

    @Before
    fun setUp() {
        ShadowLog.clear()
        // A null session id is what these tests treat as signed out.
        SignInUser.getInstance().setSessionId(null)
        service = ARouter.getInstance().build("/scheme/intent_service").navigation() as IntentService
    }

    private fun signIn() = SignInUser.getInstance().setSessionId("session-1")

    @Test
    fun openTabIntent_passesTheTabNumber() {
        signIn()
        service.openTabIntent(context, 2)
        // The tab number comes back as an int extra named tabIndex.
        assertEquals(2, lastLanding().extras!!.getInt("tabIndex"))
    }

    @Test
    fun openPageIntent_tabNameOpensThatMainTab() {
        signIn()
        service.openPageIntent(context, "discover", 0)
        assertEquals("discover", lastLanding().extras!!.getString("tab"))
    }

    @Test
    fun openLoginWithFlag_signedOut_opensLogin() {
        service.openLoginWithFlag(context, 2, "https://m.app.example/after", false, LoginIntentData("ch", "", null))
        val landing = lastLanding()
        assertEquals("/account/LoginActivity", landing.path)
        // The first argument, 2, comes back unchanged as the loginIntentLoginType extra.
        assertEquals(2, landing.extras!!.getInt("loginIntentLoginType"))
    }

    @Test
    fun openLoginWithFlag_signedIn_goesOnToTheTarget() {
        signIn()
        // The landing path is read from the started screen's Route annotation, so the query string
        // never appears in it.
        service.openLoginWithFlag(context, 2, "/homework/StudyReportActivity?id=7", false, null)
        assertEquals("/homework/StudyReportActivity", lastLanding().path)
    }

    @Test
    fun openCustomerService_passesSourceAndText() {
        // Here an Activity is the context, so the start is read from that activity's shadow. The
        // target class there is CustomerServiceProbe.
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        service.openCustomerService(activity, "course_detail", "hello")
        val intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(CustomerServiceProbe::class.java.name, intent.component!!.className)
        assertEquals("course_detail", intent.getStringExtra("from"))
        assertEquals("hello", intent.getStringExtra("contentText"))
    }

    @Test
    fun navigateScheme_webAddressOpensTheWebContainer() {
        // With TYPE_SCHEME, a web address lands on the web container route rather than on a route
        // of its own.
        service.navigateScheme(context, "https://m.app.example/page", IntentService.TYPE_SCHEME)
        assertEquals("/web/NoahWebViewV2Activity", lastLanding().path)
    }

    @Test
    fun navigateToLiveExamActivity_opensTheLiveExamRoute() {
        service.navigateToLiveExamActivity(context, "L100")
        // Only the route is checked; the id L100 is passed through without its extras being read.
        assertEquals("/gt_live/LiveExamActivity", lastLanding().path)
    }
}
