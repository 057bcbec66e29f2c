/*
 * Joins a Wi-Fi network by SSID and password and reports the result to a BleStateListener as
 * onWifiConnected or onWifiError with code -1. On Android 10 and later it asks ConnectivityManager
 * for a matching network and waits for WifiNetworkCallback. Older versions write a
 * WifiConfiguration through WifiManager and report at once. activeCallback is the only shared
 * state: each new request on the newer path first drops the previous callback and the process
 * binding.
 */
package com.callaria.superclass.bluetooth

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Locale

object WifiConnector {

    /**
     * Callback of the latest network request; only the next request on the newer path replaces it.
     */
    private var activeCallback: WifiNetworkCallback? = null

    fun connect(context: Context, ssid: String, password: String, security: String = "WPA2", callback: BleStateListener) {
        // "Home" in quotes becomes Home; a quote on only one end is kept.
        val formattedSsid = ssid.removeSurrounding("\"")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWithSpecifier(context, formattedSsid, password, security, callback)
        } else {
            @Suppress("DEPRECATION")
            connectLegacy(context, formattedSsid, password, security, callback)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWithSpecifier(context: Context, ssid: String, password: String, security: String, callback: BleStateListener) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Errors while building or requesting are reported through onWifiError, not thrown.
        try {
            val specifierBuilder = WifiNetworkSpecifier.Builder().setSsid(ssid)

            // Matched with Locale.ROOT so wpa2 and WPA2 agree in any locale; WPA and unknown
            // values both use a WPA2 passphrase.
            when (security.uppercase(Locale.ROOT)) {
                "WPA2" -> specifierBuilder.setWpa2Passphrase(password)
                "WPA" -> specifierBuilder.setWpa2Passphrase(password)
                "OPEN" -> {
                    // 对于开放网络，不设置密码
                }

                "WEP" -> {
                    callback.onWifiError(-1, "Wifi连接失败")
                    return
                }

                else ->
                    // 默认尝试使用密码进行连接
                    specifierBuilder.setWpa2Passphrase(password)
            }

            val networkSpecifier = specifierBuilder.build()
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(networkSpecifier)
                .build()
            // Clearing the binding first stops process sockets from staying on the old network
            // once its callback is gone.
            activeCallback?.let {
                activeCallback = null
                connectivityManager.bindProcessToNetwork(null)
                connectivityManager.unregisterNetworkCallback(it)
            }
            val networkCallback = WifiNetworkCallback(connectivityManager, callback)
            // Returns at once; the outcome arrives later through onAvailable or onUnavailable.
            connectivityManager.requestNetwork(request, networkCallback)
            activeCallback = networkCallback
        } catch (e: Exception) {
            callback.onWifiError(-1, "尝试连接失败")
        }
    }

    @Suppress("DEPRECATION")
    private fun connectLegacy(context: Context, ssid: String, password: String, security: String, callback: BleStateListener) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }

        val wifiConfig = android.net.wifi.WifiConfiguration().apply {
            // WifiConfiguration takes the SSID in double quotes, which also lets it match saved
            // entries in the lookup below.
            SSID = "\"$ssid\""

            when (security.uppercase(Locale.ROOT)) {
                "OPEN" -> allowedKeyManagement.set(android.net.wifi.WifiConfiguration.KeyMgmt.NONE)
                "WEP" -> {
                    wepKeys[0] = "\"$password\""
                    wepTxKeyIndex = 0
                    allowedKeyManagement.set(android.net.wifi.WifiConfiguration.KeyMgmt.NONE)
                    allowedGroupCiphers.set(android.net.wifi.WifiConfiguration.GroupCipher.WEP40)
                }

                else -> preSharedKey = "\"$password\""
            }
        }

        // configuredNetworks may be null; a saved entry with the same quoted SSID is updated under
        // its id, otherwise a new one is added.
        val existingNetwork = wifiManager.configuredNetworks?.firstOrNull { it.SSID == wifiConfig.SSID }
        val networkId = existingNetwork?.networkId
        val netId = if (networkId != null) {
            wifiConfig.networkId = networkId
            wifiManager.updateNetwork(wifiConfig)
        } else {
            wifiManager.addNetwork(wifiConfig)
        }

        // -1 is the failure value of both addNetwork and updateNetwork.
        if (netId == -1) {
            callback.onWifiError(-1, "Wifi连接失败")
            return
        }

        wifiManager.disconnect()

        // true asks to disable other networks so the device joins this one.
        val enabled = wifiManager.enableNetwork(netId, true)
        if (enabled) {
            wifiManager.reconnect()
            // Reported as soon as reconnect is requested, without waiting for the link to come up.
            callback.onWifiConnected()
        } else {
            callback.onWifiError(-1, "Failed to enable network.")
        }
    }

    /**
     * Success binds the whole process to the new network before telling the listener; a lost
     * network changes nothing, and an unavailable one reports an error.
     */
    class WifiNetworkCallback(private val manager: ConnectivityManager, private val callback: BleStateListener) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            manager.bindProcessToNetwork(network)
            callback.onWifiConnected()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            callback.onWifiError(-1, "连接不可用")
        }
    }
}
