/*
 * Reads the saved LoginData JSON from CommonPrefHelper with Gson, and the current login type from
 * LoginStateHolder.
 */
package com.callaria.superclass.account

import android.content.Context
import com.callaria.superclass.base.storage.CommonPrefHelper
import com.callaria.superclass.common.LoginStateHolder
import com.callaria.superclass.common.account.LoginData
import com.google.gson.Gson

/** The last login's data (saved by AccountLoginHelper) and whether a WeChat authorization runs. */
object LoginInfoHelper {
    /**
     * Parses the saved JSON on every call, so each getter reads prefs fresh; no saved data gives
     * null, which the getters turn into their defaults.
     */
    private fun lastLogin(context: Context): LoginData? =
        CommonPrefHelper.getInstance(context).loginData?.let { Gson().fromJson(it, LoginData::class.java) }

    @JvmStatic
    fun getLastLoginPhone(context: Context): String = lastLogin(context)?.phone ?: ""

    @JvmStatic
    fun getLastLoginCountryCode(context: Context): String? = lastLogin(context)?.regionCode

    /** A WeChat login was started (login type 2) and its answer has not arrived yet. */
    @JvmStatic
    fun isWechatAuthorizing(): Boolean = LoginStateHolder.getInstance().getLoginType() == 2
}
