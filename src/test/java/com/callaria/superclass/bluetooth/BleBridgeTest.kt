/*
 * Drives the BleBridge object through Robolectric's Bluetooth, permission, activity-manager and
 * connectivity shadows, simulating one reader device. Every bridge answer is a JSON string with a
 * code field, delivered to a ResultCallback that Results records in order. setUp resets the
 * bridge's initialized flag and callbacks and switches the adapter on. connected() brings up a
 * GATT link with one service and one characteristic for the tests that need a connection. Timeouts
 * and the heartbeat are driven by advancing the main looper's fake clock with idle.
 */
package com.callaria.superclass.bluetooth

import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration
import java.util.UUID

/** The bridge against Robolectric's Bluetooth shadows playing one reader device. */
@RunWith(RobolectricTestRunner::class)
class BleBridgeTest {
    /**
     * The simulated reader's address. The UUIDs name the single service and characteristic it
     * exposes.
     */
    private val address = "00:11:22:33:AA:BB"
    private val svc = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    private val chr = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    private lateinit var app: Application
    private lateinit var adapter: BluetoothAdapter
    /**
     * Assigned in connected(), so only tests that call it may use this field.
     */
    private lateinit var characteristic: BluetoothGattCharacteristic

    /**
     * Records every answer in arrival order. last throws NoSuchElementException when nothing
     * arrived, so a missing answer fails the test that reads it.
     */
    private class Results : ResultCallback {
        val all = mutableListOf<String>()
        override fun onResult(data: String) { all += data }
        val last get() = all.last()
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // BleBridge is a process-wide object: start each test from an uninitialised bridge.
        BleBridge::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(BleBridge, false)
        // Drops callbacks registered by earlier tests, for example a state callback, that would
        // otherwise receive this test's events.
        BleBridge.clearCallbacks()
        adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
    }

    /**
     * idleFor advances the fake clock and runs everything due within ms; idle(0) runs only work
     * that is already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Grants exactly the helper's required list, which enableAsksForPermissions expects to be
     * requested when nothing is granted.
     */
    private fun grantBle() = shadowOf(app).grantPermissions(*BluetoothBaseHelper(app).getRequiredPermissions())

    /** Initialises, connects and lets the device answer: link up, MTU, service discovery. */
    private fun connected(): BluetoothGatt {
        grantBle()
        BleBridge.initialize(app)
        val device = adapter.getRemoteDevice(address)
        characteristic = BluetoothGattCharacteristic(chr, PROPERTY_NOTIFY or PROPERTY_WRITE or PROPERTY_READ, 0)
        // The CCCD descriptor is what enableNotify writes ENABLE_NOTIFICATION_VALUE to.
        characteristic.addDescriptor(BluetoothGattDescriptor(CccdUuidProvider.getCccdUuid(), 0))
        val service = BluetoothGattService(svc, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(characteristic)
        // The interceptor runs when the bridge opens the GATT connection. It gives that connection
        // the service, notification permission and the RSSI of -60 that readRssi expects.
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(service)
            shadowOf(gatt).allowCharacteristicNotification(characteristic)
            shadowOf(gatt).setRssi(-60)
        }
        val results = Results()
        BleBridge.connect(address, results)
        idle(1500)
        // The last GATT opened for the device is the bridge's connection.
        val gatt = shadowOf(device).bluetoothGatts.last()
        shadowOf(gatt).notifyConnection(address)
        idle(300)
        // The connect callback gets {"code":0} only after the link and the steps the 300 ms idle
        // runs.
        assertEquals("""{"code":0}""", results.last)
        return gatt
    }

    @Test
    fun initializeWiresTheBridge() {
        val results = Results()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BleBridge.enableBluetooth(activity, results)
        // Before initialize, enableBluetooth answers code -1. After permissions are granted and
        // initialize runs, the same call answers code 0.
        assertEquals("""{"code":-1,"msg":"初始化失败"}""", results.last)
        grantBle()
        BleBridge.initialize(app)
        BleBridge.enableBluetooth(activity, results)
        assertEquals("""{"code":0,"data":"蓝牙初始化成功"}""", results.last)
    }

