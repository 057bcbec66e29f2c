/*
 * Built by Matisse.applyFilters from a MediaStore query; size and duration are 0 when the provider
 * returns no row.
 */
package com.callaria.superclass.gtpicker.internal.entity;

import android.net.Uri;

/** One media item of the album. */
public class Item {
    public final Uri uri;
    public final String mimeType;
    public final long size;
    public final long duration;

    public Item(Uri uri, String mimeType, long size, long duration) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    public boolean isVideo() {
        // A null MIME type, or any type outside video/, does not count as video.
        return mimeType != null && mimeType.startsWith("video/");
    }

    public Uri getContentUri() {
        return uri;
    }
}
