package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads pictures into image views (Glide). */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** Shows a drawable resource; 0 clears the view. */
    public void loadResource(Context context, int resId, ImageView view) {
        if (resId == 0) {
            Glide.with(context).clear(view);
            view.setImageDrawable(null);
        } else {
            Glide.with(context).load(resId).into(view);
        }
    }
}
