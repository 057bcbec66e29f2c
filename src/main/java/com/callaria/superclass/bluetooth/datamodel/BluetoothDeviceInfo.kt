package com.callaria.superclass.bluetooth.datamodel

/** One device seen by a scan; BleBridge hands the list to the page as JSON (Gson). */
data class BluetoothDeviceInfo(
    val name: String?,
    val address: String,
    val rssi: Int
)
