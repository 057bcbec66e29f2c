/*
 * Handles the poster share dialog buttons, using the bitmap captured in the shared array slot when
 * it has loaded, and otherwise reloading the image by path through the plugin with the matching
 * action code.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;
import android.graphics.Bitmap;

import com.callaria.superclass.common.share.ShareDialog;
import com.callaria.superclass.common.util.ImageActions;

import java.lang.ref.WeakReference;

public class ShareImageActionListener implements ShareDialog.ShareDialogListener {
    private final GtSharePlugin plugin;
    private final Bitmap[] bitmaps;
    private final WeakReference<Context> contextRef;
    private final String imagePath;

    public ShareImageActionListener(GtSharePlugin plugin, Bitmap[] bitmaps, WeakReference<Context> contextRef, String imagePath) {
        this.plugin = plugin;
        this.bitmaps = bitmaps;
        this.contextRef = contextRef;
        this.imagePath = imagePath;
    }

    @Override
    public void onSaveClick() {
        // Slot 0 is filled by BitmapCaptureTarget when Glide finishes, so a click before that
        // takes the reload path.
        if (bitmaps[0] != null) {
            ImageActions.saveToAlbum(contextRef.get(), bitmaps[0]);
        } else {
            // TYPE_SHARE is the code ShareImageTarget maps to saving to the album, so the reload
            // ends in the same action as the direct branch.
            GtSharePlugin.forwardLoadBitmap(plugin, contextRef.get(), imagePath, GtSharePlugin.TYPE_SHARE);
        }
    }

    @Override
    public void onWechatSessionClick() {
        if (bitmaps[0] != null) {
            ImageActions.shareToWechatSession(bitmaps[0]);
        } else {
            // TYPE_SAVE maps to a WeChat session share in ShareImageTarget, matching the direct
            // branch above.
            GtSharePlugin.forwardLoadBitmap(plugin, contextRef.get(), imagePath, GtSharePlugin.TYPE_SAVE);
        }
    }

    @Override
    public void onWechatTimelineClick() {
        if (bitmaps[0] != null) {
            ImageActions.shareToWechatTimeline(bitmaps[0]);
        } else {
            GtSharePlugin.forwardLoadBitmap(plugin, contextRef.get(), imagePath, GtSharePlugin.TYPE_COPY);
        }
    }

}
