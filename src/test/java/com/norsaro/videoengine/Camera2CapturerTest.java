/*
 * Runs Camera2Capturer against Robolectric's camera shadows, with its native calls replaced by
 * static recorders. setUp clears the recorded events and frames and registers one front-facing
 * camera with id "1". One test starts capture, posts a frame through the image reader's Surface,
 * checks the bytes handed on, and stops. The other test blocks the camera thread so that opening
 * times out, then checks that stopCapture still returns. The capturer calls back from its own
 * threads, so results are awaited by polling.
 */
package com.norsaro.videoengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.os.Looper;
import android.view.Surface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The README's example for the capturer: Engine plays the native engine's part (the JNI side of
 * Camera2Capturer's native EventCallback and ProvideCameraFrame); Robolectric's camera shadows play
 * the camera, and FramePlanes gives the frames it posts their pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Camera2CapturerTest.Engine.class, Camera2CapturerTest.FramePlanes.class},
        instrumentedPackages = {"com.norsaro.videoengine"})
public class Camera2CapturerTest {
    // The handle the capturer passes back on every callback; Engine asserts that it arrives
    // unchanged.
    static final long NATIVE_CAPTURER = 42L;

    @Implements(value = Camera2Capturer.class, isInAndroidSdk = false)
    public static class Engine {
        /**
         * These lists are static because Robolectric creates the shadow instances itself. They are
         * copy-on-write because the capturer's threads add to them while the test reads.
         */
        static final List<Integer> events = new CopyOnWriteArrayList<>();
        static final List<byte[]> frames = new CopyOnWriteArrayList<>();

        @Implementation
        protected void EventCallback(int code, long nativeCapturer, String error) {
            assertEquals(NATIVE_CAPTURER, nativeCapturer);
            events.add(code);
        }

        @Implementation
        protected void ProvideCameraFrame(byte[] frame, int length, long nativeCapturer, int rotation) {
            frames.add(frame);
        }
    }

    /** Pixels of a posted camera image: Y 0x51, U 0x5a, V 0xf0 (semi-planar, as cameras give). */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class FramePlanes extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            // Sizes come from the image, 64 × 48 in the test, so the Y buffer holds 3072 bytes and
            // the UV buffer 1536.
            int w = getWidth(), h = getHeight();
            ByteBuffer y = ByteBuffer.allocate(w * h), uv = ByteBuffer.allocate(w * h / 2);
            for (int i = 0; i < w * h; i++) y.put(i, (byte) 0x51);
            // Even positions get U and odd positions get V, giving the interleaved layout read
            // with pixel stride 2.
            for (int i = 0; i < w * h / 2; i += 2) { uv.put(i, (byte) 0x5a); uv.put(i + 1, (byte) 0xf0); }
            // V is a view on the same UV buffer starting one byte in, so with pixel stride 2 it
            // reads the odd bytes.
            ByteBuffer v = ((ByteBuffer) uv.duplicate().position(1)).slice();
            // Row stride equals the width in every plane, so there is no row padding to skip.
            return new Image.Plane[]{plane(y, w, 1), plane(uv, w, 2), plane(v, w, 2)};
        }

        static Image.Plane plane(ByteBuffer buf, int rowStride, int pixelStride) {
            return new Image.Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return pixelStride; }
                @Override public ByteBuffer getBuffer() { return buf; }
            };
        }
    }

    Context context;

    @Before
    public void setUp() {
        Engine.events.clear();
        Engine.frames.clear();
        context = RuntimeEnvironment.getApplication();
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Only the lens facing is set, and getCameraName later returns "1", the id of this camera.
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
    }

    // Polls for up to about 5 s without idling any looper and returns quietly on timeout, leaving
    // the following assertions to fail.
    static void await(List<?> list, Object item) throws InterruptedException {
        for (int i = 0; i < 500 && !list.contains(item); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void capturesFramesUntilStopped() throws Exception {
        Camera2Capturer capturer = new Camera2Capturer(context, NATIVE_CAPTURER);
        assertEquals("1", capturer.getCameraName());
        assertTrue(capturer.startCapture(64, 48, 15));
        await(Engine.events, 0);
        // The capturer reports 1 before 0, so waiting for 0 means both have been recorded.
        assertEquals(List.of(1, 0), Engine.events);

        // the camera posts a frame to the session's image reader
        Surface surface = capturer.currentSession.imageReader.getSurface();
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
        for (int i = 0; i < 500 && Engine.frames.isEmpty(); i++) {
            Thread.sleep(10);
        }
        byte[] frame = Engine.frames.get(0);
        // A 64 × 48 frame is 3072 Y bytes plus 1536 chroma bytes, 4608 in all.
        assertEquals(64 * 48 * 3 / 2, frame.length);
        assertEquals(0x51, frame[0] & 0xff);
        // Index 3072 is the first byte after Y, where the first U lands, and the last byte is a V,
        // so chroma stays interleaved as U then V.
        assertEquals(0x5a, frame[64 * 48] & 0xff);
        assertEquals(0xf0, frame[frame.length - 1] & 0xff);

        capturer.stopCapture();
        // Event 5 is checked without waiting, so stopCapture records it before returning.
        assertTrue(Engine.events.contains(5));
        capturer.dispose();
    }

    @Test
    public void openTimeoutReleasesStop() throws Exception {
        Camera2Capturer capturer = new Camera2Capturer(context, NATIVE_CAPTURER);
        CountDownLatch cameraBusy = new CountDownLatch(1);
        // Blocking the camera thread keeps the open request queued by startCapture from running,
        // which forces the open timeout.
        capturer.cameraThreadHandler.post(() -> {
            try { cameraBusy.await(20, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
        });
        assertTrue(capturer.startCapture(64, 48, 15));
        // Advancing the main looper by OPEN_CAMERA_TIMEOUT fires the timeout, which reports only
        // event 2.
        shadowOf(Looper.getMainLooper()).idleFor(Camera2Capturer.OPEN_CAMERA_TIMEOUT, TimeUnit.MILLISECONDS);
        assertEquals(List.of(2), Engine.events);

        // stopCapture runs on a separate thread, so a hang shows up as a live thread after 2 s
        // rather than as a stuck test.
        Thread stopper = new Thread(capturer::stopCapture);
        stopper.start();
        stopper.join(2000);
        assertFalse("stopCapture returns after the open timed out", stopper.isAlive());
        // The camera thread is released only after stopCapture has been shown not to wait for it.
        cameraBusy.countDown();
    }
}
