/*
 * Glide target that stores the loaded bitmap in slot 0 of a one-element array supplied by the
 * caller. Any code holding the same array can then check whether the image has arrived and use it.
 */
package com.callaria.superclass.hybrid.plugins;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapHolderTarget extends SimpleTarget<Bitmap> {

    private final ShareHybridPlugin plugin;
    private final Bitmap[] bitmaps;

    public BitmapHolderTarget(ShareHybridPlugin plugin, Bitmap[] bitmaps) {
        this.plugin = plugin;
        this.bitmaps = bitmaps;
    }

    @Override
    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
        bitmaps[0] = resource;
    }
}
