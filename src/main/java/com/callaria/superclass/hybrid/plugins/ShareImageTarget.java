/*
 * Glide target that performs one share action on a loaded bitmap, chosen by the plugin type code
 * given at construction.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callaria.superclass.common.util.ImageActions;

public class ShareImageTarget extends SimpleTarget<Bitmap> {
    private final GtSharePlugin plugin;
    private final int type;
    private final Context context;

    public ShareImageTarget(GtSharePlugin plugin, int type, Context context) {
        this.plugin = plugin;
        this.type = type;
        this.context = context;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Codes map as follows: TYPE_SAVE to a WeChat session share, TYPE_COPY to a timeline
        // share, and TYPE_SHARE to a save to the album using the stored context; any other code
        // leaves the bitmap unused.
        if (type == GtSharePlugin.TYPE_SAVE) {
            ImageActions.shareToWechatSession(resource);
        } else if (type == GtSharePlugin.TYPE_COPY) {
            ImageActions.shareToWechatTimeline(resource);
        } else if (type == GtSharePlugin.TYPE_SHARE) {
            ImageActions.saveToAlbum(context, resource);
        }
    }
}
