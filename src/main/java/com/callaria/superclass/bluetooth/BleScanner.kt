/*
 * Runs one BLE scan at a time, keyed on device address. startScan checks permission and the
 * adapter through BluetoothBaseHelper, stops any earlier scan, clears the results and starts a
 * low-latency scan. scanCallback grows the address map and pushes the list out, and stopScanning
 * both ends a scan and serves as the timeout task.
 */
package com.callaria.superclass.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import com.callaria.superclass.bluetooth.datamodel.BluetoothDeviceInfo

/**
 * LE scan. Each filter is a device name; with no filters every device is reported. Every newly
 * seen device re-reports the whole list found so far. The scan stops after `time` ms (0: on stopScanning).
 */
class BleScanner(private val baseHelper: BluetoothBaseHelper) {
    private val handler = Handler(Looper.getMainLooper())
    private var scanListener: BleScanListener? = null
    /**
     * The map keeps insertion order, so the reported list stays in first-seen order, and the
     * address key drops repeat sightings.
     */
    private val devices = LinkedHashMap<String, BluetoothDeviceInfo>()
    private var scanning = false
    private val stopTask = Runnable { stopScanning() }

    private val scanCallback = object : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val address = result.device.address
            // Repeat results for an address are ignored, so a device keeps the name and RSSI from
            // its first sighting.
            if (devices.containsKey(address)) {
                return
            }
            devices[address] = BluetoothDeviceInfo(result.scanRecord?.deviceName ?: result.device.name, address, result.rssi)
            // toList copies the values, so later finds do not change the list the listener already
            // holds.
            scanListener?.onDevicesFound(devices.values.toList())
        }

        override fun onScanFailed(errorCode: Int) {
            // Clearing the flag makes a later stopScanning return true without calling stopScan.
            scanning = false
            scanListener?.onBluetoothError(9, "扫描失败，错误码: $errorCode")
        }
    }

    fun setScanListener(listener: BleScanListener) {
        scanListener = listener
    }

    @SuppressLint("MissingPermission")
    fun startScan(time: Int, filters: List<String>) {
        if (!baseHelper.hasBluetoothPermission()) {
            scanListener?.onBluetoothError(2, "用户拒绝蓝牙授权")
            return
        }
        val leScanner = if (baseHelper.isBluetoothEnabled()) baseHelper.getBluetoothAdapter()?.bluetoothLeScanner else null
        if (leScanner == null) {
            scanListener?.onBluetoothError(3, "蓝牙未开启")
            return
        }
        // Stopping first cancels a pending timeout and ends any running scan before the map is
        // reset.
        stopScanning()
        devices.clear()
        // Empty names are dropped, and an empty filter list reports every device; for example,
        // ["Pen", ""] gives one filter.
        val scanFilters = filters.filter { it.isNotEmpty() }.map { ScanFilter.Builder().setDeviceName(it).build() }
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        scanning = true
        leScanner.startScan(scanFilters, settings, scanCallback)
        // A time of 0 or less leaves the scan running until stopScanning is called.
        if (time > 0) {
            handler.postDelayed(stopTask, time.toLong())
        }
    }

    /** False when a running scan could not be stopped (adapter gone or off). */
    @SuppressLint("MissingPermission")
    fun stopScanning(): Boolean {
        // The callback is removed first so that a pending timeout cannot stop a later scan.
        handler.removeCallbacks(stopTask)
        if (!scanning) {
            return true
        }
        // Without a scanner the flag stays set, so a later call tries to stop the scan again.
        val leScanner = baseHelper.getBluetoothAdapter()?.bluetoothLeScanner ?: return false
        return try {
            leScanner.stopScan(scanCallback)
            scanning = false
            true
        } catch (e: Exception) {
            false
        }
    }
}
