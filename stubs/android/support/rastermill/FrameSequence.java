// Stand-in for android.support.rastermill.FrameSequence (AOSP framesequence, whose native decoder
// is not served). It decodes every frame of a GIF with Glide's served gifdecoder (StandardGifDecoder).
package android.support.rastermill;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.InputStream;

public class FrameSequence {
    private final Bitmap[] frames;
    private final int[] delays;
    private final int loopCount;

    private FrameSequence(Bitmap[] frames, int[] delays, int loopCount) {
        this.frames = frames;
        this.delays = delays;
        this.loopCount = loopCount;
    }

    /** Reads a whole GIF; throws IllegalArgumentException when the stream is no GIF. */
    public static FrameSequence decodeStream(InputStream stream) {
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        if (decoder.read(stream, 0) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IllegalArgumentException("not a GIF stream");
        }
        int count = decoder.getFrameCount();
        Bitmap[] frames = new Bitmap[count];
        int[] delays = new int[count];
        // Every frame is decoded up front and all its Bitmaps kept, unlike the real FrameSequence,
        // which decodes frames on demand through its native state.
        for (int i = 0; i < count; i++) {
            decoder.advance();
            frames[i] = decoder.getNextFrame();
            delays[i] = decoder.getNextDelay();
            if (frames[i] == null) {
                throw new IllegalArgumentException("GIF frame " + i + " cannot be decoded");
            }
        }
        // 0 = loop forever, otherwise the number of times the GIF plays.
        return new FrameSequence(frames, delays, decoder.getTotalIterationCount());
    }

    public int getWidth() {
        return frames[0].getWidth();
    }

    public int getHeight() {
        return frames[0].getHeight();
    }

    public int getFrameCount() {
        return frames.length;
    }

    public Bitmap getFrame(int index) {
        return frames[index];
    }

    /** Delay of a frame in milliseconds. */
    public int getFrameDelay(int index) {
        return delays[index];
    }

    public int getDefaultLoopCount() {
        return loopCount;
    }
}
