/*
 * Converts a decoded FrameSequence resource into a FrameSequenceDrawable for display, the step
 * that follows GifFrameDecoder: the sequence is unwrapped, wrapped in a new drawable, then
 * rewrapped in a SimpleResource.
 */
package app.gif;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * 实现 ResourceTranscoder, 将解析得到的帧列表转换为 FrameSequenceDrawable 用于加载显示
 */
public class GifDrawableTranscoder implements ResourceTranscoder<FrameSequence, FrameSequenceDrawable> {
    @Nullable
    @Override
    public Resource<FrameSequenceDrawable> transcode(@NonNull Resource<FrameSequence> toTranscode, @NonNull Options options) {
        // Options are ignored, and each call builds a fresh drawable around the sequence object
        // held by the incoming resource.
        FrameSequenceDrawable frameSequenceDrawable = new FrameSequenceDrawable(toTranscode.get());
        return new SimpleResource<>(frameSequenceDrawable);
    }
}
