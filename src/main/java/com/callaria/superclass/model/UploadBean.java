/*
 * The constructor sets url and duration, which stay public and mutable; nothing here checks their
 * values.
 */
package com.callaria.superclass.model;

/** A finished upload, sent to the page as JSON. */
public class UploadBean {
    public String url;
    public int duration;

    public UploadBean(String url, int duration) {
        this.url = url;
        this.duration = duration;
    }
}
