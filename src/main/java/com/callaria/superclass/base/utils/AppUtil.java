/*
 * Reads this app's own version name from the package manager. A missing name or a failed lookup
 * both give an empty string, so callers never get null.
 */
package com.callaria.superclass.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtil {
    private AppUtil() {
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
