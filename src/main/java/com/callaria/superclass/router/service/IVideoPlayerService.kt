/*
 * ARouter provider contract for querying which video URLs are playing on the current page.
 */
package com.callaria.superclass.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 视频播放服务接口，用于获取正在播放的视频信息
 */
interface IVideoPlayerService : IProvider {
    /**
     * No-op default init.
     */
    override fun init(context: Context?) {}

    /**
     * 获取当前页面正在播放的视频URL列表
     * @return 正在播放的视频URL列表
     */
    fun getVideoUrls(): List<String>
}
