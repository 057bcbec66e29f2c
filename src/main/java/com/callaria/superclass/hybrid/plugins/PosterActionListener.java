/*
 * Handles the three buttons of the poster share dialog. Each handler uses the bitmap in slot 0 of
 * the shared holder array if BitmapHolderTarget has already filled it. Otherwise it asks the
 * plugin to load the image at imagePath again, and ImageActionTarget runs the same action once the
 * image arrives.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;
import android.graphics.Bitmap;

import com.callaria.superclass.common.share.PosterShareDialog;
import com.callaria.superclass.common.util.ShareImageUtils;

import java.lang.ref.WeakReference;

public class PosterActionListener implements PosterShareDialog.OnActionListener {
    private final ShareHybridPlugin plugin;
    private final Bitmap[] bitmaps;
    /**
     * Held weakly so the listener does not keep the context alive; get() may return null once the
     * context is collected, and that null is passed on unchanged.
     */
    private final WeakReference<Context> contextRef;
    private final String imagePath;

    public PosterActionListener(ShareHybridPlugin plugin,
                                Bitmap[] bitmaps,
                                WeakReference<Context> contextRef,
                                String imagePath) {
        this.plugin = plugin;
        this.bitmaps = bitmaps;
        this.contextRef = contextRef;
        this.imagePath = imagePath;
    }

    @Override
    public void onSave() {
        // A tap before the poster load finishes sees null here and falls back to a fresh load with
        // disk caching off.
        if (bitmaps[0] != null) {
            ShareImageUtils.saveImage(contextRef.get(), bitmaps[0]);
        } else {
            ShareHybridPlugin.invokeLoadImageAction(plugin, contextRef.get(), imagePath, ShareHybridPlugin.SAVE_PICTURE_TYPE);
        }
    }

    @Override
    public void onShareWechatSession() {
        if (bitmaps[0] != null) {
            ShareImageUtils.shareToWechatSession(bitmaps[0]);
        } else {
            ShareHybridPlugin.invokeLoadImageAction(plugin, contextRef.get(), imagePath, ShareHybridPlugin.WECHAT_SESSION_TYPE);
        }
    }

    @Override
    public void onShareWechatTimeline() {
        if (bitmaps[0] != null) {
            ShareImageUtils.shareToWechatTimeline(bitmaps[0]);
        } else {
            ShareHybridPlugin.invokeLoadImageAction(plugin, contextRef.get(), imagePath, ShareHybridPlugin.WECHAT_TIMELINE_TYPE);
        }
    }
}
