/*
 * ARouter provider contract for React Native screens. It opens a page by activity path with a
 * Bundle, checks whether a path is registered, and shows a pop-up layer over a FragmentActivity.
 * showRNDialogNowIfResumed returns a Boolean, while showRNDialog returns nothing. showDialog
 * forwards every argument unchanged to showRNDialog, so implementers need not write it. Callers
 * hear about the layer closing and its result through the two single-method listener types.
 */
package com.callaria.superclass.router.service

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 负责处理RN相关事宜的Service。
 */
interface IReactNativeService : IProvider {
    /**
     * 通过经典页面模式打开 RN 页面
     */
    fun openRNPage(context: Context,activityPath:String,bundle: Bundle)

    /**
     * 判断 RN 页面是否已注册
     */
    fun isRNPageRegistered(activityPath:String):Boolean

    /**
     * 页面处于 resumed 状态时立即打开 RN 弹出层
     */
    fun showRNDialogNowIfResumed(
        activity: androidx.fragment.app.FragmentActivity,
        targetName: String,
        appProperty: Bundle = Bundle(),
        fullScreen: Boolean,
        componentName: String? = null,
        dismissListener: DismissListener? = null,
        resultListener: ResultListener? = null
    ): Boolean

    /**
     * 打开 RN 弹出层
     */
    fun showRNDialog(
        activity: androidx.fragment.app.FragmentActivity,
        targetName: String,
        appProperty: Bundle = Bundle(),
        fullScreen: Boolean,
        componentName: String? = null,
        dismissListener: DismissListener? = null,
        resultListener: ResultListener? = null
    )

    /** Called so by HybridPagePlugin: showRNDialog. */
    fun showDialog(activity: FragmentActivity, targetName: String, appProperty: Bundle, fullScreen: Boolean, componentName: String?, dismissListener: DismissListener?, resultListener: ResultListener?) =
        showRNDialog(activity, targetName, appProperty, fullScreen, componentName, dismissListener, resultListener)

    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed wherever a listener is
     * expected.
     */
    fun interface DismissListener {
        fun onDismiss()
    }

    fun interface ResultListener {
        /**
         * params is nullable, so a result may arrive without a Bundle.
         */
        fun onResult(params: Bundle?)
    }
}
