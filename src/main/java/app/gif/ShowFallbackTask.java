/*
 * Runnable posted by GifLoadListener on load failure; when run, it loads that listener's fallback
 * image into the captured ImageView.
 */
package app.gif;

import android.widget.ImageView;

public final class ShowFallbackTask implements Runnable {

    public final GifLoadListener owner;

    public final ImageView view;

    public ShowFallbackTask(GifLoadListener owner, ImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        GifLoadListener.showFallback(this.owner, this.view);
    }
}
