/*
 * ARouter provider contract exposing recent keys, history keys and the current user id; init does
 * nothing by default.
 */
package com.callaria.superclass.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ICommonService : IProvider {
    fun getRecentKeys(): List<String>

    fun getHistoryKeys(): List<String>

    fun getCurrentUserId(): String

    override fun init(context: Context?) {
        // 默认无需初始化
    }
}
