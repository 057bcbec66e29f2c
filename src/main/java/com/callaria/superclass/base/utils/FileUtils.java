/*
 * Builds and starts intents that hand a local file to another app through a FileProvider content
 * URI, and writes Base64 text out as a file. openFileInOther and shareFile both go through
 * fileIntent, which takes the MIME type from the file's extension and gets the URI from
 * uriForFile. saveByBase64 stands apart and reports its outcome as a number.
 */
package com.callaria.superclass.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {
    }

    /** The content address another app reads the file through (the app's files and cache folders). */
    public static Uri uriForFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider", so a provider with exactly that
        // authority must be declared in the manifest. FileProvider throws IllegalArgumentException
        // for a file outside its configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static Intent fileIntent(Context context, String action, String path) {
        File file = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(action);
        // The read grant lets the receiving app open the content URI it is handed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Intent.ACTION_SEND.equals(action)) {
            intent.setType(type == null ? "*/*" : type);
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile(context, file));
        } else {
            intent.setDataAndType(uriForFile(context, file), type == null ? "*/*" : type);
        }
        return intent;
    }

    /** Opens the file in another app. */
    public static void openFileInOther(Context context, String path) {
        // The chooser is the intent actually started, and the context may not be an activity, so
        // it needs its own NEW_TASK flag.
        context.startActivity(Intent.createChooser(fileIntent(context, Intent.ACTION_VIEW, path), null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Shares the file with another app. */
    public static void shareFile(Context context, String path) {
        context.startActivity(Intent.createChooser(fileIntent(context, Intent.ACTION_SEND, path), null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Writes the Base64 data to dir/name: 0 when written, 1 when the data is not Base64, 2 on a write error. */
    public static int saveByBase64(String data, String name, String dir) {
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return 1;
        }
        File folder = new File(dir);
        // The result of mkdirs is not checked; if the folder can't be made, opening the stream
        // fails and the method returns 2.
        folder.mkdirs();
        // An existing file of the same name is truncated and overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(bytes);
            return 0;
        } catch (IOException e) {
            return 2;
        }
    }
}
