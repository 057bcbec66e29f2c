package com.callaria.superclass.gtpicker.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the picker's thumbnails with Glide. */
public class GlideEngine {
    public void loadThumbnail(Context context, int size, ImageView view, Uri uri) {
        Glide.with(context).load(uri).override(size, size).centerCrop().into(view);
    }
}
