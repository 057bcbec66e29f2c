/*
 * Glide target that writes a loaded bitmap into slot 0 of an array it shares with
 * ShareImageActionListener, so the dialog buttons can use the bitmap once the asynchronous load
 * has finished.
 */
package com.callaria.superclass.hybrid.plugins;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapCaptureTarget extends SimpleTarget<Bitmap> {

    private final GtSharePlugin plugin;
    private final Bitmap[] bitmaps;

    public BitmapCaptureTarget(GtSharePlugin plugin, Bitmap[] bitmaps) {
        this.plugin = plugin;
        this.bitmaps = bitmaps;
    }


    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Until this runs, slot 0 stays null and the listener reloads the image by url instead.
        bitmaps[0] = resource;
    }
}
