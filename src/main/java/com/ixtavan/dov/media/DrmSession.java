/*
 * Wraps MediaDrm results in the player's own types: KeyRequest reads a license request's payload
 * and default server URL once, at construction, and holds them in final fields.
 */
package com.ixtavan.dov.media;

import android.media.MediaDrm;

/** Holds what the DRM calls hand back. */
public class DrmSession {

    /** A license request: the opaque data to send and the license server URL. */
    public static class KeyRequest {
        public final byte[] data;
        public final String defaultUrl;

        public KeyRequest(MediaDrm.KeyRequest request) {
            data = request.getData();
            defaultUrl = request.getDefaultUrl();
        }
    }
}
