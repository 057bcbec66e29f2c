/*
 * Opens one camera and streams its frames to Events as I420 byte arrays. create starts a chain of
 * callbacks on the creating thread's looper: open, then onOpened builds the ImageReader and
 * capture session, then onConfigured issues the repeating request, sets done and calls onDone. Any
 * failure before that goes through fail, which stops the session and calls onFailure; after done,
 * errors and disconnection go to Events instead. The exposure, focus, flash and zoom setters
 * change fields and reissue the request through applyRequest, and stop releases everything and
 * ends frame delivery for good.
 */
package com.norsaro.videoengine;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;

import java.nio.ByteBuffer;
import java.util.Collections;

import org.xplatform_util.Logger;

/**
 * One open camera2 camera streaming w x h YUV frames (packed I420) at fps. Created on the caller's
 * looper thread, where every callback then arrives. The creation ends in CreateSessionCallback
 * (onDone or onFailure); afterwards Events report errors, disconnection, closing and frames.
 */
public class Camera2Session {
    public interface CreateSessionCallback {
        void onDone(Camera2Session session);

        void onFailure(FailureType failureType, String error);
    }

    public interface Events {
        void onCameraOpening();

        void onCameraError(Camera2Session session, String error);

        void onCameraDisconnected(Camera2Session session);

        void onCameraClosed(Camera2Session session);

        void onFrameCaptured(Camera2Session session, byte[] frame);
    }

    public enum FailureType { ERROR, DISCONNECTED }

    /**
     * Told how creation ended: onDone once the first request runs, or onFailure from fail.
     */
    public final CreateSessionCallback callback;
    public final Events events;
    public final CameraManager cameraManager;
    public final String cameraName;
    /**
     * width and height size the ImageReader, and framerate fixes the AE target range at
     * [framerate, framerate]; for example, 30 gives 30 to 30.
     */
    public final int width, height, framerate;
    /**
     * Bound to the creating thread's looper; camera, session, request and frame callbacks are all
     * delivered through it.
     */
    public final Handler cameraThreadHandler;
    /**
     * Read in open and null until then; zoom and metering regions fall back while it is null.
     */
    public CameraCharacteristics characteristics;
    /**
     * The device, reader and session are set as the callbacks arrive and cleared by stop;
     * applyRequest needs the device and session non-null.
     */
    public CameraDevice cameraDevice;
    public ImageReader imageReader;
    public CameraCaptureSession captureSession;
    /**
     * False until the first repeating request is issued; it decides whether an error or disconnect
     * is a creation failure or an Events report.
     */
    public boolean done;
    /**
     * Set by stop and never cleared, so frames that arrive later are dropped and the session is
     * not reused.
     */
    public boolean stopped;
    /**
     * Null means no region is set, and the camera keeps its own metering.
     */
    public MeteringRectangle exposureRegion, focusRegion;
    public boolean flashOn;
    /**
     * An integer divisor of the active array, where 1 means no crop.
     */
    public int zoomFactor = 1;

    /**
     * Must be called on a thread that has a Looper; the new session reaches the caller only
     * through onDone.
     */
    public static void create(CreateSessionCallback callback, Events events, Context applicationContext,
                              CameraManager cameraManager, String cameraName, int width, int height, int framerate) {
        new Camera2Session(callback, events, cameraManager, cameraName, width, height, framerate).open();
    }

    private Camera2Session(CreateSessionCallback callback, Events events, CameraManager cameraManager,
                           String cameraName, int width, int height, int framerate) {
        this.callback = callback;
        this.events = events;
        this.cameraManager = cameraManager;
        this.cameraName = cameraName;
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        // myLooper is the calling thread's looper, which ties every later callback to that thread.
        this.cameraThreadHandler = new Handler(Looper.myLooper());
    }

