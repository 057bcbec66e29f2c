package com.callaria.superclass.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 浏览限制
 */
interface IBrowsingRestrictionService : IProvider {
    /**
     * 是否开启浏览限制
     */
    fun isRestrictionEnabled(context: Context): Boolean

    /**
     * 开始浏览限制弹窗提示
     */
    fun openRestrictionDialog(context: Context)

    /**
     * 展示浏览 toast 提示
     */
    fun showRestrictionTip(context: Context)

    /**
     * 弹出限制弹窗
     */
    fun showRestrictionDialog(context: Context, callback: () -> Unit, dialogCallback: (Boolean) -> Unit, isRecommend: Boolean, page: String, pageId: String)

    /**
     * 刷新浏览限制配置
     */
    fun refreshRestriction(context: Context)
}
