/*
 * Keeps the list as a JSON array under "list" in the "accounts" SharedPreferences.
 */
package com.callaria.superclass.account.logic

import android.content.Context
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.rx.impl.GsonFactory

/** The accounts signed in on this device (for switching), newest first, one per user id. */
object AddAccountManager {
    private const val MAX_ACCOUNTS = 5

    @JvmStatic
    fun addAccount(profile: UserProfile) {
        val prefs = IAppContext.application.getSharedPreferences("accounts", Context.MODE_PRIVATE)
        val gson = GsonFactory.getGson()
        val saved = prefs.getString("list", null)?.let { gson.fromJson(it, Array<UserProfile>::class.java).toList() } ?: emptyList()
        // The new profile goes first and its older copy is dropped: saved [A,B,C,D,E] plus C gives
        // [C,A,B,D,E]; a new F gives [F,A,B,C,D].
        val list = (listOf(profile) + saved.filter { it.user_id != profile.user_id }).take(MAX_ACCOUNTS)
        prefs.edit().putString("list", gson.toJson(list)).apply()
    }
}
