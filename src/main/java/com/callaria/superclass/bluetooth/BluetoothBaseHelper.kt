/*
 * Answers Bluetooth readiness questions. Every check fetches the adapter afresh from
 * BluetoothManager, so results follow the adapter being switched on or off. Permission checks use
 * exactly the list that getRequiredPermissions returns for the running API level.
 */
package com.callaria.superclass.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** The device's Bluetooth adapter and the runtime permissions BLE needs. */
class BluetoothBaseHelper(private val context: Context) {

    /** Android 12+ asks for "nearby devices" (scan, connect); scans there and below also need location. */
    fun getRequiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and up all three must be granted; if any one is missing,
            // hasBluetoothPermission returns false.
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /**
     * Null when the system has no BluetoothManager service or the device has no adapter.
     */
    fun getBluetoothAdapter(): BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /** The device has an adapter. */
    fun isInitialized(): Boolean = getBluetoothAdapter() != null

    fun hasBluetoothPermission(): Boolean = getRequiredPermissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** BLE can be used by this app: an adapter is there and the permissions are granted. */
    fun isSupported(): Boolean = isInitialized() && hasBluetoothPermission()

    fun isBluetoothEnabled(): Boolean = getBluetoothAdapter()?.isEnabled == true

    /** The adapter is on and its LE side is up (the LE scanner is only handed out then). */
    fun isBluetoothReady(): Boolean = isBluetoothEnabled() && getBluetoothAdapter()?.bluetoothLeScanner != null
}
