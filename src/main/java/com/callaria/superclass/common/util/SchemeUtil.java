/*
 * Trims the address and, when asked, appends prepayCheck=1 through Uri.Builder, which adds "?" or
 * "&" as needed: "a?x=1" becomes "a?x=1&prepayCheck=1".
 */
package com.callaria.superclass.common.util;

import android.net.Uri;

/** Prepares an address for IntentService.navigateScheme. */
public final class SchemeUtil {
    private SchemeUtil() {
    }

    /** The address trimmed; with prepayCheckFlag it asks the target to check prepayment (prepayCheck=1). */
    public static String resolveUrl(String url, boolean prepayCheckFlag) {
        // A null url throws NullPointerException here.
        String resolved = url.trim();
        if (prepayCheckFlag) {
            resolved = Uri.parse(resolved).buildUpon().appendQueryParameter("prepayCheck", "1").build().toString();
        }
        return resolved;
    }
}
