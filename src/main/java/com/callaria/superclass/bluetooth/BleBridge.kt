/*
 * Fronts Bluetooth LE scanning, connection, characteristic writes and notifications, RSSI reads
 * and Wi-Fi setup, and turns each outcome into a JSON string handed to a ResultCallback.
 * initialize must run first: it builds the helper, scanner and connection manager and registers
 * this object as their listener, and most public methods use those lateinit fields. Each request
 * stores its callback in a slot for its kind, replacing the previous one, and the listener
 * overrides later send events to whatever that slot holds. Results carry code 0 with data, and
 * errors carry a code and a message. The restarting flag links markDeviceRebooted to the next
 * disconnect event.
 */
package com.callaria.superclass.bluetooth

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.callaria.superclass.bluetooth.datamodel.BluetoothDeviceInfo
import com.google.gson.Gson
import org.json.JSONObject
import kotlin.text.Charsets

public object BleBridge : BluetoothErrorListener, BleEventListener, BleScanListener, BleNotifyListener, BleWriteListener, BleStateListener {
    /**
     * Makes initialize run only once; enableBluetooth, resetBluetooth, clearConnectionState and
     * clearPendingWrites check it before using the lateinit fields.
     */
    private var initialized: Boolean = false
    // Set while the device reboots, so the following disconnect is not reported as an error
    private var restarting: Boolean = false
    /**
     * One slot per operation kind, so only the latest caller of each kind hears its results;
     * clearCallbacks empties every slot.
     */
    private var initCallback: ResultCallback? = null
    private var scanCallback: ResultCallback? = null
    private var stateCallback: ResultCallback? = null
    private var connectCallback: ResultCallback? = null
    private var notifyCallback: ResultCallback? = null
    private var writeCallback: ResultCallback? = null
    private var disconnectCallback: ResultCallback? = null
    private var wifiCallback: ResultCallback? = null
    /**
     * Holds the application context, so the singleton keeps no Activity alive.
     */
    private lateinit var appContext: Context
    private lateinit var scanner: BleScanner
    @SuppressLint("StaticFieldLeak")
    private lateinit var connectionManager: BleConnectionManager
    @SuppressLint("StaticFieldLeak")
    private lateinit var baseHelper: BluetoothBaseHelper

    /**
     * Passing null to JSONObject.put removes the key, so the "data" key never appears, e.g.
     * {"code":9,"msg":"..."}.
     */
    private fun buildErrorJson(errorCode: Int, errorMessage: String): String {
        return JSONObject().apply {
            put("code", errorCode)
            put("data", null)
            put("msg", errorMessage)
        }.toString()
    }

    /**
     * data is stored as given, so isConnected's already-serialized object ends up as an escaped
     * string, e.g. {"code":0,"data":"{\"connected\":true}"}; a null data yields just {"code":0}.
     */
    private fun buildResultJson(data: Any?): String {
        return JSONObject().apply {
            put("code", 0)
            put("data", data)
        }.toString()
    }

    private fun requestBlePermissions(activity: FragmentActivity) {
        requestPermissions(activity, baseHelper.getRequiredPermissions())
    }

    /**
     * Reports through initCallback, which enableBluetooth set just before, and on denial it also
     * offers a dialog leading to the settings page.
     */
    private fun requestPermissions(activity: FragmentActivity, permissions: Array<String>) {
        PermissionFragment.requestPermissions(activity, permissions) { granted: Boolean ->
            if (granted) {
                initCallback?.onResult(buildResultJson("授权请求已同意"))
            } else {
                initCallback?.onResult(buildErrorJson(2, "用户拒绝了蓝牙权限"))
                postPermissionDialog(activity)
            }
        }
    }

    /**
     * The dialog is built on the UI thread; runOnUiThread runs it at once if already there and
     * posts it otherwise.
     */
    private fun postPermissionDialog(activity: Activity) {
        activity.runOnUiThread {
            showPermissionDialog(activity)
        }
    }

