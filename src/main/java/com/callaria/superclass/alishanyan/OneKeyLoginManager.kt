package com.callaria.superclass.alishanyan

import android.app.Activity
import android.content.Context
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.shanyan.ShanYanLoginHelper
import java.util.concurrent.atomic.AtomicBoolean

/** The one-key login's state across its pages: whether this login page round already signed in. */
object OneKeyLoginManager {
    @JvmField
    val atomicIsLoginSuccess = AtomicBoolean(false)

    /** A new login page round starts. */
    @JvmStatic
    fun onLoginPageOpened() {
        atomicIsLoginSuccess.set(false)
    }

    /** Logs in with a carrier token from the auth page. */
    @JvmStatic
    fun loginWithToken(context: Context, token: String) {
        val activity = context as? Activity ?: Env.getCurrentActivity() ?: return
        ShanYanLoginHelper.login(activity, token)
    }
}
