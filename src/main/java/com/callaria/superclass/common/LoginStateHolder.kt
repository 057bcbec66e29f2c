/*
 * Eagerly created, process-wide holder of two in-memory values, starting at type 0 and not
 * pending. Nothing is persisted, so both reset when the process restarts.
 */
package com.callaria.superclass.common

/** The login in progress: its type, and whether the discover tab opens after it. */
class LoginStateHolder private constructor() {
    private var loginType = 0
    private var openDiscoverPending = false

    fun getLoginType(): Int = loginType
    fun setLoginType(type: Int) {
        loginType = type
    }

    fun isOpenDiscoverPending(): Boolean = openDiscoverPending
    fun setOpenDiscoverPending(pending: Boolean) {
        openDiscoverPending = pending
    }

    companion object {
        private val instance = LoginStateHolder()

        @JvmStatic
        fun getInstance(): LoginStateHolder = instance
    }
}
