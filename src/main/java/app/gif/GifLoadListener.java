/*
 * Glide listener that shows a decoded GIF in an ImageView with its own loop behavior and position,
 * and on failure schedules a plain image load from imageUrl. Success swaps in a new drawable and
 * consumes the event; failure resets the layer type, posts a ShowFallbackTask to the handler and
 * lets Glide continue. The target must be an ImageViewTarget.
 */
package app.gif;

import android.os.Handler;
import android.support.rastermill.FrameSequenceDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.callaria.superclass.base.utils.BuglyUtil;
import com.callaria.superclass.ui.utils.ImageLoadUtils;

public class GifLoadListener implements RequestListener<FrameSequenceDrawable> {
    public int loopBehavior;
    public int position;

    public String imageUrl;
    public int fallbackResId;

    public Handler handler;

    public GifLoadListener(int loopBehavior) {
        this.loopBehavior = 3;
        this.position = -1;
        // The no-argument Handler binds to the calling thread's Looper and throws if there is
        // none, so listeners must be built on a Looper thread such as the main thread; fallbacks
        // then run on that thread.
        this.handler = new Handler();
        this.loopBehavior = loopBehavior;
    }

    public GifLoadListener(int loopBehavior, int position, String imageUrl, int fallbackResId) {
        this.loopBehavior = 3;
        this.position = -1;
        this.handler = new Handler();
        this.loopBehavior = loopBehavior;
        this.position = position;
        this.imageUrl = imageUrl;
        this.fallbackResId = fallbackResId;
    }

    @Override
    public boolean onResourceReady(FrameSequenceDrawable resource, Object model, Target<FrameSequenceDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Any target that is not an ImageViewTarget throws ClassCastException here.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // A fresh drawable is built over the frame sequence so this request's loop behavior and
        // position apply to it; resource itself is never shown.
        FrameSequenceDrawable frameSequenceDrawable = new FrameSequenceDrawable(resource.getFramSequence());
        frameSequenceDrawable.setLoopBehavior(loopBehavior);
        frameSequenceDrawable.setPosition(position);

        view.setImageDrawable(frameSequenceDrawable);
        // Returning true tells Glide the result is handled, so the target does not set the image
        // itself.
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<FrameSequenceDrawable> target, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        // With the one-argument constructor imageUrl is null, so a failure posts nothing and only
        // resets the layer type.
        if (!TextUtils.isEmpty(this.imageUrl) && this.handler != null) {
            this.handler.post(new ShowFallbackTask(this, view));
        }
        return false;
    }

    private void loadFallback(ImageView imageView) {
        try {
            // fallbackResId is passed in both resource slots; any exception is reported through
            // BuglyUtil.postError and swallowed.
            ImageLoadUtils.getInstance().loadImage(imageView, this.imageUrl, this.fallbackResId, this.fallbackResId);
        } catch (Exception e) {
            BuglyUtil.postError(e);
        }
    }

    public static void showFallback(GifLoadListener listener, ImageView imageView) {
        listener.loadFallback(imageView);
    }
}
