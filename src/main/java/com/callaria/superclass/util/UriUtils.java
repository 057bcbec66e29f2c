/*
 * Holds one static helper that builds a URL string by plain concatenation.
 */
package com.callaria.superclass.util;

import java.util.Map;

/** Address helpers. */
public final class UriUtils {
    private UriUtils() {
    }

    /** Appends each parameter as key=value, with "?" or "&" as the address needs; values are taken as already encoded. */
    public static String urlAddParams(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> e : params.entrySet()) {
            // The check runs on the growing builder, so only the first parameter can add '?'. For
            // example, "a" with {x=1, y=2} gives a?x=1&y=2, and "a?z=0" gives a?z=0&x=1&y=2. Order
            // follows the map's iteration.
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
