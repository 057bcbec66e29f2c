/*
 * Glide target that acts on a loaded bitmap according to its action code. The two wechat codes
 * share the bitmap to the session or the timeline. The save code writes it through ShareImageUtils
 * using the stored context.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callaria.superclass.common.util.ShareImageUtils;

public class ImageActionTarget extends SimpleTarget<Bitmap> {
    private final int actionType;
    private final Context context;
    private final ShareHybridPlugin plugin;

    public ImageActionTarget(ShareHybridPlugin plugin, int actionType, Context context) {
        this.plugin = plugin;
        this.actionType = actionType;
        this.context = context;
    }

    @Override
    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
        // Codes other than the three constants of ShareHybridPlugin match no branch, so the loaded
        // bitmap is dropped without any action.
        if (actionType == ShareHybridPlugin.WECHAT_SESSION_TYPE) {
            ShareImageUtils.shareToWechatSession(resource);
        } else if (actionType == ShareHybridPlugin.WECHAT_TIMELINE_TYPE) {
            ShareImageUtils.shareToWechatTimeline(resource);
        } else if (actionType == ShareHybridPlugin.SAVE_PICTURE_TYPE) {
            ShareImageUtils.saveImage(context, resource);
        }
    }
}
