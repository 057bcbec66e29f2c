/*
 * Carries one URLSource answer: only code is set at construction, and host, url and netPoint stay
 * null until set. netPoint can be written but has no getter.
 */
package com.ixtavan.dov.media;

/** A play URL, or in code the reason there is none (0 means the URL is ready). */
public class URLInfo {
    public int code;
    public String host;
    public String url;
    public String netPoint;

    public URLInfo(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNetPoint(String netPoint) {
        this.netPoint = netPoint;
    }
}
