/*
 * Runs the supplied lambda when onAppEnterBackground fires, and prints any Exception it throws
 * instead of propagating it.
 */
package app.lifecycle

import com.callaria.superclass.base.runtime.listener.OnAppBackgroundListener

class BackgroundCallback(private val onAppBackground: () -> Unit) : OnAppBackgroundListener {

    override fun onAppEnterBackground() {
        try {
            onAppBackground.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
