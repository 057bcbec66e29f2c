/*
 * A checked exception, so callers must catch or declare it; it carries only a detail message.
 */
package com.ixtavan.dov.media;

/** Base of the player's DRM exceptions. */
public class MediaDrmException extends Exception {
    public MediaDrmException(String detailMessage) {
        super(detailMessage);
    }
}
