package com.callaria.superclass.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 播客音频状态服务
 */
interface IPodcastAudioStateService: IProvider {

    /**
     * 打开服务
     */
    fun openPodcastPlayer(context: Context)

    /**
     * 回传 父WebView的唯一标识
     */
    fun bindWebView(context: Context, webViewKey: String)

    /**
     * 播客是否播放中
     */
    fun isPodcastPlaying(context: Context):Boolean

    /**
     * 音频是否暂停中
     */
    fun isAudioPaused(context: Context):Boolean

    /**
     *  播客是否播放
     */
    fun setPlaying(context: Context, isPlaying: Boolean)

    /**
     * 获取音频状态
     */
    fun getAudioState(context: Context):Int

    /**
     * 获取当前播放的播客id
     */
    fun getPodcastId(context: Context):String

    /**
     *  获取当前播放的播客title
     */
    fun getPodcastTitle(context: Context):String

    /**
     *  上报播客状态
     */
    fun reportPodcastState(
        context: Context,
        podcastId: String,
        type: Number,
        audioState: Number,
        content: String?,
        url: String?,
        coverUrl: String?,
        name: String?,
        audioDuration: String,
        podcastStatus: Number
    )
}
