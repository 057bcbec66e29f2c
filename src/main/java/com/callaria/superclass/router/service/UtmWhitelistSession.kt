package com.callaria.superclass.router.service

import android.content.Context
import android.content.SharedPreferences
import com.callaria.superclass.base.IAppContext

/**
 * UTM 白名单全局 session 管理。
 *
 * 核心职责：
 * - 缓存渠道数据（[HighUtmChannelData]）
 * - 通过 SharedPreferences 持久化 resolved 标记
 *
 * 注意：渠道数据缓存为纯内存（App 进程内有效）；resolved 标记持久化到磁盘。
 * App 重启后 channelData 为 null，isUnresolved() 仍为 false（已 resolved），
 * 此时 getWhitelistString() 返回 ""。
 */
object UtmWhitelistSession {

    // 渠道数据：纯内存，App 进程内有效
    private var channelData: HighUtmChannelData? = null

    // resolved 标记：持久化到磁盘，跨 App 重启有效
    const val WHITELIST_PREF_NAME = "utm_whitelist"
    const val KEY_RESOLVED = "utm_resolved"

    /**
     * The file is opened lazily on first access, so IAppContext's application must exist by then.
     */
    private val prefs: SharedPreferences by lazy {
        IAppContext.getApplication()
            .getSharedPreferences(WHITELIST_PREF_NAME, Context.MODE_PRIVATE)
    }

    /** 清除内存中的渠道数据（不影响 resolved 标记） */
    fun clearChannelData() {
        // KEY_RESOLVED stays set, so isUnresolved() remains false after clearing.
        channelData = null
    }

    /**
     * 设置渠道数据，同时将 resolved 标记持久化。
     */
    fun setChannelData(data: HighUtmChannelData?) {
        channelData = data
        // commit() writes synchronously, so the flag is on disk before this returns. The flag is
        // set even when data is null, so a null result still counts as resolved.
        prefs.edit().putBoolean(KEY_RESOLVED, true).commit()
    }

    /** 获取渠道数据，未获取或 App 重启后返回 null */
    fun getChannelData(): HighUtmChannelData? = channelData

    /** 是否已解析过 UTM（持久化，App 重启后仍返回 true） */
    fun isResolved(): Boolean = prefs.getBoolean(KEY_RESOLVED, false)

    /** 标记 UTM 已解析（使用 commit() 同步写入） */
    fun markResolved() {
        prefs.edit().putBoolean(KEY_RESOLVED, true).commit()
    }

    /** 当前渠道数据是否受 UTM 白名单控制（无渠道数据时为 false） */
    fun isWhitelisted(): Boolean = channelData?.isWhitelisted() == true

    /**
     * 是否需要走 UTM 逻辑。
     *
     * 以持久化的 resolved 标记为准，与 channelData 是否为 null 无关。
     */
    fun isUnresolved(): Boolean = !isResolved()

    /**
     * 获取 UTM 白名单字符串（逗号分隔，忽略空白项）。
     *
     * 无渠道数据或白名单列表为空时返回空字符串。
     */
    fun getWhitelistString(): String {
        val data = channelData ?: return ""
        // Blank entries are dropped before joining, e.g. ["a", " ", "b"] gives "a,b". A null list
        // gives "".
        return data.getWhitelist()?.filter { it.isNotBlank() }?.joinToString(",") ?: ""
    }
}
