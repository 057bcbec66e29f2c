/*
 * Holds a web path constant; the private constructor prevents instances.
 */
package com.callaria.superclass.hybrid.util;

public final class UrlConstants {
    /** Path part of the course comment web page. */
    public static final String COMMENT_URL = "/course/comment";

    private UrlConstants() {
    }
}
