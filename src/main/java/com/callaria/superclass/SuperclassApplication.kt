/*
 * Runs the process-wide setup in onCreate, in a fixed order. IAppContext comes first, since other
 * classes read the application from it (AccountLoginViewModel.getApplication does), then Env with
 * the channel string resource. Router.init comes before Router.initModules, then TencentManager is
 * set up and the discovery and pass-exam data are preloaded last.
 */
package com.callaria.superclass

import android.app.Application
import android.support.rastermill.FrameSequence
import android.support.rastermill.FrameSequenceDrawable
import app.gif.GifDrawableTranscoder
import app.gif.GifFrameDecoder
import com.bumptech.glide.Glide
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.router.Router
import discovery.preload.DiscoveryPreLoader
import discovery.preload.PassExamPreLoader
import java.io.InputStream
import share.TencentManager

/** The app's Application: sets up what the program's classes expect at start. */
class SuperclassApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        IAppContext.init(this)
        Env.init(this, getString(R.string.app_channel))
        // GIFs requested as FrameSequenceDrawable decode through app.gif's decoder and transcoder.
        Glide.get(this).registry
            .append(InputStream::class.java, FrameSequence::class.java, GifFrameDecoder())
            .register(FrameSequence::class.java, FrameSequenceDrawable::class.java, GifDrawableTranscoder())
        Router.init(this)
        Router.initModules()
        TencentManager.init(this)
        DiscoveryPreLoader.preLoadDiscovery(this)
        PassExamPreLoader.preLoadPassExam(this)
    }
}
