/*
 * Parcelable holder, so the login context can travel inside an Intent or a Bundle.
 */
package com.callaria.superclass.router.common

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** What opened the login page: its channel, the callback id to notify after sign-in, extras. */
class LoginIntentData(var channel: String?, var callbackId: String, var extra: Bundle?) : Parcelable {
    /**
     * Fields are written in this order, and createFromParcel must read them back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channel)
        dest.writeString(callbackId)
        dest.writeBundle(extra)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginIntentData> {
        /**
         * readBundle gets this class's loader so the classes inside extra can be unmarshalled. The
         * ?: "" keeps callbackId non-null should the parcel hold null there.
         */
        override fun createFromParcel(source: Parcel): LoginIntentData =
            LoginIntentData(source.readString(), source.readString() ?: "", source.readBundle(LoginIntentData::class.java.classLoader))

        override fun newArray(size: Int): Array<LoginIntentData?> = arrayOfNulls(size)
    }
}
