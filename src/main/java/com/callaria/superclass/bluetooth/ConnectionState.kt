/*
 * Connection phases delivered through BleEventListener.onConnectionStateChanged.
 */
package com.callaria.superclass.bluetooth

enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    FAILED
}
