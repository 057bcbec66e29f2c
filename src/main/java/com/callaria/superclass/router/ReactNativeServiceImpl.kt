/*
 * Pages and dialogs both open through ARouter. A page opens on any route, with the caller's Bundle
 * as its extras, while a dialog always opens on the portrait RN route with dialog=true. Only the
 * two companion routes count as registered.
 */
package com.callaria.superclass.router

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.router.service.IReactNativeService

/**
 * React Native pages and dialogs through the RN container's routes (portrait and landscape). React
 * Native itself is not in this program: the container's route ends lost.
 */
@Route(path = "/rn/react_native_service")
class ReactNativeServiceImpl : IReactNativeService {
    override fun init(context: Context?) {}

    override fun openRNPage(context: Context, activityPath: String, bundle: Bundle) {
        ARouter.getInstance().build(activityPath).with(bundle).navigation(context)
    }

    /**
     * This is a plain string comparison, so any other route reports false, even one that opens
     * through openRNPage.
     */
    override fun isRNPageRegistered(activityPath: String): Boolean =
        activityPath == RN_MAIN_PATH || activityPath == RN_LANDSCAPE_PATH

    override fun showRNDialogNowIfResumed(
        activity: FragmentActivity, targetName: String, appProperty: Bundle, fullScreen: Boolean, componentName: String?,
        dismissListener: IReactNativeService.DismissListener?, resultListener: IReactNativeService.ResultListener?
    ): Boolean {
        // Below RESUMED, for example STARTED while another screen is on top, nothing is shown and
        // the caller gets false.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return false
        showRNDialog(activity, targetName, appProperty, fullScreen, componentName, dismissListener, resultListener)
        return true
    }

    override fun showRNDialog(
        activity: FragmentActivity, targetName: String, appProperty: Bundle, fullScreen: Boolean, componentName: String?,
        dismissListener: IReactNativeService.DismissListener?, resultListener: IReactNativeService.ResultListener?
    ) {
        // targetName, componentName (which may be null) and fullScreen go as extras, and
        // appProperty goes as a nested bundle.
        ARouter.getInstance().build(RN_MAIN_PATH)
            .withString("targetName", targetName)
            .withString("componentName", componentName)
            .withBoolean("fullScreen", fullScreen)
            .withBoolean("dialog", true)
            .withBundle("appProperty", appProperty)
            .navigation(activity)
    }

    companion object {
        const val RN_MAIN_PATH = "/react_native/mainActivity"
        const val RN_LANDSCAPE_PATH = "/react_native/mainActivityLandscape"
    }
}
