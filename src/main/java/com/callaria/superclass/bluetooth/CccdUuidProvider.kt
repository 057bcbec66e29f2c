/*
 * Holds one UUID, parsed once, and hands it out through getCccdUuid.
 */
package com.callaria.superclass.bluetooth

import java.util.UUID

object CccdUuidProvider {
    private val cccdUuid: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")

    fun getCccdUuid(): UUID = cccdUuid
}
