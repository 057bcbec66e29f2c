/*
 * Reads device identity values: the ANDROID_ID secure setting, turned into an empty string when
 * absent, and Build.MODEL exactly as the system reports it.
 */
package com.callaria.superclass.base.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getAndroidDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
