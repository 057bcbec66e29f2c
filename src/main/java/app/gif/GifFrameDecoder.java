/*
 * Decodes an input stream into a FrameSequence for Glide and wraps it in a SimpleResource, which
 * GifDrawableTranscoder later turns into a drawable. Because handles returns true unconditionally,
 * every InputStream offered to this decoder is accepted.
 */
package app.gif;

import android.support.rastermill.FrameSequence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

/**
 * 实现 ResourceDecoder, 用于解析输入流中 Gif 的每一帧
 */
public class GifFrameDecoder implements ResourceDecoder<InputStream, FrameSequence> {
    public GifFrameDecoder() {
    }

    @Nullable
    @Override
    public Resource<FrameSequence> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        try {
            // Width, height and options are unused, so the stream decodes at its own size. Any
            // exception here, runtime ones included, surfaces as an IOException that keeps the
            // cause.
            FrameSequence frameSequence = FrameSequence.decodeStream(source);
            return new SimpleResource<>(frameSequence);
        } catch (Exception e) {
            throw new IOException("Cannot load gif from stream", e);
        }
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        return true;
    }
}
