/*
 * Compresses a bitmap as PNG into the cache directory and returns its absolute path, with null
 * meaning no input or a write error.
 */
package bitmaputil;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap to a PNG file in the app's cache. */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    /** The file's path, or null when the bitmap is missing or could not be written. */
    public static String save(Context context, Bitmap bitmap, String name) {
        if (context == null || bitmap == null) {
            return null;
        }
        // The name is used as given plus .png, so saving "cover" twice overwrites cache/cover.png.
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