    @Test
    fun enableAsksForPermissions() {
        // No permissions are granted here, so enableBluetooth must request them from the activity.
        BleBridge.initialize(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = Results()
        BleBridge.enableBluetooth(activity, results)
        idle(0)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(BluetoothBaseHelper(app).getRequiredPermissions().toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Stands in for the system's answer by calling the activity's result method directly, with
        // every permission granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle(0)
        assertEquals("""{"code":0,"data":"授权请求已同意"}""", results.last)
    }

    @Test
    fun bluetoothOffIsCode3() {
        grantBle()
        BleBridge.initialize(app)
        // The adapter is turned off after a successful initialize. Both enableBluetooth and
        // connect then answer code 3, each with its own message.
        shadowOf(adapter).setEnabled(false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = Results()
        BleBridge.enableBluetooth(activity, results)
        assertEquals("""{"code":3,"msg":"开启蓝牙失败"}""", results.last)
        BleBridge.connect(address, results)
        assertEquals("""{"code":3,"msg":"蓝牙未开启"}""", results.last)
    }

    @Test
    fun scanWithFilters() {
        grantBle()
        BleBridge.initialize(app)
        val leScanner = adapter.bluetoothLeScanner
        fun advert(addr: String, name: String, rssi: Int): ScanResult {
            // Builds a single advertising structure of [length, type 0x09 (complete local name),
            // name bytes], where the length counts the type byte. "Reader-A" has 8 characters, so
            // the length byte is 9.
            val bytes = byteArrayOf((name.length + 1).toByte(), 0x09) + name.toByteArray()
            return ScanResult(adapter.getRemoteDevice(addr), ScanRecord.parseFromBytes(bytes), rssi, 0L)
        }
        shadowOf(leScanner).addScanResult(advert("00:11:22:33:44:01", "Reader-A", -50))
        shadowOf(leScanner).addScanResult(advert("00:11:22:33:44:02", "Speaker", -70))
        val results = Results()
        // Both adverts are seen, but only the name in the filter list reaches the answer, a JSON
        // array of name, address and RSSI. It arrives without idling.
        BleBridge.startScan(10000, listOf("Reader-A"), results)
        assertEquals("""[{"name":"Reader-A","address":"00:11:22:33:44:01","rssi":-50}]""", results.last)
        val stop = Results()
        BleBridge.stopScan(stop)
        assertEquals("""{"code":0,"data":""}""", stop.last)
        // After stopScan, the scanner shadow reports no active scans.
        assertEquals(0, shadowOf(leScanner).activeScans.size)
    }

    @Test
    fun connectRequestsMtuAndDiscoversServices() {
        val gatt = connected()
        assertEquals(listOf(svc), gatt.services.map { it.uuid })
    }

    @Test
    fun isConnectedReportsTheLink() {
        connected()
        assertEquals("""{"code":0,"data":"{\"connected\":true}"}""", BleBridge.isConnected(address))
        // Connection state is per address, so an unknown address reports false while the reader is
        // connected.
        assertEquals("""{"code":0,"data":"{\"connected\":false}"}""", BleBridge.isConnected("00:11:22:33:44:55"))
    }

    @Test
    fun readRssi() {
        connected()
        val results = Results()
        BleBridge.readRssi(address, results)
        assertEquals("""{"code":0,"data":"rssi: -60"}""", results.last)
    }

    @Test
    fun notifyDeliversBase64() {
        val gatt = connected()
        val results = Results()
        BleBridge.enableNotify(address, svc.toString(), chr.toString(), results)
        assertEquals("""{"code":0,"data":"成功开启通知"}""", results.last)
        // Enabling notification writes ENABLE_NOTIFICATION_VALUE to the descriptor, which is the
        // latest write the GATT shadow saw.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).latestWrittenBytes)
        val data = byteArrayOf(1, 2, 3)
        characteristic.value = data
        // Calling the GATT callback directly plays a device notification. Bytes 1, 2, 3 are
        // delivered Base64-encoded as "AQID".
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, data)
        assertEquals("""{"code":0,"data":"AQID"}""", results.last)
    }

    @Test
    fun notifyOnMissingCharacteristicIsCode9() {
        connected()
        val results = Results()
        val missing = "0000fff9-0000-1000-8000-00805f9b34fb"
        BleBridge.enableNotify(address, svc.toString(), missing, results)
        // An unknown characteristic UUID answers code 9 with the UUID in the message.
        assertEquals("""{"code":9,"msg":"未找到特征: $missing"}""", results.last)
    }

    @Test
    fun writeCharacteristic() {
        val gatt = connected()
        val results = Results()
        val payload = BleBridge.decodeBase64Bytes("WzEsIDB4MkEsICczJ10=") // "[1, 0x2A, '3']"
        BleBridge.writeCharacteristic(address, svc.toString(), chr.toString(), payload, results)
        assertEquals("""{"code":0,"data":""}""", results.last)
        // decodeBase64Bytes turned the decoded list into bytes element by element: 1 stays 1, 0x2A
        // becomes 42, and '3' becomes 3.
        assertArrayEquals(byteArrayOf(1, 42, 3), shadowOf(gatt).latestWrittenBytes)
    }

    @Test
    fun writeRefusedInBackground() {
        connected()
        // A process list holding only this app at IMPORTANCE_CACHED makes the bridge treat itself
        // as in the background, so the write is refused with code 9.
        val info = ActivityManager.RunningAppProcessInfo(app.packageName, 1, null)
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))
        val results = Results()
        BleBridge.writeCharacteristic(address, svc.toString(), chr.toString(), byteArrayOf(1), results)
        assertEquals("""{"code":9,"msg":"应用在后台，无法写入，请重新连接"}""", results.last)
    }

