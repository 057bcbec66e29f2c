/*
 * Runs the whole batch on one new thread. Each image is fetched as a bitmap through Glide,
 * blocking until it arrives, then written to the album, and the first failure stops the batch. The
 * outcome is posted back to the main thread, where the listener gets either success or failure and
 * then always the end call.
 */
package com.callaria.superclass.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.callaria.superclass.common.util.ImageActions;
import com.valdenix.ui.extension.SaveCallbackRequest;

import java.util.List;

import fileoperate.FileOperateListener;

/** Saves images (by URL or path) to the picture album, one after another, on a worker thread. */
public final class MediaSaver {
    private static final MediaSaver INSTANCE = new MediaSaver();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static MediaSaver getInstance() {
        return INSTANCE;
    }

    public void saveImages(Context context, List<String> images, SaveCallbackRequest request) {
        FileOperateListener listener = request.getListener();
        // The worker thread uses only the application context.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            // Holds the URI of the last image saved: with images [a, b] both saved, success
            // reports only b's URI.
            String saved = null;
            // A null or empty list counts as a failure, so the listener gets operateFail and then
            // operateEnd.
            boolean failed = images == null || images.isEmpty();
            if (!failed) {
                for (String image : images) {
                    try {
                        // Glide's blocking get must not run on the main thread, which is why the
                        // loop runs on this worker.
                        Bitmap bitmap = Glide.with(app).asBitmap().load(image).submit().get();
                        Uri uri = ImageActions.saveToAlbum(app, bitmap);
                        if (uri == null) {
                            failed = true;
                            // Images saved before the failing one stay in the album.
                            break;
                        }
                        saved = uri.toString();
                    } catch (Exception e) {
                        failed = true;
                        break;
                    }
                }
            }
            // Copied into effectively final locals so the posted lambda can read them.
            boolean ok = !failed;
            String path = saved;
            main.post(() -> {
                if (ok) {
                    listener.operateSuccess(path);
                } else {
                    listener.operateFail();
                }
                listener.operateEnd();
            });
        }).start();
    }
}
