/*
 * A plain holder filled field by field; the constructor sets only url, and the other fields start
 * null.
 */
package com.callaria.superclass.common.share.bean;

/** A web page to share: image, text, title and link. */
public class ShareInfoModel {
    public String img;
    public String content;
    public String title;
    public String url;

    public ShareInfoModel(String url) {
        this.url = url;
    }
}