    private fun showPermissionDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("权限申请")
            .setMessage("为了正常使用蓝牙功能，我们需要您授予蓝牙（查找附近设备）和定位权限。")
            .setPositiveButton("去设置") { 
                dialog, which -> openAppSettings(activity, dialog, which)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun openAppSettings(activity: Activity, dialog: DialogInterface, which: Int) {
        // Opens this app's details page in system settings, where the user can grant the
        // permissions by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }

    /**
     * Answers synchronously from the connection manager instead of through a callback.
     */
    public fun isConnected(deviceAddress: String): String {
        val result = connectionManager.isConnectedTo(deviceAddress)
        return buildResultJson(JSONObject().apply {
            put("connected", result)
        }.toString())
    }

    public fun readRssi(deviceAddress: String, callback: ResultCallback) {
        // A fresh handler per call, so RSSI requests do not share a callback slot as the other
        // operations do.
        connectionManager.readRssi(deviceAddress, RssiResultHandler(callback))
    }

    /**
     * Repeated calls are ignored, including any with a different context.
     */
    public fun initialize(context: Context) {
        if (initialized) {
            return
        }
        initialized = true
        appContext = context.applicationContext
        baseHelper = BluetoothBaseHelper(appContext)
        scanner = BleScanner(baseHelper)
        connectionManager = BleConnectionManager(appContext, baseHelper)
        connectionManager.setConnectionListener(this)
        connectionManager.setWriteCallback(this)
        connectionManager.setNotifyListener(this)
        connectionManager.setOnBluetoothErrorListener(this)
    }

    public fun enableBluetooth(activity: FragmentActivity, callback: ResultCallback) {
        // Stored before the initialized check so even the failure is reported to this caller.
        initCallback = callback
        if (!initialized) {
            initCallback?.onResult(buildErrorJson(-1, "初始化失败"))
            return
        }
        // When isSupported is true it reports enabled (code 0) or disabled (code 3); otherwise it
        // asks for permissions on the main thread, posting there through a Handler when called
        // from another thread.
        if (baseHelper.isSupported()) {
            if (baseHelper.isBluetoothEnabled()) {
                initCallback?.onResult(buildResultJson("蓝牙初始化成功"))
            } else {
                initCallback?.onResult(buildErrorJson(3, "开启蓝牙失败"))
            }
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            requestBlePermissions(activity)
        } else {
            Handler(Looper.getMainLooper()).post {
                requestBlePermissions(activity)
            }
        }
    }

    public fun markDeviceRebooted() {
        // Makes the next DISCONNECTED event skip its code 11 report, since code 12 is sent here
        // instead.
        restarting = true
        stateCallback?.onResult(buildErrorJson(12, "设备已重启，请手动点击连接按钮重新连接"))
    }

    public fun resetBluetooth() {
        // Does nothing before initialize.
        if (initialized) {
            clearConnectionState()
            clearPendingWrites(false)
        }
    }

    public fun clearCallbacks() {
        initCallback = null
        scanCallback = null
        connectCallback = null
        disconnectCallback = null
        writeCallback = null
        notifyCallback = null
        stateCallback = null
        wifiCallback = null
    }

    public fun setStateCallback(callback: ResultCallback) {
        this.stateCallback = callback
    }

    public fun enableNotify(deviceAddress: String, serviceUuid: String, characteristicUuid: String, callback: ResultCallback) {
        // Incoming values come back through onNotifyData as text or onNotifyBytes as Base64, both
        // to this callback.
        notifyCallback = callback
        connectionManager.enableNotify(deviceAddress, serviceUuid, characteristicUuid)
    }

    public fun startScan(time: Int, filters: List<String>, callback: ResultCallback) {
        scanCallback = callback
        // The listener is set again on each scan; found devices arrive in onDevicesFound.
        scanner.setScanListener(this)
        scanner.startScan(time, filters)
    }

    public fun stopScan(callback: ResultCallback) {
        // Uses the given callback directly and does not store it.
        if (scanner.stopScanning()) {
            callback.onResult(buildResultJson(""))
        } else {
            callback.onResult(buildErrorJson(9, "停止扫描异常"))
        }
    }

    public fun writeCharacteristic(deviceAddress: String, serviceUuid: String, characteristicUuid: String, data: ByteArray, callback: ResultCallback) {
        writeCallback = callback
        // Any empty argument yields code 9 without reaching the connection manager.
        if (deviceAddress.isNotEmpty() && serviceUuid.isNotEmpty() && characteristicUuid.isNotEmpty() && data.isNotEmpty()) {
            connectionManager.writeCharacteristic(deviceAddress, serviceUuid, characteristicUuid, data)
        } else {
            writeCallback?.onResult(buildErrorJson(9, "参数错误，参数为空"))
        }
    }

    override fun onBluetoothError(errorCode: Int, message: String) {
        // Errors from the connection manager are delivered to the scan callback.
        scanCallback?.onResult(buildErrorJson(errorCode, message))
    }

    override fun onWriteSuccess(data: String) {
        writeCallback?.onResult(buildResultJson(data))
    }

    override fun onStateError(errorCode: Int, message: String) {
        stateCallback?.onResult(buildErrorJson(errorCode, message))
    }

    override fun onNotifyData(data: String) {
        notifyCallback?.onResult(buildResultJson(data))
    }

    override fun onNotifyBytes(data: ByteArray) {
        // NO_WRAP keeps line breaks out of the encoded text inside the JSON string.
        val bytesBase64 = Base64.encodeToString(data, Base64.NO_WRAP)
        notifyCallback?.onResult(buildResultJson(bytesBase64))
    }

    override fun onConnectError(errorCode: Int, message: String) {
        connectCallback?.onResult(buildErrorJson(errorCode, message))
    }

    override fun onNotifyError(errorCode: Int, message: String) {
        notifyCallback?.onResult(buildErrorJson(errorCode, message))
    }

    override fun onDevicesFound(devices: List<BluetoothDeviceInfo>) {
        // Sends a bare Gson array, e.g. "[]" for no devices, without the code/data envelope.
        scanCallback?.onResult(Gson().toJson(devices))
    }

    override fun onWifiConnected() {
        wifiCallback?.onResult(buildResultJson(null))
    }

    override fun onConnectionStateChanged(state: ConnectionState) {
        // CONNECTED and FAILED answer the connect callback; other states not tested here are
        // ignored.
        if (state == ConnectionState.CONNECTED) {
            connectCallback?.onResult(buildResultJson(null))
        }
        if (state == ConnectionState.FAILED) {
            connectCallback?.onResult(buildErrorJson(-1, "连接失败"))
        }
        // Sends success to disconnectCallback and code 11 to stateCallback unless a reboot was
        // marked; clearing restarting afterwards means only one disconnect is silenced per mark.
        if (state == ConnectionState.DISCONNECTED) {
            disconnectCallback?.onResult(buildResultJson(null))
            if (!restarting) {
                stateCallback?.onResult(buildErrorJson(11, "蓝牙连接已断开"))
            }
            restarting = false
        }
    }

    override fun onWriteError(errorCode: Int, message: String) {
        writeCallback?.onResult(buildErrorJson(errorCode, message))
    }

    override fun onWifiError(errorCode: Int, message: String) {
        wifiCallback?.onResult(buildErrorJson(errorCode, message))
    }

    public fun clearConnectionState() {
        if (initialized) {
            // Only after initialize, it hands off to the connection manager's onHeartbeat.
            connectionManager.onHeartbeat()
        }
    }

    public fun clearPendingWrites(forceClear: Boolean = false) {
        if (initialized) {
            // Passes a fixed reason text along with forceClear to the connection manager.
            connectionManager.clearPendingWrites("应用恢复，清理待处理的写入请求", forceClear)
        }
    }

    public fun connect(deviceAddress: String, callback: ResultCallback) {
        connectCallback = callback
        connectionManager.connect(deviceAddress)
    }

    public fun configureWifi(ssid: String, password: String, security: String, callback: ResultCallback) {
        wifiCallback = callback
        // The outcome arrives through onWifiConnected or onWifiError.
        WifiConnector.connect(appContext, ssid, password, security, this)
    }

    // Decodes Base64 text holding a bracketed, comma-separated list of numbers into bytes
    public fun decodeBase64Bytes(base64String: String?): ByteArray {
        if (base64String == null || base64String.isEmpty()) {
            return byteArrayOf()
        }
        var bytes: ByteArray = byteArrayOf()
        try {
            val decodedString = String(Base64.decode(base64String, Base64.DEFAULT), Charsets.UTF_8)
            // Drops the first and last characters (the brackets), strips quotes and spaces, and
            // splits on commas; e.g. "[1, 0x2F, '3']" becomes 1, 47, 3.
            val substring = decodedString.substring(1, decodedString.length - 1)
            val splitStr = substring.replace("'", "").replace(" ", "").replace("\"", "").split(",")
            bytes = ByteArray(splitStr.size)
            for (i in splitStr.indices) {
                // Integer.decode accepts decimal, 0x or # hex, and leading-zero octal; toByte
                // keeps the low 8 bits, so 255 becomes -1.
                bytes[i] = Integer.decode(splitStr[i]).toByte()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure returns an empty array, including "[]", whose single empty piece makes
            // Integer.decode throw.
            bytes = byteArrayOf()
        }
        return bytes
    }

    public fun disconnect(callback: ResultCallback) {
        disconnectCallback = callback
        // The outcome comes back as a DISCONNECTED state change, which answers this callback.
        connectionManager.disconnect()
    }

    /**
     * Wraps a single RSSI request; a reading is sent as text data, e.g. "rssi: -60".
     */
    private class RssiResultHandler(private val callback: ResultCallback) : RssiCallback {
        override fun onRssiRead(rssi: Int) {
            callback.onResult(buildResultJson("rssi: $rssi"))
        }

        override fun onRssiError(errorCode: Int, message: String) {
            callback.onResult(buildErrorJson(errorCode, message))
        }
    }
}
