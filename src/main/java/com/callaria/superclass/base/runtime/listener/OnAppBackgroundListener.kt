/*
 * The call carries no arguments; implementers get only the event itself.
 */
package com.callaria.superclass.base.runtime.listener

/** Told when the app goes to the background. */
interface OnAppBackgroundListener {
    fun onAppEnterBackground()
}
