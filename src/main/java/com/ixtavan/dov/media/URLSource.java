/*
 * getNextUrl takes the error's code and detail and answers the following URL.
 */
package com.ixtavan.dov.media;

/** Gives the player its play URL, and the next one after an error. */
public interface URLSource {
    URLInfo getCurUrl();

    URLInfo getNextUrl(int errorCode, long errorDetail);
}
