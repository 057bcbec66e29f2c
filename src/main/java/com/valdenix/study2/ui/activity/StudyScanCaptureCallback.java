/*
 * Receives the bitmap produced by a camera-view capture and hands it to
 * StudyScanActivity.CaptureListener.onBitmapCaptured. The activity and the capturer object, both
 * stored when the callback was made, are passed with it.
 */
package com.valdenix.study2.ui.activity;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class StudyScanCaptureCallback implements com.otaliastudios.cameraview.BitmapCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StudyScanActivity activity;
    /**
     * Kept only so it can be handed back unchanged alongside the bitmap. This class calls nothing
     * on it itself.
     */
    public final com.otaliastudios.cameraview.h_2 capturer;

    public StudyScanCaptureCallback(StudyScanActivity studyScanActivity, com.otaliastudios.cameraview.h_2 capturer) {
        this.activity = studyScanActivity;
        this.capturer = capturer;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        // The capture result goes to the activity only if no interceptor is set or the interceptor
        // returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, bitmap) == null) {
            StudyScanActivity.CaptureListener.onBitmapCaptured(this.activity, this.capturer, bitmap);
        }
    }
}
