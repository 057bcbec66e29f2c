package com.callaria.superclass

import android.app.Application
import android.support.rastermill.FrameSequence
import android.support.rastermill.FrameSequenceDrawable
import app.gif.GifDrawableTranscoder
import app.gif.GifFrameDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.runtime.Env
import java.io.InputStream

/** The app's Application: sets up what the program's classes expect at start. */
class SuperclassApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        IAppContext.init(this)
        Env.init(this, getString(R.string.app_channel))
        ARouter.init(this)
        // GIFs requested as FrameSequenceDrawable decode through app.gif's decoder and transcoder.
        Glide.get(this).registry
            .append(InputStream::class.java, FrameSequence::class.java, GifFrameDecoder())
            .register(FrameSequence::class.java, FrameSequenceDrawable::class.java, GifDrawableTranscoder())
    }
}
