/*
 * Adds query parameters through Android's Uri builder, which encodes each key and value.
 */
package com.callaria.superclass.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class UrlUtil {
    private UrlUtil() {
    }

    /** The URL with the parameters added to its query. */
    public static String appendQueryParams(String url, HashMap<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Each pair is encoded, so a value "a b" becomes a%20b. Parameters already in the URL
            // are kept, and the new ones follow them in map order.
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }
}
