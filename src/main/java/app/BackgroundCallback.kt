/*
 * Wraps a plain lambda as an OnAppBackgroundListener and runs it on each onAppEnterBackground
 * call.
 */
package app

import com.callaria.superclass.base.runtime.listener.OnAppBackgroundListener

/** 应用进入后台时执行回调，回调抛出的异常只打印不向外抛出 */
internal class BackgroundCallback(
        private val onBackground: () -> Unit,
) : OnAppBackgroundListener {
    override fun onAppEnterBackground() {
        try {
            onBackground()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
