package com.callaria.superclass.common.util;

/** Prepares a URL for scheme navigation. */
public final class SchemeUtil {
    private SchemeUtil() {
    }

    /** The URL as navigation takes it: trimmed of surrounding spaces. */
    public static String resolveUrl(String url, boolean prepayCheck) {
        return url == null ? null : url.trim();
    }
}
