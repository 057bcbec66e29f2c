/*
 * Extension helpers for Android GATT objects: the is* properties each test one property bit
 * through hasProperty, and the two write helpers put a value on the characteristic or descriptor
 * before asking the BluetoothGatt to send it with the older write calls.
 */
package com.callaria.superclass.bluetooth

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

val BluetoothGattCharacteristic.isReadable: Boolean
    get() = hasProperty(BluetoothGattCharacteristic.PROPERTY_READ)

val BluetoothGattCharacteristic.isWritable: Boolean
    get() = hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE)

val BluetoothGattCharacteristic.isWritableWithoutResponse: Boolean
    get() = hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)

val BluetoothGattCharacteristic.isIndicatable: Boolean
    get() = hasProperty(BluetoothGattCharacteristic.PROPERTY_INDICATE)

val BluetoothGattCharacteristic.isNotifiable: Boolean
    get() = hasProperty(BluetoothGattCharacteristic.PROPERTY_NOTIFY)

/**
 * Infix and binds tighter than !=, so properties 0x0A with flag 0x08 masks to 0x08 (true), and
 * with flag 0x04 masks to 0 (false).
 */
fun BluetoothGattCharacteristic.hasProperty(property: Int): Boolean = properties and property != 0

@TargetApi(31)
@SuppressLint("MissingPermission")
fun BluetoothGatt.writeCharacteristicWithType(
    characteristic: BluetoothGattCharacteristic,
    value: ByteArray,
    writeType: Int,
): Unit {
    // Both fields are set before writing, since the older call sends whatever the characteristic
    // object holds; the write's Boolean result is not returned.
    characteristic.writeType = writeType
    characteristic.value = value
    @Suppress("DEPRECATION")
    writeCharacteristic(characteristic)
}

@TargetApi(31)
@SuppressLint("MissingPermission")
fun BluetoothGatt.writeDescriptorValue(
    descriptor: BluetoothGattDescriptor,
    value: ByteArray
): Boolean {
    @Suppress("DEPRECATION")
    descriptor.value = value
    // Returns whether the descriptor write was started.
    @Suppress("DEPRECATION")
    return writeDescriptor(descriptor)
}
