/*
 * Single-method callback that hands a received name string to its implementer.
 */
package com.callaria.superclass.account

interface NameCallback {
    fun onNameReceived(name: String)
}
