/*
 * Runs a QZone web-page share through ShareHandler from a Robolectric HostActivity in setUp, then
 * plays QQ's reply back as the result of the intent that share started. HostActivity forwards
 * results to handleActivityResult, which is how the reply reaches Callback here. The tests cover
 * three replies: a successful answer, where they also check the extras sent to QQ, a cancel, and a
 * failure.
 */
package share.qq

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.callaria.superclass.common.share.manager.platform.model.ShareMessage
import com.callaria.superclass.common.share.manager.platform.model.ShareWebPageObject
import com.callaria.superclass.share.R
import com.tencent.tauth.UiError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import share.core.ShareHandler
import share.handleActivityResult

/** A QZone share through the registry, with QQ's answer delivered into the activity's onActivityResult. */
@RunWith(RobolectricTestRunner::class)
class QqShareHandlerTest {

    /** The host's part: the sharing activity hands results to ShareResultHandler. */
    class HostActivity : Activity() {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            handleActivityResult(this, requestCode, resultCode, data)
        }
    }

    private class Callback : ShareHandler.Listener {
        /**
         * Records each event in order: the string "cancel", the response object, the UiError or
         * the warning code. Tests can then check both how many events arrived and of which kind.
         */
        val heard = mutableListOf<Any>()
        override fun onCancel() { heard += "cancel" }
        override fun onComplete(response: Any) { heard += response }
        override fun onError(error: UiError) { heard += error }
        override fun onWarning(code: Int) { heard += code }
    }

    private lateinit var activity: HostActivity
    private val callback = Callback()

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume before the share starts QQ
        // from it.
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val message = ShareMessage("Free lesson", "Come and learn",
            ShareWebPageObject("https://www.app.example/lesson/7", "https://img.example/thumb.png"))
        // Each test thus begins with the share already sent; !! fails setUp if no handler is
        // registered for QZONE.
        ShareHandler.forPlatform(ShareHandler.QZONE)!!.share(activity, message, callback)
    }

    /** QQ (absent) answers the share it was handed. */
    private fun qqAnswers(resultCode: Int, data: Intent?): Intent {
        // Takes the intent the share started for result from the shadow's record.
        val started = shadowOf(activity).nextStartedActivityForResult
        // Delivers the answer as the result of that request, which calls
        // HostActivity.onActivityResult with the matching request code.
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
        // Runs work posted to the main thread, such as toasts, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return started.intent.also { assertEquals(10104, started.requestCode) }
    }

    @Test
    fun webPageShareBuildsBundleAndCompletedAnswerReachesCallback() {
        val toQq = qqAnswers(Activity.RESULT_OK, Intent().putExtra("key_response", """{"ret":0}"""))

        assertEquals("com.tencent.mobileqq", toQq.`package`)
        assertEquals("Free lesson", toQq.getStringExtra("title"))
        assertEquals("Come and learn", toQq.getStringExtra("summary"))
        assertEquals(1, toQq.getIntExtra("req_type", 0))
        assertEquals("https://www.app.example/lesson/7", toQq.getStringExtra("targetUrl"))
        // The thumbnail URL goes to QQ as a one-element string list.
        assertEquals(arrayListOf("https://img.example/thumb.png"), toQq.getStringArrayListExtra("imageUrl"))
        assertEquals(1, callback.heard.size)
        // The JSON under key_response reaches onComplete parsed as a JSONObject.
        assertEquals(0, (callback.heard[0] as JSONObject).getInt("ret"))
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelledAnswerShowsCancelToast() {
        qqAnswers(Activity.RESULT_CANCELED, null)

        assertEquals(listOf<Any>("cancel"), callback.heard)
        assertEquals(activity.getString(R.string.share_cancel), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedAnswerReachesCallbackWithoutToast() {
        qqAnswers(Activity.RESULT_OK, Intent().putExtra("key_response", """{"ret":-2,"msg":"blocked"}"""))

        // A negative ret becomes a single onError whose errorCode is that ret, and no toast is
        // shown.
        assertEquals(-2, (callback.heard.single() as UiError).errorCode)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