    private void open() {
        // Reported before any camera call, so it arrives even when opening fails at once.
        events.onCameraOpening();
        try {
            // Characteristics are read before opening so zoom limits and the active array are
            // known when the first request is built.
            characteristics = cameraManager.getCameraCharacteristics(cameraName);
            cameraManager.openCamera(cameraName, new CameraStateCallback(), cameraThreadHandler);
        } catch (CameraAccessException | IllegalArgumentException | SecurityException | NullPointerException e) {
            fail(FailureType.ERROR, "Failed to open camera " + cameraName + ": " + e);
        }
    }

    private void fail(FailureType type, String error) {
        Logger.LogE("Camera2Session " + error);
        // stop runs first so whatever was opened is released before the caller hears of the
        // failure.
        stop();
        callback.onFailure(type, error);
    }

    private class CameraStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            // At most two images are held at a time, and the frame listener runs on the same
            // handler.
            imageReader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(new FrameListener(), cameraThreadHandler);
            try {
                // The reader's surface is the only output, so every frame goes through
                // FrameListener.
                camera.createCaptureSession(Collections.singletonList(imageReader.getSurface()),
                        new CaptureSessionCallback(), cameraThreadHandler);
            } catch (CameraAccessException e) {
                fail(FailureType.ERROR, "Failed to create capture session: " + e);
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Kept so that stop, called from fail, can still close the device; before done this is
            // a creation failure, after it an Events report.
            cameraDevice = camera;
            if (done) {
                events.onCameraDisconnected(Camera2Session.this);
            } else {
                fail(FailureType.DISCONNECTED, "Camera disconnected while opening");
            }
        }

        @Override
        public void onError(CameraDevice camera, int errorCode) {
            cameraDevice = camera;
            if (done) {
                events.onCameraError(Camera2Session.this, "Camera device error " + errorCode);
            } else {
                fail(FailureType.ERROR, "Camera device error " + errorCode);
            }
        }

