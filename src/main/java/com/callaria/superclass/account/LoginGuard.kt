/*
 * Forwards a finished login to AccountLoginHelper.saveLoginData.
 */
package com.callaria.superclass.account

import android.content.Context

/** The set-password page's record of its finished login. */
object LoginGuard {
    /** Records a finished login (the new password's session) as the last login data; without a "phone" the last saved phone stays. */
    @JvmStatic
    fun recordLogin(context: Context, data: Map<String, String?>) {
        // A missing password is saved as an empty string, and a missing regionCode goes on as
        // null.
        AccountLoginHelper.saveLoginData(context, data["phone"] ?: LoginInfoHelper.getLastLoginPhone(context), data["password"] ?: "", data["regionCode"])
    }
}
