/*
 * One-method callback; implementers parse the JSON text of each result.
 */
package com.callaria.superclass.bluetooth

/** Receives each result of the bridge as a JSON string. */
interface ResultCallback {
    fun onResult(data: String)
}
