/*
 * Drives the tracing container through its public calls and reads back both what it shows and what
 * it writes to the view model. Each test starts the dev server and hosts a fresh container as the
 * activity's whole content. It opens a session with open and uses waitFor until the canvas accepts
 * input or the progress pill fills, because loading happens after openSession returns. Strokes go
 * in through trace as synthetic touch events. Results are read from vm.tracingResult after a
 * submit, a release or a teacher close.
 */
package com.callaria.superclass.immersive.ui.component.tracing

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callaria.superclass.R
import com.callaria.superclass.devserver.DevServer
import com.callaria.superclass.immersive.tracing.TracingConfig
import com.callaria.superclass.immersive.viewmodel.ImmersiveInteractiveViewModel
import com.valdenix.hanzi.tracing.TracingCanvasView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tracing view in a plain activity, as a host page shows it, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class ImmersiveTracingContainerTest {
    private lateinit var activity: FragmentActivity
    private lateinit var container: ImmersiveTracingContainer
    /**
     * Created with the test instance, and JUnit makes a new instance for every test, so a result
     * posted in one test never shows up in the next.
     */
    private val vm = ImmersiveInteractiveViewModel()

    @Before
    fun setUp() {
        DevServer.start()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        container = ImmersiveTracingContainer(activity)
        activity.setContentView(container)
    }

    /**
     * Builds one config item per character, each with an empty second field. It passes the view
     * model that later carries the result, and the activity as host.
     */
    private fun open(vararg chars: String) {
        container.openSession(TracingConfig(title = "test", chars = chars.map { TracingConfig.Item(it, "") }), vm, activity)
    }

    /**
     * Polls for up to ten seconds. Between checks it idles the Robolectric main looper so posted
     * callbacks run, and sleeps 10 ms so the real clock moves on. Once the deadline passes, check
     * throws IllegalStateException with the message "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun view(id: Int) = container.findViewById<TextView>(id)
    private val canvas get() = container.findViewById<TracingCanvasView>(R.id.tracingCanvas)

    /** Writes one stroke with the finger, through points given in the character's 1024 box. */
    private fun trace(vararg points: Pair<Int, Int>) {
        val c = canvas
        // The character fills the largest square that fits inside the padding, so its side is the
        // shorter of the inner width and height. On a 600 by 400 canvas without padding, the side
        // is 400.
        val side = minOf(c.width - c.paddingLeft - c.paddingRight, c.height - c.paddingTop - c.paddingBottom).toFloat()
        // The square is centred by splitting the spare room on the longer axis. In the 600 by 400
        // example, left is 100 and top is 0.
        val left = c.paddingLeft + (c.width - c.paddingLeft - c.paddingRight - side) / 2
        val top = c.paddingTop + (c.height - c.paddingTop - c.paddingBottom - side) / 2
        // Scales a point from the 1024 box into the square. In the example, (512, 512) lands at
        // (100 + 200, 0 + 200) = (300, 200). The down time, event time and meta state are all 0.
        fun touch(action: Int, p: Pair<Int, Int>) =
            c.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, left + p.first * side / 1024, top + p.second * side / 1024, 0))
        touch(MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        // The up event repeats the last point, so a one-point stroke becomes a down and an up at
        // the same spot.
        touch(MotionEvent.ACTION_UP, points.last())
    }

    @Test
    fun strokesAreJudgedAgainstTheCharacterAndTheResultIsSubmitted() {
        open("十")
        waitFor { canvas.acceptsInput }
        val tip = view(R.id.tracingTip)

        // The vertical stroke first: wrong order. The first stroke drawn from right to left: backwards.
        trace(510 to 120, 510 to 500, 510 to 920)
        assertEquals(activity.getString(R.string.tracing_tip_wrong_order), tip.text)
        trace(900 to 450, 500 to 460, 120 to 470)
        assertEquals(activity.getString(R.string.tracing_tip_backwards), tip.text)
        // Neither rejected stroke turns on the rewrite button; it is first enabled after the
        // accepted stroke below.
        assertFalse(view(R.id.tracingBtnRewrite).isEnabled)

        // Both strokes as written: accepted.
        trace(130 to 480, 500 to 465, 890 to 445)
        // INVISIBLE hides the tip but keeps its space in the layout, so the buttons do not shift.
        assertEquals(View.INVISIBLE, tip.visibility)
        assertTrue(view(R.id.tracingBtnRewrite).isEnabled)
        // Submit stays off while the character still lacks a stroke. It turns on together with the
        // ready-to-submit tip once the last stroke is accepted.
        assertFalse(view(R.id.tracingBtnSubmit).isEnabled)
        trace(500 to 130, 505 to 500, 520 to 900)
        assertEquals(activity.getString(R.string.tracing_tip_ready_submit), tip.text)
        assertTrue(view(R.id.tracingBtnSubmit).isEnabled)

        view(R.id.tracingBtnSubmit).performClick()
        waitFor { vm.tracingResult.value != null }
        val result = vm.tracingResult.value!!
        // One character, one finished, and two mistakes, which come from the wrong-order and
        // backwards strokes above.
        assertEquals(listOf(1, 1, 2), listOf(result.charCount, result.finishedCount, result.mistakes))
        assertTrue(result.allCompleted && result.explicitSubmit && result.strokeAttempted && !result.loadFailed)
        // The URL itself is the failure message, so a mismatch shows what came back. It must begin
        // with the loopback HTTP address followed by a port.
        assertTrue(result.artworkUrl, result.artworkUrl.startsWith("http://127.0.0.1:"))
        assertFalse(canvas.acceptsInput)
    }

    @Test
    fun aFinishedResultIsStillReportedWhenTheViewIsReleasedDuringTheUpload() {
        open("十")
        waitFor { canvas.acceptsInput }
        trace(130 to 480, 500 to 465, 890 to 445)
        trace(500 to 130, 505 to 500, 520 to 900)
        view(R.id.tracingBtnSubmit).performClick()
        // release runs right after the click, without waiting for the upload. The result is then
        // read without waitFor, so it must already be in the view model when release returns.
        container.release()
        val result = vm.tracingResult.value!!
        assertTrue(result.allCompleted && result.explicitSubmit)
        // The upload was cut short, so the artwork URL is empty, yet completion and the explicit
        // submit still count.
        assertEquals("", result.artworkUrl)
    }

    @Test
    fun missingStrokeDataIsReportedWhenTheTeacherCloses() {
        open("十", "龘")
        // The pill stays empty until the session has loaded, so its text is the signal to wait on.
        // It reads 1/2 while the first of the two characters is current.
        waitFor { view(R.id.tracingProgressPill).text.isNotEmpty() }
        assertEquals("1/2", view(R.id.tracingProgressPill).text.toString())

        // onTeacherClose returns true and posts a result at once, without any submit.
        assertTrue(vm.onTeacherClose())
        val result = vm.tracingResult.value!!
        // Both characters are counted, but none is finished and there are no mistakes, since no
        // stroke was traced.
        assertEquals(listOf(2, 0, 0), listOf(result.charCount, result.finishedCount, result.mistakes))
        assertTrue(result.loadFailed && !result.allCompleted && !result.explicitSubmit)
        assertEquals("", result.artworkUrl)
    }
}
