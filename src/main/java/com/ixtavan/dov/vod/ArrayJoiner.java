/*
 * Joins strings with a separator through TextUtils: join(",", {"a","b"}) gives "a,b", and a null
 * array gives an empty string.
 */
package com.ixtavan.dov.vod;

import android.text.TextUtils;

public class ArrayJoiner {
    public static String join(String sep, String[] items) {
        if (items == null) {
            return "";
        }
        return TextUtils.join(sep, items);
    }
}
