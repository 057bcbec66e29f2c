/*
 * Turns a URI into a filesystem path. A file URI yields its path directly; any other URI is
 * queried for the MediaStore DATA column, and the first row's value is returned.
 */
package com.callaria.superclass.gtpicker.internal.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class PathUtils {
    private PathUtils() {
    }

    /** The file path behind a content or file URI (null when the provider doesn't say). */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor. A null cursor or an empty result falls through to
        // null.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        }
        return null;
    }
}
