/*
 * refreshUrl takes the source's key; a nonzero return means no refresh started.
 */
package com.ixtavan.dov.vod;

/** Asked for fresh URLs (e.g. after a 403 with an identity sign); 0 when a refresh started. */
public interface UrlRefresher {
    int refreshUrl(long sourceKey);
}