    @Test
    fun writeTimesOutWithoutAnswer() {
        val gatt = connected()
        shadowOf(gatt).setWriteCharacteristicResult(201) // accepted by nobody: the device never answers
        val results = Results()
        BleBridge.writeCharacteristic(address, svc.toString(), chr.toString(), byteArrayOf(1), results)
        // The bridge's write timeout fires within 5000 ms of fake time.
        idle(5000)
        assertEquals("""{"code":9,"msg":"写入超时，连接可能已断开，请重新连接"}""", results.last)
    }

    @Test
    fun writeFailedIsCode9() {
        val gatt = connected()
        shadowOf(gatt).setWriteCharacteristicResult(201)
        val results = Results()
        BleBridge.writeCharacteristic(address, svc.toString(), chr.toString(), byteArrayOf(1), results)
        // BluetoothGatt.GATT_FAILURE is 257, and the bridge puts that status number in its code-9
        // message.
        shadowOf(gatt).gattCallback.onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_FAILURE)
        assertEquals("""{"code":9,"msg":"写入失败，错误码: 257"}""", results.last)
    }

    @Test
    fun disconnect() {
        connected()
        val state = Results()
        // The state callback is a separate stream from per-call results. A disconnect answers the
        // caller once with code 0 and the state stream once with code 11.
        BleBridge.setStateCallback(state)
        val results = Results()
        BleBridge.disconnect(results)
        assertEquals(listOf("""{"code":0}"""), results.all)
        assertEquals(listOf("""{"code":11,"msg":"蓝牙连接已断开"}"""), state.all)
        assertEquals("""{"code":0,"data":"{\"connected\":false}"}""", BleBridge.isConnected(address))
    }

    @Test
    fun silentDeviceIsReportedRebooted() {
        val gatt = connected()
        val state = Results()
        BleBridge.setStateCallback(state)
        shadowOf(gatt).setGattCallback(null) // the device stops answering the heartbeat's RSSI reads
        // 12000 ms of fake time lets the heartbeat's unanswered reads run until the bridge reports
        // code 12 once and marks the link down.
        idle(12000)
        assertEquals(listOf("""{"code":12,"msg":"设备已重启，请手动点击连接按钮重新连接"}"""), state.all)
        assertEquals("""{"code":0,"data":"{\"connected\":false}"}""", BleBridge.isConnected(address))
    }

    @Test
    fun wifiNetworkRequest() {
        BleBridge.initialize(app)
        val results = Results()
        // A second request replaces the first one's network callback.
        BleBridge.configureWifi("Office", "other-pass", "WPA2", Results())
        BleBridge.configureWifi("\"Home\"", "secret-pass", "WPA2", results)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(7)
        // single() fails unless exactly one network callback is registered. onAvailable for
        // network 7 must bind the process to that network and answer code 0.
        shadowOf(cm).networkCallbacks.single().onAvailable(network)
        assertEquals("""{"code":0}""", results.last)
        assertEquals(network, cm.boundNetworkForProcess)
    }

    @Test
    fun wifiWepOrBadPassphraseIsRefused() {
        BleBridge.initialize(app)
        val results = Results()
        // WEP is refused with code -1 before any network request is made.
        BleBridge.configureWifi("Home", "12345", "WEP", results)
        assertEquals("""{"code":-1,"msg":"Wifi连接失败"}""", results.last)
        // A passphrase the network builder refuses (not ASCII) is an error, not a crash.
        BleBridge.configureWifi("Home", "密码密码1234", "WPA2", results)
        assertEquals("""{"code":-1,"msg":"尝试连接失败"}""", results.last)
    }
}
