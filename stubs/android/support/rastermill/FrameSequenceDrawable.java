// Stand-in for android.support.rastermill.FrameSequenceDrawable (AOSP framesequence, not served),
// with the members the app calls: setLoopBehavior, setPosition and getFramSequence (sic).
// It shows a FrameSequence's frames in turn, each for its own delay, while it is visible.
package android.support.rastermill;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class FrameSequenceDrawable extends Drawable implements Animatable, Runnable {
    /** Loop behaviours: 1 plays once, 2 loops forever, any other value follows the GIF's own loop count. */
    private static final int LOOP_ONCE = 1;
    private static final int LOOP_FOREVER = 2;

    private final FrameSequence frameSequence;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int loopBehavior = 3;
    private int frameIndex;
    private int loopsDone;
    private boolean running;

    public FrameSequenceDrawable(FrameSequence frameSequence) {
        this.frameSequence = frameSequence;
    }

    public FrameSequence getFramSequence() {
        return frameSequence;
    }

    public void setLoopBehavior(int loopBehavior) {
        this.loopBehavior = loopBehavior;
    }

    /** Shows the frame at this index; a negative or too large position is ignored. */
    public void setPosition(int position) {
        if (position >= 0 && position < frameSequence.getFrameCount()) {
            frameIndex = position;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frameSequence.getFrame(frameIndex), null, getBounds(), paint);
    }

    @Override
    public void start() {
        if (!running && frameSequence.getFrameCount() > 1) {
            running = true;
            loopsDone = 0;
            scheduleNext();
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (!visible) {
            stop();
        } else if (restart || changed) {
            start();
        }
        return changed;
    }

    /** Steps to the next frame; after the last frame of the last loop the drawable stays on it. */
    @Override
    public void run() {
        if (!running) {
            return;
        }
        if (frameIndex == frameSequence.getFrameCount() - 1) {
            loopsDone++;
            int loops = loopBehavior == LOOP_ONCE ? 1
                    : loopBehavior == LOOP_FOREVER ? 0 : frameSequence.getDefaultLoopCount();
            if (loops > 0 && loopsDone >= loops) {
                running = false;
                return;
            }
        }
        // Each step only switches to a Bitmap decoded up front, whereas the real drawable decodes
        // the next frame on a background thread before swapping it in.
        frameIndex = (frameIndex + 1) % frameSequence.getFrameCount();
        invalidateSelf();
        scheduleNext();
    }

    private void scheduleNext() {
        // A 0 delay would spin; 10 ms is the shortest GIF delay unit.
        scheduleSelf(this, SystemClock.uptimeMillis() + Math.max(10, frameSequence.getFrameDelay(frameIndex)));
    }

    @Override
    public int getIntrinsicWidth() {
        return frameSequence.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frameSequence.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
