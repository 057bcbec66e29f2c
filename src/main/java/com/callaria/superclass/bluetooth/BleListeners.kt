/*
 * Declares the callback interfaces for the BLE code. Each failure path passes an integer code plus
 * a readable message; for example, BleScanner sends 2 without permission, 3 with Bluetooth off and
 * 9 when the scan fails.
 */
package com.callaria.superclass.bluetooth

import com.callaria.superclass.bluetooth.datamodel.BluetoothDeviceInfo

interface BluetoothErrorListener {
    fun onBluetoothError(errorCode: Int, message: String)
}

/** Scan results; scan errors arrive through onBluetoothError. */
interface BleScanListener : BluetoothErrorListener {
    /**
     * Receives the full list of devices seen so far, not only the newest one.
     */
    fun onDevicesFound(devices: List<BluetoothDeviceInfo>)
}

interface BleEventListener {
    fun onConnectionStateChanged(state: ConnectionState)
    fun onConnectError(errorCode: Int, message: String)
}

interface BleNotifyListener {
    fun onNotifyData(data: String)
    fun onNotifyBytes(data: ByteArray)
    fun onNotifyError(errorCode: Int, message: String)
}

interface BleWriteListener {
    fun onWriteSuccess(data: String)
    fun onWriteError(errorCode: Int, message: String)
}

interface BleStateListener {
    fun onWifiConnected()
    fun onWifiError(errorCode: Int, message: String)
    fun onStateError(errorCode: Int, message: String)
}

interface RssiCallback {
    fun onRssiRead(rssi: Int)
    fun onRssiError(errorCode: Int, message: String)
}
