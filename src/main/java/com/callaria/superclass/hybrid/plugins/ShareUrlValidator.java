/*
 * Tells whether a string is null, empty or only whitespace.
 */
package com.callaria.superclass.hybrid.plugins;

final class ShareUrlValidator {
    private ShareUrlValidator() {
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
