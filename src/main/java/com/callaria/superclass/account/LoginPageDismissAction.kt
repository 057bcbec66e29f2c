/*
 * Holds two process-wide flags in plain fields and finishes login activities on request; dismiss
 * ends only the activity it is given, while onLoginSuccess ends whatever current activity, found
 * through Env, is a LoginActivity.
 */
package com.callaria.superclass.account

import android.app.Activity
import android.content.Context
import com.callaria.superclass.base.runtime.Env

/**
 * Closing the login pages: the login page itself (back, close), and the one-key auth page when a
 * login succeeded there. Remembers whether the login page was the app's first screen.
 */
object LoginPageDismissAction {
    private var fromLaunch = false
    private var authPageAttached = false

    @JvmStatic
    fun isFromLaunch(): Boolean = fromLaunch

    @JvmStatic
    fun resetLaunchFlag() {
        fromLaunch = false
    }

    /** The one-key auth page is showing / gone. */
    @JvmStatic
    fun attach() {
        authPageAttached = true
    }

    @JvmStatic
    fun detach() {
        authPageAttached = false
    }

    @JvmStatic
    @JvmOverloads
    fun dismiss(activity: Activity?, byUser: Boolean = true) {
        // A null or already finishing activity is skipped, so calling dismiss twice finishes it
        // once.
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }

    /** A login succeeded on the one-key auth page: the login page under it closes too. */
    @JvmStatic
    fun onLoginSuccess(context: Context) {
        (Env.getCurrentActivity() as? LoginActivity)?.finish()
    }

    @JvmStatic
    fun dismissAfterLogin(context: Context) {
        // Clears the attached flag first; a context that is not an Activity reaches dismiss as
        // null and nothing closes.
        detach()
        dismiss(context as? Activity)
    }

    @JvmStatic
    fun onPageFinished() {
        fromLaunch = false
    }
}
