/*
 * Null-or-empty test; unlike ShareUrlValidator.isBlank, whitespace counts as content.
 */
package com.callaria.superclass.hybrid.plugins;

final class StringUtil {
    private StringUtil() {
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
