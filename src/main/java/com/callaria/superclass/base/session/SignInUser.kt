/*
 * The session id lives in preferences and is mirrored in a StateFlow seeded from them at
 * construction, so the flow and isSignIn agree after every setSessionId. A session counts as
 * signed in only when it is non-null and non-empty. The single instance is built lazily under
 * double-checked locking and reads IAppContext.application, which must be set first.
 */
package com.callaria.superclass.base.session

import android.content.Context
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.common.account.UserProfileManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** The signed-in user's session, kept in preferences; sessionIdFlow tells of each change. */
class SignInUser private constructor() {
    private val prefs = IAppContext.application.getSharedPreferences("sign_in_user", Context.MODE_PRIVATE)

    private val sessionIdState = MutableStateFlow(prefs.getString(KEY_SESSION_ID, null))

    val sessionIdFlow: StateFlow<String?> get() = sessionIdState

    val signedInState: Flow<Boolean> get() = sessionIdState.map { !it.isNullOrEmpty() }

    val sessionId: String? get() = sessionIdState.value

    val isSignIn: Boolean get() = !sessionIdState.value.isNullOrEmpty()

    var userName: String?
        get() = prefs.getString(KEY_USER_NAME, null)
        set(value) = prefs.edit().putString(KEY_USER_NAME, value).apply()

    /**
     * Null when signed out, without reading the profile.
     */
    val userId: String? get() = if (isSignIn) UserProfileManager.getInstance().getUserProfile().user_id else null

    fun setSessionId(sessionId: String?) {
        // Preferences are written asynchronously through apply before the flow is updated.
        // had_login is only ever set to true, so clearing the session with null or "" leaves it as
        // it was.
        val edit = prefs.edit().putString(KEY_SESSION_ID, sessionId)
        if (!sessionId.isNullOrEmpty()) {
            edit.putBoolean(KEY_HAD_LOGIN, true)
        }
        edit.apply()
        sessionIdState.value = sessionId
    }

    /** Whether a user ever signed in on this device. */
    fun hadLogin(): Boolean = prefs.getBoolean(KEY_HAD_LOGIN, false)

    companion object {
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_HAD_LOGIN = "had_login"

        @Volatile
        private var instance: SignInUser? = null

        @JvmStatic
        fun getInstance(): SignInUser = instance ?: synchronized(this) {
            instance ?: SignInUser().also { instance = it }
        }
    }
}
