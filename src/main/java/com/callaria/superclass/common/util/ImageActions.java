/*
 * saveToAlbum inserts a MediaStore image row and writes the bitmap into it. The two share methods
 * build an image message with WechatMessageBuilder, send it to the WeChat chat or Moments, and
 * return what ShareManager.share returns.
 */
package com.callaria.superclass.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.callaria.superclass.common.share.manager.platform.wechat.WechatMessageBuilder;

import java.io.IOException;
import java.io.OutputStream;

import sharemanager.ShareManager;

/** What can be done with a loaded image: save it to the album, share it to WeChat. */
public final class ImageActions {
    private ImageActions() {
    }

    /** Saves the bitmap as a PNG in the picture album; its content URI, or null when it failed. */
    public static Uri saveToAlbum(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps file names distinct between saves.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider refuses the row, and nothing is written then.
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return uri;
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean shareToWechatSession(Bitmap bitmap) {
        return ShareManager.wechatSession().share(new WechatMessageBuilder().buildImageMessage(bitmap, null));
    }

    public static boolean shareToWechatTimeline(Bitmap bitmap) {
        return ShareManager.wechatTimeline().share(new WechatMessageBuilder().buildImageMessage(bitmap, null));
    }
}