        @Override
        public void onClosed(CameraDevice camera) {
            // Arrives after cameraDevice.close(), so stop and fail also lead here.
            events.onCameraClosed(Camera2Session.this);
        }
    }

    private class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // Stored before applyRequest, which returns false while the session is null.
            captureSession = session;
            if (applyRequest()) {
                // Set only once the request is running, so errors until then still count as
                // creation failures.
                done = true;
                callback.onDone(Camera2Session.this);
            } else {
                fail(FailureType.ERROR, "Failed to start capture request");
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            // This session was never stored in captureSession, so stop wouldn't see it and it is
            // closed here.
            session.close();
            fail(FailureType.ERROR, "Failed to configure capture session");
        }
    }

    private class FrameListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // acquireLatestImage drops older queued images and returns null when none is ready.
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            // Converted before close, since an Image's planes can't be read after closing; closing
            // also frees one of the reader's two slots.
            byte[] frame = toI420(image);
            image.close();
            // Frames are still drained after stop but not delivered.
            if (!stopped) {
                events.onFrameCaptured(Camera2Session.this, frame);
            }
        }
    }

    /** Packs the Y, U and V planes, whatever their strides, as I420. */
    static byte[] toI420(Image image) {
        int w = image.getWidth(), h = image.getHeight();
        // Y plus two chroma planes of half width and half height, with odd sizes rounded up:
        // 640x480 gives 307200 + 2·76800 = 460800 bytes, and 5x3 gives 15 + 2·3·2 = 27.
        byte[] out = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        int pos = 0;
        Image.Plane[] planes = image.getPlanes();
        for (int p = 0; p < 3; p++) {
            // Planes 0, 1 and 2 are Y, U and V; only Y is full size.
            int pw = p == 0 ? w : (w + 1) / 2, ph = p == 0 ? h : (h + 1) / 2;
            ByteBuffer buf = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride(), pixelStride = planes[p].getPixelStride();
            for (int y = 0; y < ph; y++) {
                for (int x = 0; x < pw; x++) {
                    // Absolute get by row and pixel stride, so row padding and interleaved chroma
                    // (pixelStride 2) are skipped without moving the buffer's position.
                    out[pos++] = buf.get(y * rowStride + x * pixelStride);
                }
            }
        }
        return out;
    }

    /** (Re)issues the repeating request with the current fps, regions, flash and zoom. */
    private boolean applyRequest() {
        // False before onConfigured or after stop; the field values still stand and are read by
        // the next call that succeeds.
        if (captureSession == null || cameraDevice == null) {
            return false;
        }
        try {
            // Each call builds a fresh request from all the fields, so nothing from the previous
            // request carries over.
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(framerate, framerate));
            if (exposureRegion != null) {
                builder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{exposureRegion});
            }
            if (focusRegion != null) {
                builder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{focusRegion});
                // Continuous video autofocus is asked for only together with a focus region.
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
            }
            // Set on every request: TORCH keeps the light on while streaming, and OFF turns it
            // off.
            builder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            Rect active = activeArray();
            if (active != null && zoomFactor > 1) {
                // A centred crop of 1/zoomFactor: an active array of 4000x3000 at zoom 2 gives
                // 2000x1500 from (1000, 750) to (3000, 2250).
                int cw = active.width() / zoomFactor, ch = active.height() / zoomFactor;
                int left = active.centerX() - cw / 2, top = active.centerY() - ch / 2;
                builder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + cw, top + ch));
            }
            // Replaces any earlier repeating request; no capture callback is needed.
            captureSession.setRepeatingRequest(builder.build(), null, cameraThreadHandler);
            return true;
        } catch (CameraAccessException | IllegalStateException e) {
            Logger.LogE("Camera2Session capture request: " + e);
            return false;
        }
    }

    private Rect activeArray() {
        return characteristics == null ? null : characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    }

    /** A metering area of a tenth of the sensor around (x, y), both from 0 to 1. */
    private MeteringRectangle regionAt(float x, float y) {
        Rect a = activeArray();
        if (a == null) {
            // Null when the characteristics are missing, which clears that region.
            return null;
        }
        // On a 4000x3000 array at (0, 0), (0.5, 0.5) gives a 400x300 box at (1800, 1350). (1, 1)
        // would centre at (4000, 3000) and is clamped to (3600, 2700), keeping the box inside the
        // sensor.
        int rw = a.width() / 10, rh = a.height() / 10;
        int cx = a.left + (int) (x * a.width()), cy = a.top + (int) (y * a.height());
        int left = Math.max(a.left, Math.min(cx - rw / 2, a.right - rw));
        int top = Math.max(a.top, Math.min(cy - rh / 2, a.bottom - rh));
        return new MeteringRectangle(left, top, rw, rh, MeteringRectangle.METERING_WEIGHT_MAX);
    }

    public void setExposurePointOfInterest(float x, float y) {
        exposureRegion = regionAt(x, y);
        // The result of applyRequest is ignored, so a failed reissue leaves the field changed for
        // the next request.
        applyRequest();
    }

    public void setFocusPointOfInterest(float x, float y) {
        focusRegion = regionAt(x, y);
        applyRequest();
    }

    public void setFlashState(boolean on) {
        flashOn = on;
        applyRequest();
    }

    public void setVideoZoomFactor(int factor) {
        // Clamped to 1 through the maximum: with a maximum of 8, 10 gives 8 and 0 gives 1.
        zoomFactor = Math.max(1, Math.min(factor, getSupportedVideoZoomMaxFactor()));
        applyRequest();
    }

    public int getSupportedVideoZoomMaxFactor() {
        Float max = characteristics == null ? null : characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // The float maximum is truncated, so 3.9 gives 3; an unknown value gives 1, which
        // isVideoZoomSupported reads as no zoom.
        return max == null ? 1 : (int) (float) max;
    }

    public boolean isVideoZoomSupported() {
        return getSupportedVideoZoomMaxFactor() > 1;
    }

    public int getCurrentVideoZoomFactor() {
        return zoomFactor;
    }

    /** Closes the capture session, the camera (which then reports onCameraClosed) and the reader. */
    public void stop() {
        // Set first so that frames in flight are dropped at once.
        stopped = true;
        // Each resource is nulled after closing, so a second stop does nothing more; closing the
        // device leads to onCameraClosed.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
