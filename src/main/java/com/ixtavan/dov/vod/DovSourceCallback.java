/*
 * The code values are those that ErrorCodes.describe turns into text.
 */
package com.ixtavan.dov.vod;

/** Receives the end of a host parse: 0 on success, else an error code. */
public interface DovSourceCallback {
    void onResult(UrlEntry url, int code);
}
