/*
 * Glide target for the acquisition flow. It hands the loaded bitmap, the source URL and the share
 * type it was built with to the plugin's handleShareBitmap, which either shares to wechat or takes
 * the image-saving path.
 */
package com.callaria.superclass.hybrid.plugins;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ShareBitmapTarget extends SimpleTarget<Bitmap> {
    private final int type;
    private final ShareHybridPlugin plugin;
    private final String imagePath;


    public ShareBitmapTarget(ShareHybridPlugin plugin, String imagePath, int type) {
        this.plugin = plugin;
        this.imagePath = imagePath;
        this.type = type;
    }

    @Override
    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
        ShareHybridPlugin.invokeHandleShareBitmap(plugin, resource, imagePath, type);
    }
}
