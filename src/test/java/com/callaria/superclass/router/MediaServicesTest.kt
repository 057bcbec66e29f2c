/*
 * Exercises the media services: uploading a picked file, recording audio, opening speech
 * evaluation and clearing an offline lesson package. In setUp the test registers itself on the
 * default EventBus and unregisters in tearDown, collecting audio and offline-cache events in
 * events. Upload callbacks fill uploads instead. idleMain pumps the main looper until either list
 * gets an entry or five seconds pass.
 */
package com.callaria.superclass.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import bi.AudioRecordListener
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.homework.common.speecheval.event.AudioPlayEvent
import com.callaria.superclass.router.event.OfflineCacheEvent
import com.callaria.superclass.router.service.CameraAlbumService
import com.callaria.superclass.router.service.IInteractiveService
import com.callaria.superclass.router.service.SpeechAudioService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaServicesTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Any>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> service(path: String): T = ARouter.getInstance().build(path).navigation() as T

    @Subscribe fun onAudio(event: AudioPlayEvent) { events += event }
    @Subscribe fun onOffline(event: OfflineCacheEvent) { events += event }

    @Before
    fun setUp() {
        ShadowLog.clear()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    private fun idleMain() {
        val end = System.currentTimeMillis() + 5000
        // Always idles at least once. The loop stops as soon as an event or an upload arrives, or
        // ends quietly at five seconds and leaves the failure to the assertions.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end && events.isEmpty() && uploads.isEmpty())
    }

    /**
     * Initialised with the test instance, before any test runs, even though it is declared below
     * idleMain.
     */
    private val uploads = mutableListOf<HashMap<String, Any>>()

    @Test
    fun cameraAlbumService_storesThePickedFileAndAnswersItsAddress() {
        val picked = File(context.cacheDir, "photo.jpg").apply { writeText("jpeg bytes") }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The intent carries the picked file's URI as its data. It also carries a business extra,
        // which must come back unchanged in the result map.
        val data = Intent().setData(Uri.fromFile(picked)).putExtra("business", "homework")
        service<CameraAlbumService>("/homework/camera_album/service")
            .uploadToAliyun(activity, data) { uploads += it }
        idleMain()
        // single fails if the callback ran zero times or more than once.
        val result = uploads.single()
        assertEquals("homework", result["business"])
        // The first entry in urls is a file URI. Its path is read back to prove the stored copy
        // holds the picked file's text.
        val stored = File(Uri.parse((result["urls"] as JSONArray).getString(0)).path!!)
        assertEquals("jpeg bytes", stored.readText())
    }

    @Test
    fun speechAudioService_recordsUntilStopRecord() {
        var recorded: String? = null
        val audio = service<SpeechAudioService>("/homework/speech_audil/service")
        audio.startRecord(context, 60, object : AudioRecordListener {
            override fun onRecordSuccess(url: String, duration: Int) { recorded = url }
            override fun onRecordError(errorType: Int) {}
        })
        // The assertion reads recorded right after stopRecord without waiting, so success must
        // already have been reported, with a path under the cache directory.
        audio.stopRecord(context)
        assertTrue(recorded!!.startsWith(context.cacheDir.path))
    }

    @Test
    fun speechAudioService_speakEvaluateOpensTheEvaluationScreen() {
        service<SpeechAudioService>("/homework/speech_audil/service").speakEvaluate(context, "{}")
        assertEquals("/study2/speechEvaluation", lastLanding().path)
    }

    @Test
    fun interactiveService_refreshDropsTheLessonsPackage() {
        // Creates the folder offline/L5/2 under the cache directory with one file in it, so the
        // refresh has something to delete.
        val pkg = File(context.cacheDir, "offline/L5/2").apply { mkdirs(); File(this, "index.html").writeText("x") }
        service<IInteractiveService>("/gt_live/interactive/service").refreshOfflineCache("L5", "2")
        assertFalse(pkg.exists())
        // Exactly one event arrives, with status 1 after removal. The next test expects 0 when the
        // lesson id is empty.
        assertEquals(1, (events.single() as OfflineCacheEvent).status)
    }

    @Test
    fun interactiveService_emptyLessonIsAFailure() {
        service<IInteractiveService>("/gt_live/interactive/service").refreshOfflineCache("", "2")
        assertEquals(0, (events.single() as OfflineCacheEvent).status)
    }
}
