/*
 * One shared instance loads a URL into an ImageView with Glide, tied to the view's lifecycle,
 * showing one resource while loading and another on failure.
 */
package com.callaria.superclass.ui.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images into views with Glide. */
public class ImageLoadUtils {
    private static final ImageLoadUtils INSTANCE = new ImageLoadUtils();

    public static ImageLoadUtils getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url, int placeholderResId, int errorResId) {
        Glide.with(view).load(url).placeholder(placeholderResId).error(errorResId).into(view);
    }
}
