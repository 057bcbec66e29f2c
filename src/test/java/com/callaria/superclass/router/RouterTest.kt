/*
 * Checks the Router entry points while signed in, since setUp sets a session id. Successful
 * navigation is read through lastLanding. Calls that go nowhere are detected through tracked,
 * which looks for text they log under the Tracker tag.
 */
package com.callaria.superclass.router

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.base.session.SignInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowLog.clear()
        SignInUser.getInstance().setSessionId("session-1")
    }

    /**
     * Matches any Tracker line containing the text. setUp clears the log, so only lines from the
     * current test can match.
     */
    private fun tracked(text: String) = ShadowLog.getLogsForTag("Tracker").any { it.msg.contains(text) }

    @Test
    fun applicationStart_initialisesTheRouter() {
        assertTrue(Router.initialized)
        // A non-null provider for /service/json shows that ARouter was already initialised before
        // the test ran.
        assertNotNull(ARouter.getInstance().build("/service/json").navigation())
    }

    @Test
    fun initModules_absentModulesEndLost() {
        Router.initModules()
        // Reads the lost message that ARouter logs for /order/provider while initModules runs.
        assertTrue(ShadowLog.getLogsForTag("ARouter").any { it.msg.contains("[/order/provider] (lost)") })
    }

    @Test
    fun navigateWithType_nullContext_isTrackedAndGoesNowhere() {
        Router.navigateWithType(null, "/main/MainActivity", 5)
        assertTrue(tracked("context is null"))
        // Nothing was started and no lost line was logged, so lastLanding reports a null path.
        assertNull(lastLanding().path)
    }

    @Test
    fun navigate_emptyUrl_isTrackedAndGoesNowhere() {
        Router.navigate(context, "")
        assertTrue(tracked("url is empty"))
        assertNull(lastLanding().path)
    }

    @Test
    fun navigateToUrl_emptyUrl_isTracked() {
        Router.navigateToUrl(context, "")
        assertTrue(tracked("url is empty"))
    }

    @Test
    fun navigate_opensTheSchemesRoute() {
        // Spaces around the link are tolerated. Host and path become the route, and the tab query
        // becomes a string extra.
        Router.navigate(context, " superclass://main/MainActivity?tab=study_center ")
        val landing = lastLanding()
        assertEquals("/main/MainActivity", landing.path)
        assertEquals("study_center", landing.extras!!.getString("tab"))
    }

    @Test
    fun navigateToUrlWithFlag_asksForThePrepayCheck() {
        Router.navigateToUrlWithFlag(context, "/main/MainActivity", true)
        // The true flag arrives as the string "1" in prepayCheck, not as a boolean.
        assertEquals("1", lastLanding().extras!!.getString("prepayCheck"))
    }

    @Test
    fun openHome_opensTheHomeTab() {
        Router.openHome(context)
        // Home is opened with type 1 as an int extra.
        assertEquals(1, lastLanding().extras!!.getInt("type"))
    }

    @Test
    fun navigateTo_goesStraightToThePath() {
        Router.navigateTo(context, "/main/MainActivity")
        assertEquals("/main/MainActivity", lastLanding().path)
    }

    @Test
    fun handleIntent_opensTheLinksRoute() {
        // A VIEW intent using the app's scheme becomes the route named by its host and path.
        Router.handleIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("superclass://user/SettingActivity")))
        assertEquals("/user/SettingActivity", lastLanding().path)
    }
}
