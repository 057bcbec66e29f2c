/*
 * Keeps a single BLE GATT client link to one device and reports its state, notifications, writes
 * and RSSI reads through listener interfaces the caller sets. connect() posts a delayed attempt
 * that polls until the adapter is ready, then opens GATT under a 30-second timeout. A successful
 * link requests a 512-byte MTU, then discovers services, and only then reports CONNECTED. Liveness
 * depends on the time of the last successful RSSI read: onHeartbeat, isConnectedTo and
 * writeCharacteristic compare it with fixed windows and tear the link down when a probe cannot be
 * started. Every retry and timeout is a Runnable posted to a main-looper Handler and kept in a
 * field, so resetState can cancel it and leave no stale step behind.
 */
package com.callaria.superclass.bluetooth

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * 蓝牙连接管理器，专门处理蓝牙连接相关的操作
 */
class BleConnectionManager(
    val context: Context,
    val baseHelper: BluetoothBaseHelper
) {
    /**
     * Retry counts are checked with < before being incremented, so each limit allows two extra
     * attempts after the first failure; all times are in milliseconds.
     */
    companion object {
        private const val MAX_CONNECT_RETRY_COUNT = 2
        private const val MAX_DISCOVER_SERVICES_RETRY_COUNT = 2
        private const val CONNECT_TIMEOUT_MS = 10000L // 无活动超时 10 秒
        private const val WRITE_TIMEOUT_MS = 5000L // 写入超时 5 秒
        /**
         * writeCharacteristic refuses to write when the last RSSI success is older than this,
         * which is tighter than the 10-second window the heartbeat uses.
         */
        private const val WRITE_ACTIVITY_TIMEOUT_MS = 5000L // 写入前允许的无活动时长
        private const val CLEAR_INTERVAL_MS = 2000L // 两次清理写入请求的最小间隔
        private const val RSSI_RETRY_INTERVAL_MS = 10000L // 回到前台后需等待该时长才读取 RSSI
        /**
         * Absolute cap on one connection attempt, enforced both by connectTimeoutTask and by the
         * elapsed-time backstop in onHeartbeat.
         */
        private const val CONNECT_TIMEOUT_LIMIT_MS = 30000L // 连接超时上限 30 秒
        /**
         * clearPendingWrites leaves a write alone on its periodic path while it is younger than
         * this, so a request that has just started is not failed early.
         */
        private const val WRITE_FRESH_MS = 2000L //写入最近活跃时间窗
    }

    // 回调接口，用于通知连接状态变化
    private var connectionListener: BleEventListener? = null
    private var notifyListener: BleNotifyListener? = null
    private var writeCallback: BleWriteListener? = null
    private var errorListener: BleScanListener? = null
    /**
     * Set only on STATE_CONNECTED, before MTU and service discovery, so it means a link-level
     * connection, not a link that is ready for use.
     */
    private var connected = false

    /**
     * Paired with connected; the liveness checks require both to be set before they probe the
     * link.
     */
    private var connectedAddress: String? = null

    /**
     * Remote device from getRemoteDevice; connection retries reuse it, and resetState keeps it
     * only while keepDevice is set.
     */
    private var device: BluetoothDevice? = null
    private var gatt: BluetoothGatt? = null

    /**
     * Counts reconnects after a failing status in onConnectionStateChange; it is zeroed on final
     * failure and in resetState.
     */
    private var retryCount = 0
    private var serviceRetryCount = 0

    /**
     * Zero means no RSSI read has succeeded since connecting, and onHeartbeat, isConnectedTo and
     * writeCharacteristic all treat zero as fresh rather than stale.
     */
    private var lastActivityTime: Long = 0 // 最近一次 GATT 活动时间，读取 RSSI 成功时更新
    /**
     * True from connect() until the link comes up or the attempt is abandoned; connectWhenReady
     * stops polling as soon as it reads false.
     */
    private var isConnecting = false
    /**
     * Only one write is tracked at a time; onCharacteristicWrite, checkWriteTimeout,
     * clearPendingWrites and resetState each clear it.
     */
    private var writePending = false
    private var lastWriteTime: Long = 0L // 记录最近一次写入发起时间
    /**
     * While true, neither the disconnect callback nor resetState reports DISCONNECTED to the
     * listener.
     */
    private var keepDevice = false // 是否保留device信息，用于重连时直接使用
    /**
     * All timers and retries post to the main looper, so these Runnables run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each pending Runnable is held so removeCallbacks can cancel that exact instance; resetState
     * cancels all four.
     */
    private var writeTimeoutTask: Runnable? = null
    private var connectTimeoutTask: Runnable? = null // 连接超时任务
    private var delayedConnectTask: Runnable? = null
    private var retryConnectTask: Runnable? = null

    // 保存连接超时开始时间，用于兜底判断
    private var connectStartTime: Long = 0

    // 后台切换标志，用于在回到前台时清理写入等待任务
    private var backgroundFlag: Boolean = false
    /**
     * Stamped by onHeartbeat on the first foreground tick after backgroundFlag was set; RSSI
     * probes wait RSSI_RETRY_INTERVAL_MS after it.
     */
    private var lastForegroundTime: Long = 0L // 记录最近一次回到前台时间
    // 上次清理时间
    private var lastClearTime: Long = 0

    // 阅读器重启中标志
    private var isReconnecting = false

    // 心跳包定时器
    private var heartbeat: HeartbeatTimer = HeartbeatTimer("HearBeat")

    /**
     * Holds the callback from the latest readRssi; onReadRemoteRssi reports through it, and
     * resetState clears it.
     */
    private var rssiCallback: RssiCallback? = null


    /**
     * 蓝牙GATT回调，处理连接过程中的各种状态变化
     */
    private val gattCallback = object : BluetoothGattCallback() {
        // Handles state changes for both the first connect and the retries, which pass this same
        // callback object. Any non-success status takes the failure branch, whatever newState
        // says.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        // 移除连接超时定时器
                        connectTimeoutTask?.let {
                            handler.removeCallbacks(it)
                            connectTimeoutTask = null
                        }

                        // 重置连接开始时间
                        connectStartTime = 0

                        // Clearing isConnecting ends any readiness loop. The heartbeat reset that
                        // follows is given an onReboot action that closes the client, sets
                        // keepDevice and isReconnecting so no DISCONNECTED is reported, tells a
                        // BleBridge listener, then resets state.
                        isConnecting = false // 连接成功，标记connecting为false

                        // 启动或重置心跳包定时器
                        heartbeat.reset(gatt = gatt, onReboot = {
                            // 认为阅读器已断开
                            this@BleConnectionManager.gatt?.disconnect()
                            this@BleConnectionManager.gatt?.close()
                            this@BleConnectionManager.keepDevice = true
                            this@BleConnectionManager.isReconnecting = true // 标记正在重启中
                            if (connectionListener is BleBridge) {
                                (connectionListener as BleBridge).markDeviceRebooted()
                            }
                            resetState()
                        })

                        // lastActivityTime starts at 0, so the liveness checks treat the new link
                        // as fresh until the first RSSI read succeeds.
                        this@BleConnectionManager.gatt = gatt
                        this@BleConnectionManager.connected = true
                        this@BleConnectionManager.connectedAddress = gatt.device.address
                        this@BleConnectionManager.lastActivityTime = 0
                        this@BleConnectionManager.isReconnecting = false // 标记重新连接完成
                        this@BleConnectionManager.keepDevice = false
                        // The listener has only seen CONNECTING so far; CONNECTED is sent only
                        // once both the MTU exchange and discovery succeed.
                        if (baseHelper.hasBluetoothPermission()) {
                            // 先请求最大 MTU，成功后在 onMtuChanged 中发现服务
                            handler.postDelayed({
                                // 512 is the size requested; the peer may grant less, and
                                // onMtuChanged goes on to discovery for any success status.
                                this@BleConnectionManager.gatt?.requestMtu(512)
                            }, 300)
                        } else {
                            connectionListener!!.onConnectError(
                                2,
                                "连接成功，但缺少 BLUETOOTH_CONNECT 权限，无法进行服务发现"
                            )
                        }
                    }

                    // Clean disconnect: connected is cleared before resetState runs, so resetState
                    // does not send a second DISCONNECTED.
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        gatt.close()
                        this@BleConnectionManager.gatt = null
                        this@BleConnectionManager.connected = false
                        this@BleConnectionManager.connectedAddress = null
                        if (!keepDevice) {
                            connectionListener!!.onConnectionStateChanged(ConnectionState.DISCONNECTED)
                        }
                        if (keepDevice) {
                            device = null
                        }

                        resetState()
                    }
                }
            } else {
                // 移除连接超时定时器
                connectTimeoutTask?.let {
                    handler.removeCallbacks(it)
                    connectTimeoutTask = null
                }

                // The timeout task was removed above, so a retry can arm its own fresh timeout.
                gatt.close()
                this@BleConnectionManager.gatt = null

                // keepDevice is set only by the onReboot action, so a failure after a reboot
                // teardown gets no retry and no error, only a reset.
                if (keepDevice) {
                    device = null
                    retryCount = 0
                    connectStartTime = 0
                    isConnecting = false
                    resetState()
                    return
                }

                // Example: with a limit of 2, failures at retryCount 0 and 1 each schedule a retry
                // 500 ms later with a new 30-second timeout. The third failure reports error -1
                // with a count of 2.
                if (retryCount < MAX_CONNECT_RETRY_COUNT && device != null) {
                    retryCount++
                    handler.postDelayed({
                        // 重新发起连接，并重新设置连接超时
                        connectStartTime = System.currentTimeMillis()
                        connectTimeoutTask = Runnable { handleConnectTimeout() }
                        handler.postDelayed(connectTimeoutTask!!, CONNECT_TIMEOUT_LIMIT_MS)
                        // Passing this reuses the same callback object, so the result of the retry
                        // comes back into this method.
                        this@BleConnectionManager.gatt = device?.connectGatt(context, false, this)
                    }, 500)
                } else {
                    isConnecting = false
                    connectionListener!!.onConnectError(
                        -1, "连接失败(已达到重试次数上限 $retryCount 次)，状态码: $status"
                    )
                    retryCount = 0
                    // 重置连接开始时间
                    connectStartTime = 0
                    // 重置所有状态
                    resetState()
                }
            }
        }

        // Only a successful MTU exchange starts discovery; on failure error 9 is reported and the
        // link is left up.
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                this@BleConnectionManager.gatt?.discoverServices()
            } else {
                connectionListener?.onConnectError(
                    9, "连接失败，最大MTU设置失败"
                )
            }
        }

        // Failed discovery is retried twice: the first retry raises the connection priority and
        // waits 600 ms, the second waits 500 ms. A third failure reports -2 and disconnects, which
        // then arrives back in onConnectionStateChange.
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {

            if (status == BluetoothGatt.GATT_SUCCESS) {
                connectionListener?.onConnectionStateChanged(ConnectionState.CONNECTED)
            } else {
                if (serviceRetryCount < MAX_DISCOVER_SERVICES_RETRY_COUNT) {
                    serviceRetryCount++
                    if (serviceRetryCount == 1) {
                        // 第一次重试：先提高连接优先级，再延迟发现服务
                        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                        handler.postDelayed({
                            gatt.discoverServices()
                        }, 600)
                    } else {
                        handler.postDelayed({
                            gatt.discoverServices()
                        }, 500)
                    }
                } else {
                    connectionListener!!.onConnectError(
                        -2,
                        "连接成功，但服务发现失败，状态码: $status ，已达到重试次数上限，即将主动断开连接"
                    )

                    // 主动断开连接
                    gatt.disconnect()
                }
            }
        }

        // A successful read refreshes lastActivityTime, and that refresh keeps the inactivity
        // checks from tearing the link down. The value also goes to the heartbeat and to the
        // callback from readRssi. A failed read, or a success with no device, reports error 7.
        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // 读取到信号强度，更新活动时间，避免断开连接
                lastActivityTime = System.currentTimeMillis()

                heartbeat.updateRssi(rssi) // 通知心跳定时器

                if (gatt?.device != null) {
                    if (rssiCallback != null) {
                        rssiCallback?.onRssiRead(rssi)
                    }
                    return
                }
            }
            rssiCallback?.onRssiError(
                7, "获取蓝牙设备信息失败"
            )

        }

        // Completes the CCCD write started by enableNotification; success is reported as a text
        // message through onNotifyData.
        override fun onDescriptorWrite(
            gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int
        ) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                notifyListener?.onNotifyData("成功开启通知")
            } else {
                notifyListener?.onNotifyError(9, "开启监听失败")
            }
        }

        // Forwards the characteristic's current value bytes unchanged, read from the
        // characteristic object by this two-argument form.
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic
        ) {

            // 数据流通知 - 直接发送
            notifyListener?.onNotifyBytes(characteristic.value)

        }

        // The write timeout and pending state are cleared before reporting, so checkWriteTimeout
        // cannot raise a second error for this write.
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int
        ) {
            writeTimeoutTask?.let {
                handler.removeCallbacks(it)
                writeTimeoutTask = null
            }
            writePending = false // 写入完成，清除写入等待标志
            lastWriteTime = 0L // 写入完成，清除最近写入时间

            if (status == BluetoothGatt.GATT_SUCCESS) {
                writeCallback?.onWriteSuccess("") // 写入成功，回调写入成功
            } else {
                writeCallback?.onWriteError(
                    9, "写入失败，错误码: $status"
                )
            }
        }
    }

    /**
     * 异步连接设备，不阻塞UI线程
     */
    fun connect(deviceAddress: String) {
        //检查有无蓝牙权限
        val hasPermission = baseHelper.hasBluetoothPermission()
        //检查蓝牙是否开启
        val bluetoothEnabled = baseHelper.isBluetoothEnabled()
        // Permission is checked before adapter state, so a device with both problems gets error 2.
        if (!hasPermission) {
            connectionListener?.onConnectError(
                2, "用户拒绝蓝牙授权"
            )
            return
        }
        if (!bluetoothEnabled) {
            connectionListener?.onConnectError(
                3, "蓝牙未开启"
            )
            return
        }

        // 清理已有连接操作
        // 取消之前的连接任务
        if (isConnecting) {
            // These tasks exist only while an earlier attempt is in flight; removing them keeps
            // two delayed connects from both firing.
            delayedConnectTask?.also {
                handler.removeCallbacks(it)
                delayedConnectTask = null
            }
            // 取消之前的重试任务
            retryConnectTask?.also {
                handler.removeCallbacks(it)
                retryConnectTask = null
            }
            // 取消之前的超时定时器
            connectTimeoutTask?.also {
                handler.removeCallbacks(it)
                connectTimeoutTask = null
            }
        }
        // Any existing client is torn down before the new attempt. resetState runs first, and
        // keepDevice is cleared only after it.
        this@BleConnectionManager.gatt?.disconnect()
        this@BleConnectionManager.gatt?.close()
        resetState()
        keepDevice = false
        isConnecting = true
        connectionListener?.onConnectionStateChanged(ConnectionState.CONNECTING)
        // Example: CONNECTING is reported at once. After 1500 ms startConnect checks readiness up
        // to 3 times, 300 ms apart, before connectGatt runs.
        delayedConnectTask = Runnable { startConnect(deviceAddress) }
        handler.postDelayed(delayedConnectTask!!, 1500L)
    }

    /**
     * 断开蓝牙连接
     */
    fun disconnect() {
        // Every scheduled connect step is cancelled first, so none can reopen a link after this
        // call.
        delayedConnectTask?.also {
            handler.removeCallbacks(it)
            delayedConnectTask = null
        }
        retryConnectTask?.also {
            handler.removeCallbacks(it)
            retryConnectTask = null
        }
        connectTimeoutTask?.also {
            handler.removeCallbacks(it)
            connectTimeoutTask = null
        }
        isConnecting = false
        // A pending write is failed with error 9 through a forced clear before the client goes
        // away.
        if (writePending) {
            clearPendingWrites("断开连接，清理待处理的写入请求", true)
        }
        // resetState below also closes the client after it is disconnected.
        gatt?.disconnect()
        resetState()
    }

    /**
     * 检查连接状态，定时器调用
     */
    fun onHeartbeat() {
        // Called periodically by the caller. isAppInForeground also sets backgroundFlag when it
        // finds the app in the background, which is how the return to the foreground below is
        // detected.
        val nowTime = System.currentTimeMillis()
        val isForeground = isAppInForeground()

        // 从后台回到前台时记录时间

        if (isForeground) {
            // The first foreground tick after a background spell starts the RSSI_RETRY_INTERVAL_MS
            // hold-off.
            if (backgroundFlag) {
                lastForegroundTime = nowTime
                backgroundFlag = false
            }
        }

        // 检查连接是否超时
        if (connectStartTime > 0 && System.currentTimeMillis() - connectStartTime > CONNECT_TIMEOUT_LIMIT_MS) {
            // 移除超时定时器
            connectTimeoutTask?.let {
                // Backstop for connectTimeoutTask: an attempt older than 30 seconds is abandoned
                // and reported as -3, even if the posted timeout never ran.
                handler.removeCallbacks(it)
                connectTimeoutTask = null
            }

            // 主动行为，重置所有状态
            resetState()

            // 通知连接超时
            connectionListener?.onConnectError(
                -3, "连接超时，请检查设备是否在附近并重试"
            )

            // 重置连接开始时间
            connectStartTime = 0
            return
        }

        // 如果已连接但gatt为null，重置状态（适用于所有情况）
        if (connected && gatt == null) {
            // connected with no client object is an inconsistent state, so everything is reset.
            resetState()

        } else if (connected && connectedAddress != null && lastActivityTime > 0) {
            // 检查是否长时间未有GATT操作，如有则检测连接存活
            val now = System.currentTimeMillis()
            // Example: the last RSSI success was 12 s ago, past the 10 s window. In the foreground
            // and more than 10 s after returning, a new RSSI read is issued, and the link is reset
            // only if that call cannot be started.
            if (now - lastActivityTime > CONNECT_TIMEOUT_MS) {
                // 后台不检测
                if (!isAppInForeground()) return
                // With lastForegroundTime at 0 the elapsed time is taken as Long.MAX_VALUE, so a
                // session that never went to the background may probe at once.
                val canReadRssi =
                    (if (lastForegroundTime > 0) System.currentTimeMillis() - lastForegroundTime
                    else Long.MAX_VALUE) >= RSSI_RETRY_INTERVAL_MS
                if (!canReadRssi) {
                    // The app has just come back to the foreground, so checkRssiTimeout reruns the
                    // staleness test 5 s later instead of probing now.
                    handler.postDelayed({
                        checkRssiTimeout()
                    }, 5000) // 刚回到前台，5秒后再检查
                    return
                }
                // 尝试读取RSSI
                val gattRef = gatt
                // false means the request was not queued; a true result waits for onReadRemoteRssi
                // to refresh lastActivityTime.
                if (gattRef == null || !gattRef.readRemoteRssi()) {
                    resetState()
                }
            }
        }
    }

    /**
     * 检查是否已连接到指定设备
     *
     * @param deviceAddress 蓝牙设备地址
     * @return 如果已连接到指定设备则返回true，否则返回false
     */
    fun isConnectedTo(deviceAddress: String): Boolean {
        // No client or an adapter that is off gives false before the address is even compared.
        if (gatt == null || baseHelper.getBluetoothAdapter()?.isEnabled != true) {
            return false
        }

        // Matches the address recorded at STATE_CONNECTED, which is set before services are
        // discovered.
        val deviceAddressMatch = connected && connectedAddress == deviceAddress

        // 如果地址匹配，但lastActivityTime为0，则不进行超时检查
        if (deviceAddressMatch) {
            // lastActivityTime为0的情况: 设备刚连接成功，尚未读取过RSSI
            if (lastActivityTime == 0L) {
                return true
            }
            val now = System.currentTimeMillis()
            // Same staleness rule as onHeartbeat, but the answer stays true whenever probing is
            // skipped. It turns false only when a probe cannot be started, after resetting state.
            if (now - lastActivityTime > CONNECT_TIMEOUT_MS) {
                if (!isAppInForeground()) return true//后台不重试
                val canReadRssi =
                    (if (lastForegroundTime > 0) System.currentTimeMillis() - lastForegroundTime
                    else Long.MAX_VALUE) >= RSSI_RETRY_INTERVAL_MS
                if (!canReadRssi) return true // 不满足间隔，不检查连接存活
                val gattRef = gatt
                if (gattRef == null || !gattRef.readRemoteRssi()) {
                    resetState()
                    return false // readRemoteRssi失败，返回false更准确表示连接状态
                }
                return true
            }
        }

        // Reached for a non-matching address or for a link whose last activity is within the
        // window.
        return deviceAddressMatch
    }

    /**
     * 读取已连接设备的信号强度，结果通过回调返回
     */
    fun readRssi(deviceId: String, callback: RssiCallback?) {
        // The callback is stored before any check; a successful read also refreshes
        // lastActivityTime like a heartbeat probe.
        rssiCallback = callback
        if (gatt != null && baseHelper.getBluetoothAdapter()?.isEnabled == true) {
            val connectedDevice = gatt?.device
            if (connectedDevice != null && connectedDevice.address == deviceId) {
                if (baseHelper.hasBluetoothPermission()) {
                    // The value arrives later in onReadRemoteRssi through rssiCallback.
                    gatt?.readRemoteRssi()
                    return
                }
                callback?.onRssiError(2, "用户拒绝蓝牙授权")
                return
            }
            callback?.onRssiError(5, "未找到指定的蓝牙设备")
            return
        }
        callback?.onRssiError(5, "没有已连接的蓝牙设备")
    }

    /**
     * 回到前台时清理写入相关状态
     */
    fun clearPendingWrites(
        reason: String = "应用恢复，清理待处理的写入请求",
        forceClear: Boolean = false
    ) {
        // Clears only when forced, on the first call after returning to the foreground, when the
        // last RSSI success is over 10 s old, or when the write is over 2 s old and the last clear
        // was over 2 s ago.
        if (!writePending) return
        val now = System.currentTimeMillis()
        val foreground = isAppInForeground()
        val goForeground = backgroundFlag && foreground
        val disconnectedByTimeout =
            lastActivityTime > 0 && (now - lastActivityTime) > CONNECT_TIMEOUT_MS

        // 在写入新鲜窗口内（刚发起写），不要清理，避免误杀
        val isFreshWrite = lastWriteTime > 0 && now - lastWriteTime < WRITE_FRESH_MS

        // Example: a write started 1 s ago, not forced, app foreground, activity fresh:
        // isFreshWrite holds, so nothing is cleared. At 3 s with lastClearTime 0 it is cleared
        // with the caller's reason.
        if (forceClear || goForeground || disconnectedByTimeout || (!isFreshWrite && now - lastClearTime > CLEAR_INTERVAL_MS)) {
            // 如果有写入超时定时器，先取消
            writeTimeoutTask?.let {
                handler.removeCallbacks(it)
                writeTimeoutTask = null
            }

            writePending = false
            lastWriteTime = 0L
            lastClearTime = now

            // 回到前台后清除后台标志
            if (goForeground) backgroundFlag = false

            // 通知上层写入已取消
            val finalReason =
                if (disconnectedByTimeout) "连接已断开，清理待处理的写入请求" else reason
            // The pending write is reported as failed with error 9, with the reason replaced when
            // the inactivity window was exceeded.
            writeCallback?.onWriteError(9, finalReason)
        }
    }

    /**
     * 设置连接状态变化监听器
     */
    fun setConnectionListener(listener: BleEventListener) {
        this.connectionListener = listener
    }

    /**
     * 设置数据通知监听器
     */
    fun setNotifyListener(listener: BleNotifyListener) {
        this.notifyListener = listener
    }

    /**
     * Receives the outcome of each write from onCharacteristicWrite, checkWriteTimeout or
     * clearPendingWrites.
     */
    fun setWriteCallback(listener: BleWriteListener) {
        this.writeCallback = listener
    }

    /**
     * 设置蓝牙错误监听器
     */
    fun setOnBluetoothErrorListener(listener: BleScanListener) {
        this.errorListener = listener
    }

    /**
     * 获取已连接的蓝牙设备
     */
    private fun getConnectedDevice(): BluetoothDevice? {
        // Null when there is no client or the adapter is off; otherwise the remote device of the
        // client.
        if (gatt == null) {
            return null
        }

        if (baseHelper.getBluetoothAdapter()?.isEnabled != true) {
            return null
        }

        return gatt?.device
    }

    /**
     * 检查应用是否在前台运行
     */
    private fun isAppInForeground(): Boolean {
        // Scans running processes for this package at IMPORTANCE_FOREGROUND. A missing service, a
        // null list or any exception counts as foreground, and a background result also sets
        // backgroundFlag for onHeartbeat and clearPendingWrites.
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val runningAppProcesses = activityManager?.runningAppProcesses ?: return true
            val currentPackage = context.packageName
            var isInForeground = false
            for (appProcess in runningAppProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName == currentPackage
                ) {
                    isInForeground = true
                    break
                }
            }
            if (!isInForeground) {
                backgroundFlag = true
            }
            isInForeground
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Runs 1500 ms after connect() and checks initialization and adapter state again. Each failure
     * clears isConnecting, so the attempt no longer counts as in flight.
     */
    private fun startConnect(deviceId: String) {
        // 使用固定延迟和最大重试次数
        val maxRetryCount = 3

        // 直接使用当前初始化状态快速判断蓝牙是否可用
        if (!baseHelper.isInitialized()) {
            isConnecting = false
            connectionListener?.onConnectError(
                3, "蓝牙初始化失败，请检查蓝牙是否已开启"
            )
            return
        }

        if (!baseHelper.isBluetoothEnabled()) {
            isConnecting = false
            connectionListener?.onConnectError(
                3, "蓝牙未开启"
            )
            return
        }

        // 在蓝牙就绪后再异步连接，避免UI卡顿
        connectWhenReady(
            retryCountRef = Ref.IntRef(),
            deviceId = deviceId,
            maxRetryCount = maxRetryCount,
            delayMs = 300L
        )
    }

    /**
     * Polls readiness with a counter shared across reposts through the IntRef. It exits without
     * reporting once isConnecting has been cleared.
     */
    private fun connectWhenReady(
        retryCountRef: Ref.IntRef, deviceId: String, maxRetryCount: Int, delayMs: Long
    ) {
        if (!isConnecting) {
            return
        }
        // Example: with 3 tries and 300 ms, checks run at 0, 300 and 600 ms. If the third still
        // finds the adapter not ready, error 3 is reported.
        retryCountRef.element++
        if (baseHelper.isBluetoothReady()) {
            connectGatt(deviceId)
            return
        }
        if (retryCountRef.element < maxRetryCount) {
            retryConnectTask = Runnable {
                connectWhenReady(retryCountRef, deviceId, maxRetryCount, delayMs)
            }
            handler.postDelayed(retryConnectTask!!, delayMs)
        } else {
            isConnecting = false
            connectionListener?.onConnectError(
                3, "蓝牙未就绪，请检查蓝牙是否已开启"
            )
        }
    }

    /**
     * 连接到 GATT 服务器
     */
    @SuppressLint("MissingPermission")
    private fun connectGatt(deviceId: String) {
        // CONNECTING is reported a second time here, after the one sent by connect().
        connectionListener?.onConnectionStateChanged(ConnectionState.CONNECTING)
        val adapter: BluetoothAdapter? = baseHelper.getBluetoothAdapter()
        // getRemoteDevice throws IllegalArgumentException for a malformed address. A null adapter
        // leaves device and gatt null, and only the timeout then ends the attempt.
        device = adapter?.getRemoteDevice(deviceId)
        // 记录连接开始时间
        connectStartTime = System.currentTimeMillis()
        // 设置连接超时定时器
        connectTimeoutTask?.let {
            handler.removeCallbacks(it)
            connectTimeoutTask = null
        }
        connectTimeoutTask = Runnable { handleConnectTimeout() }
        handler.postDelayed(connectTimeoutTask!!, CONNECT_TIMEOUT_LIMIT_MS)
        // autoConnect false asks for a direct connection; the outcome arrives in
        // gattCallback.onConnectionStateChange.
        gatt = device?.connectGatt(context, false, gattCallback)
    }

    /**
     * 处理连接超时
     */
    @SuppressLint("MissingPermission")
    private fun handleConnectTimeout() {
        // Runs 30 s after each attempt unless a state callback removed it first; clearing
        // isConnecting stops any readiness loop.
        isConnecting = false
        resetState()

        // 通知连接超时
        connectionListener?.onConnectError(
            -3, "连接超时，请检查设备是否在附近并重试"
        )

        // 重置连接开始时间
        connectStartTime = 0
    }

    /**
     * 开启特征的本地通知并写入 CCCD 描述符
     */
    @SuppressLint("MissingPermission")
    private fun enableNotification(characteristic: BluetoothGattCharacteristic, useNotify: Boolean) {
        // Both steps are needed: local registration lets onCharacteristicChanged be delivered, and
        // the CCCD write asks the peer to send. With no client the local step is skipped and
        // writeDescriptor reports the error.
        val currentGatt = gatt
        if (currentGatt != null && !currentGatt.setCharacteristicNotification(characteristic, true)) {
            notifyListener?.onNotifyError(9, "无法启用本地通知")
            return
        }
        val descriptor = characteristic.getDescriptor(CccdUuidProvider.getCccdUuid())
        if (descriptor == null) {
            notifyListener?.onNotifyError(9, "未找到CCCD描述符")
            return
        }
        // Notification wins when both are supported, because enableNotify passes isNotifiable as
        // useNotify.
        val payload = if (useNotify) {
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        } else {
            BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        }
        writeDescriptor(descriptor, payload)
    }

    /**
     * 写入 GATT 描述符
     */
    @SuppressLint("MissingPermission")
    private fun writeDescriptor(bluetoothGattDescriptor: BluetoothGattDescriptor, value: ByteArray) {
        // API 33 and later use the value-taking writeDescriptor, older levels go through
        // writeDescriptorValue; completion comes back in onDescriptorWrite.
        val currentGatt = gatt
        if (currentGatt != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+ (API 33+)
                currentGatt.writeDescriptor(bluetoothGattDescriptor, value)
            } else {
                currentGatt.writeDescriptorValue(bluetoothGattDescriptor, value)
            }
        } else {
            run {
                notifyListener?.onNotifyError(
                    9, "找不到连接的设备"
                )
            }
        }
    }

    /**
     * 重置连接状态
     */
    private fun resetState(deviceAddress: String? = null) {
        // Any current GATT client is disconnected and closed before references and timers are
        // dropped.
        heartbeat.stop()
        // 已连接且不保留设备时，通知连接断开
        if (connected && connectedAddress != null && !keepDevice) {
            // DISCONNECTED is sent only when a link had been recorded and keepDevice is clear, so
            // reboot teardowns stay silent to the listener.
            connectionListener?.onConnectionStateChanged(ConnectionState.DISCONNECTED)
        }

        gatt?.disconnect()
        gatt?.close()
        gatt = null
        connected = false
        connectedAddress = null
        // Both retry counters restart, so the next attempt gets its full allowance.
        retryCount = 0
        serviceRetryCount = 0
        if (!keepDevice) {
            device = null
        }

        // 取消超时任务
        writeTimeoutTask?.also {
            handler.removeCallbacks(it)
            writeTimeoutTask = null
        }
        connectTimeoutTask?.also {
            handler.removeCallbacks(it)
            connectTimeoutTask = null
        }
        delayedConnectTask?.also {
            handler.removeCallbacks(it)
            delayedConnectTask = null
        }
        retryConnectTask?.also {
            handler.removeCallbacks(it)
            retryConnectTask = null
        }
        // Clearing isConnecting also halts a connectWhenReady loop whose task was already running.
        lastActivityTime = 0
        isConnecting = false
        writePending = false
        connectStartTime = 0
        lastWriteTime = 0L
        val addressToClean = deviceAddress ?: getConnectedDevice()?.address
        if (addressToClean != null) {
            // 移除连接监听器
            this@BleConnectionManager.connectionListener = null
        }

        // 移除RSSI回调
        this@BleConnectionManager.rssiCallback = null

    }

    /**
     * 检查RSSI超时并主动断开连接
     */
    private fun checkRssiTimeout() {
        // Rerun of the staleness test posted from onHeartbeat; with lastActivityTime at 0 the
        // elapsed time is 0, so no probe is made.
        if (connected && connectedAddress != null && gatt != null) {
            val now = System.currentTimeMillis()
            val elapsed = if (lastActivityTime > 0) now - lastActivityTime else 0L

            // 如果超过超时时间且RSSI请求失败，则主动断开连接
            if (elapsed > CONNECT_TIMEOUT_MS) {
                val gattRef = gatt
                if (gattRef == null || !gattRef.readRemoteRssi()) {
                    resetState()
                }
            }
        }
    }

    /**
     * 检查写入超时
     */
    private fun checkWriteTimeout() {
        // Fires WRITE_TIMEOUT_MS after a write unless onCharacteristicWrite cancelled it. The
        // error is reported whether the link is reset or only the pending flag is cleared.
        if (writePending) {
            val now = System.currentTimeMillis()
            // Activity time falls back to the write time, then to Long.MAX_VALUE when neither
            // stamp exists.
            val elapsedSinceLastActivity =
                if (lastActivityTime > 0) now - lastActivityTime else if (lastWriteTime > 0) now - lastWriteTime else Long.MAX_VALUE
            val elapsedSinceLastWrite = if (lastWriteTime > 0) now - lastWriteTime else 0L

            // 立即断开连接的情况：
            // 1. gatt引用不存在（连接已彻底断开）
            // 2. 超过超时时间（连接可能已失效）
            // 3. 有写入记录且无活动时间超过写入超时
            // 4. 尚无活动记录且写入已超时
            val connectionBroken =
                gatt == null || elapsedSinceLastActivity > CONNECT_TIMEOUT_MS || (lastWriteTime > 0 && elapsedSinceLastActivity > WRITE_TIMEOUT_MS) || (lastActivityTime == 0L && lastWriteTime > 0 && elapsedSinceLastWrite > WRITE_TIMEOUT_MS) || (lastWriteTime > 0 && elapsedSinceLastWrite > WRITE_TIMEOUT_MS && elapsedSinceLastActivity > WRITE_TIMEOUT_MS)

            // Example: a write at t whose last RSSI success was 3 s before it, checked at t+5 s: 8
            // s of inactivity exceeds 5 s with a write recorded, so the link is reset.
            if (connectionBroken) {
                resetState()
            } else {
                // 连接可能还在，只清理写入等待标志
                writePending = false
                lastWriteTime = 0L
            }
            writeCallback?.onWriteError(
                9, "写入超时，连接可能已断开，请重新连接"
            )
        }
    }

    /**
     * 开启订阅或通知，设置监听特征值变化的通知
     */
    fun enableNotify(deviceAddress: String, serviceUuid: String, characteristicUuid: String) {
        // 确保已连接到指定设备
        if (!isConnectedTo(deviceAddress)) {
            // isConnectedTo may itself reset the link when a liveness probe cannot be issued.
            notifyListener?.onNotifyError(5, "未找到指定的蓝牙设备")
            return
        }

        // UUID.fromString throws IllegalArgumentException for a malformed string.
        val service = gatt?.getService(UUID.fromString(serviceUuid))
        if (service == null) {
            notifyListener?.onNotifyError(9, "未找到服务: $serviceUuid")
            return
        }

        val characteristic = service.getCharacteristic(UUID.fromString(characteristicUuid))
        if (characteristic == null) {
            notifyListener?.onNotifyError(
                9, "未找到特征: $characteristicUuid"
            )
            return
        }

        // A characteristic offering neither property is rejected before any CCCD write.
        if (!characteristic.isNotifiable && !characteristic.isIndicatable) {
            notifyListener?.onNotifyError(9, "特征不支持通知或指示")
            return
        }

        // 开启通知
        val notifyMode = characteristic.isNotifiable
        enableNotification(
            characteristic, notifyMode
        )
    }

    /**
     * 写入 GATT 特征
     */
    fun writeCharacteristic(
        deviceAddress: String, serviceUuid: String, characteristicUuid: String, payload: ByteArray
    ) {
        // 如果当前有写入请求未完成，清理它们
        if (writePending) {
            // A new write force-fails the previous pending one with error 9 first, so the caller
            // sees that error even if this write is then rejected.
            clearPendingWrites("有新的写入请求，清理之前的待处理请求", true)
        }

        // 如果app处于后台则拒绝写入
        if (!isAppInForeground()) {
            // Writes are refused in the background; this foreground check also sets
            // backgroundFlag.
            writeCallback?.onWriteError(9, "应用在后台，无法写入，请重新连接")
            return
        }

        // 确保已连接到指定设备
        if (!isConnectedTo(deviceAddress)) {
            // 立即断开连接
            if (gatt != null) {
                // When the address check fails but a client still exists, the client is torn down
                // so the next connect starts clean.
                resetState()
            }
            writeCallback?.onWriteError(5, "连接已断开，请重新连接")
            return
        }

        if (gatt == null) {
            resetState()
            writeCallback?.onWriteError(5, "蓝牙连接已断开，请重新连接")
            return
        }


        // 连接性检查：距上次活动过久则认为已断开
        if (this.lastActivityTime > 0) {

            // 检查是否连接已断开
            if (System.currentTimeMillis() - this.lastActivityTime > WRITE_ACTIVITY_TIMEOUT_MS) {
                // 连接已断开，主动重置状态
                resetState()
                // Example: a last RSSI success 6 s ago exceeds the 5 s write window, so the link
                // was reset above and error 5 is reported without writing.
                writeCallback?.onWriteError(
                    5, "连接可能已断开，请重新连接"
                )
                return
            }
        }

        val service = gatt?.getService(UUID.fromString(serviceUuid))
        if (service == null) {
            writeCallback?.onWriteError(9, "未找到服务: $serviceUuid")
            return
        }

        val characteristic = service.getCharacteristic(UUID.fromString(characteristicUuid))
        if (characteristic == null) {
            writeCallback?.onWriteError(9, "未找到特征: $characteristicUuid")
            return
        }

        if (!characteristic.isWritable && !characteristic.isWritableWithoutResponse) {
            writeCallback?.onWriteError(9, "特征不支持写入操作")
            return
        }

        // 选择写入类型
        val writeType = if (characteristic.isWritableWithoutResponse) {
            // No-response is chosen whenever the characteristic supports it, even when
            // acknowledged writes are also available.
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        } else {
            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        }

        // 立即发起写入
        // 取消之前的写入超时定时器
        writeTimeoutTask?.also {
            handler.removeCallbacks(it)
            writeTimeoutTask = null
        }
        // The pending state is stamped before the call; the timeout posted after it clears that
        // state if no write callback arrives.
        writePending = true // 设置写入等待标志
        lastWriteTime = System.currentTimeMillis()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the value-taking writeCharacteristic, older levels go through
            // writeCharacteristicWithType.
            gatt?.writeCharacteristic(characteristic, payload, writeType)
        } else {
            gatt?.also { currentGatt ->
                currentGatt.writeCharacteristicWithType(characteristic, payload, writeType)
            }
        }

        // 创建超时检测任务
        writeTimeoutTask = Runnable { checkWriteTimeout() }
        // onCharacteristicWrite removes this task when the write completes; otherwise
        // checkWriteTimeout runs after 5 s.
        handler.postDelayed(writeTimeoutTask!!, WRITE_TIMEOUT_MS)
    }

}
