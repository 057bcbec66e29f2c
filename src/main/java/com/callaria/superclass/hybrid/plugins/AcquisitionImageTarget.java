/*
 * Glide target for acquisition images: once a bitmap has loaded, it passes that bitmap back to
 * GtSharePlugin's bitmap handling, together with the source url and the action type fixed at
 * construction, and the type then decides between WeChat sharing and a gallery save.
 */
package com.callaria.superclass.hybrid.plugins;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class AcquisitionImageTarget extends SimpleTarget<Bitmap> {
    private final GtSharePlugin plugin;
    private final String url;
    private final int type;

    public AcquisitionImageTarget(GtSharePlugin plugin, String url, int type) {
        this.plugin = plugin;
        this.url = url;
        this.type = type;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        GtSharePlugin.forwardHandleBitmap(plugin, resource, url, type);
    }
}
