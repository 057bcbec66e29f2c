package com.callaria.superclass.base.utils

import android.content.Context
import android.util.Log

/** Tags crash reports with the signed-in user (the crash-report SDK is not in this build: logged). */
object BuglyUtil {
    @JvmStatic
    fun setUserId(context: Context, userId: String?) {
        Log.i("Bugly", "user id: $userId")
    }
}
