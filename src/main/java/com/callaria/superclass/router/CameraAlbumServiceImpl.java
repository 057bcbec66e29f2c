package com.callaria.superclass.router;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.callaria.superclass.router.service.CameraAlbumService;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads the picked media (the picker's Intent: getData or getClipData). The cloud store is outside
 * this program; the upload goes to the app's own store (files/uploads), and the answer lists the stored
 * addresses: {urls, business, keepCallback:false}, or {error} when a file cannot be read.
 */
@Route(path = "/homework/camera_album/service")
public class CameraAlbumServiceImpl implements CameraAlbumService {
    /**
     * One thread runs uploads in the order requested, so two picks never copy at once; main posts
     * each result back to the UI thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void init(Context context) {
    }

    /**
     * ClipData takes precedence: a multi-select yields every item, a single pick yields its data
     * Uri, and neither yields an empty list, which answers with no urls.
     */
    private static List<Uri> picked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    @Override
    public void uploadToAliyun(Activity activity, Intent data, UploadListener listener) {
        // The background task captures the application context rather than the activity.
        Context app = activity.getApplicationContext();
        List<Uri> uris = picked(data);
        String business = data.getStringExtra("business");
        executor.execute(() -> {
            HashMap<String, Object> result = new HashMap<>();
            File store = new File(app.getFilesDir(), "uploads");
            JSONArray urls = new JSONArray();
            try {
                // The result of mkdirs is ignored; a folder that cannot be made surfaces as an
                // IOException from FileOutputStream.
                store.mkdirs();
                for (Uri uri : uris) {
                    // The name is the copy time in ms, an underscore and the Uri path's last
                    // segment, as in 1234_photo.jpg. A null Uri throws NullPointerException here,
                    // which the catch turns into an error answer.
                    File out = new File(store, System.currentTimeMillis() + "_" + new File(uri.getPath()).getName());
                    try (InputStream in = app.getContentResolver().openInputStream(uri);
                         OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1. If openInputStream returned
                        // null, in.read throws NullPointerException, which the catch below
                        // handles.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            os.write(buffer, 0, n);
                        }
                    }
                    urls.put(Uri.fromFile(out).toString());
                }
                result.put("urls", urls);
                // A missing business extra becomes an empty string.
                result.put("business", business == null ? "" : business);
                result.put("keepCallback", false);
            } catch (IOException | NullPointerException e) {
                // String.valueOf turns a null message into the text "null".
                result.put("error", String.valueOf(e.getMessage()));
            }
            // The finished map reaches the listener on the main thread.
            main.post(() -> listener.onUploadResult(result));
        });
    }
}
