package com.callaria.superclass.alishanyan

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
}
