/*
 * Strips a URL's fragment; the Application argument is not used.
 */
package com.callaria.superclass.util;

import android.app.Application;

public final class UrlHelper {
    private UrlHelper() {
    }

    /** The page URL the container keys a page's data by: without its fragment (#...). */
    public static String buildPageUrl(String url, Application app) {
        // null passes through unchanged, as does a URL without '#'; "p?a=1#top" becomes "p?a=1".
        int hash = url == null ? -1 : url.indexOf('#');
        return hash < 0 ? url : url.substring(0, hash);
    }
}
