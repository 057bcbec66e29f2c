/*
 * Keeps a missed-probe counter driven by a main-thread handler. reset arms the timer for a gatt,
 * each tick counts a probe and sends readRemoteRssi, and updateRssi clears the count when an
 * answer arrives.
 */
package com.callaria.superclass.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Probes a connected device with an RSSI read every [INTERVAL_MS]. Each answer is passed to
 * [updateRssi]; after [MAX_MISSED] probes in a row without one, the device is taken as rebooted.
 */
class HeartbeatTimer(private val name: String) {
    companion object {
        private const val INTERVAL_MS = 3000L
        private const val MAX_MISSED = 3
    }

    private val handler = Handler(Looper.getMainLooper())
    private var gatt: BluetoothGatt? = null
    private var onReboot: (() -> Unit)? = null
    private var missed = 0

    private val tick = object : Runnable {
        @SuppressLint("MissingPermission")
        override fun run() {
            val current = gatt ?: return
            // With no answers, the probes at 3, 6 and 9 s raise missed to 3, so the tick at 12 s
            // reports the reboot.
            if (missed >= MAX_MISSED) {
                Log.w(name, "no RSSI answer after $missed probes, device rebooted")
                // The callback is captured before stop(), which clears onReboot, so it runs after
                // the timer has already been reset.
                val reboot = onReboot
                stop()
                reboot?.invoke()
                return
            }
            missed++
            current.readRemoteRssi()
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun reset(gatt: BluetoothGatt, onReboot: () -> Unit) {
        // Stopping first avoids two tick loops when reset is called on a running timer.
        stop()
        this.gatt = gatt
        this.onReboot = onReboot
        handler.postDelayed(tick, INTERVAL_MS)
    }

    fun updateRssi(rssi: Int) {
        missed = 0
    }

    fun stop() {
        handler.removeCallbacks(tick)
        gatt = null
        onReboot = null
        missed = 0
    }
}
