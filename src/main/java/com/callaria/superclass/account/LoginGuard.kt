package com.callaria.superclass.account

import android.content.Context

/** The login guards under the names the code-entry and password pages use. */
object LoginGuard {
    @JvmStatic
    fun isFastClick(): Boolean = AccountSwitches.isFastClick()

    @JvmStatic
    fun isLocked(): Boolean = AccountSwitches.isLoginGuarded()

    /** Records a finished login (the new password's session) as the last login data; without a "phone" the last saved phone stays. */
    @JvmStatic
    fun recordLogin(context: Context, data: Map<String, String?>) {
        AccountLoginHelper.saveLoginData(context, data["phone"] ?: LoginInfoHelper.getLastLoginPhone(context), data["password"] ?: "", data["regionCode"])
    }
}
