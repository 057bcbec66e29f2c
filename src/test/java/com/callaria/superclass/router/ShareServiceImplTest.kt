/*
 * Obtains the share service from ARouter by its route path and checks each entry point by the
 * intents it starts. Most shares are expected as an ACTION_CHOOSER wrapping the real intent, read
 * from the application's shadow, or from the activity's shadow when an activity is passed. Shares
 * that carry text join the content and the url with a newline. showSharePanel also copies a
 * separate paste url to the clipboard, and with its second-to-last flag set it starts an activity
 * for result instead of a chooser.
 */
package com.callaria.superclass.router

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.router.service.IShareService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareServiceImplTest {
    /**
     * Both are getters, so each access resolves the current test's application and a fresh
     * navigation result.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val service get() = ARouter.getInstance().build("/study/share/service").navigation() as IShareService

    /**
     * Pops the next activity the application started, requires it to be a chooser and unwraps the
     * intent inside it. The !! turns a missing extra into a NullPointerException.
     */
    private fun sent(): Intent {
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun shareText_sendsTheText() {
        service.shareText(context, "hello")
        val send = sent()
        assertEquals("text/plain", send.type)
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun shareFile_sendsTheFileAsAContentAddress() {
        // FileProvider keeps the folders it saw first, and each test has folders of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The file is written to the cache directory and read back through the content resolver,
        // so the test passes only if the shared uri maps back to these same bytes.
        val file = java.io.File(context.cacheDir, "a.pdf").apply { writeText("pdf") }
        service.shareFile(context, file.path)
        val stream = sent().getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals("pdf", context.contentResolver.openInputStream(stream)!!.reader().readText())
    }

    @Test
    fun shareWithData_sendsTheLinkOfTheJson() {
        service.shareWithData(context, """{"title":"T","content":"C","url":"https://m.app.example/s"}""")
        val send = sent()
        assertEquals("T", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("C\nhttps://m.app.example/s", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun showSharePanel_copiesThePasteUrlAndSharesTheLink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The final argument is the paste url, and with the second-to-last flag false the panel
        // ends in a chooser.
        service.showSharePanel(activity, "T", "C", "img", "https://m.app.example/s", "page", false, "", false, "",
            "pf", "", null, null, false, false, "https://m.app.example/paste")
        // primaryClip!! fails the test outright if nothing was copied.
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://m.app.example/paste", clip.getItemAt(0).text)
        // The panel starts its chooser from the activity, so the activity's shadow is read here,
        // not the application's.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("C\nhttps://m.app.example/s",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun showNativeSharePop_plainUrlIsSharedAsText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain url rather than JSON is shared as text exactly as given.
        service.showNativeSharePop(activity, "https://m.app.example/pop")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("https://m.app.example/pop",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun showSharePanel_qzoneGoesToQq() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the second-to-last flag differs from the panel test above. It turns the launch into
        // startActivityForResult with request code 10104 and the share url in the targetUrl extra.
        service.showSharePanel(activity, "T", "C", "img", "https://m.app.example/s", "page", false, "", false, "",
            "pf", "", null, null, false, true, "")
        val toQq = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10104, toQq.requestCode)
        assertEquals("https://m.app.example/s", toQq.intent.getStringExtra("targetUrl"))
    }
}
