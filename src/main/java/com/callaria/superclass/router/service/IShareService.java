/*
 * ARouter provider for sharing links, images, text, files, share JSON and a full options panel.
 * Implementers write only the abstract methods. share, showSharePanel and showNativeSharePop are
 * default adapters that forward to shareText, shareWithOptions and shareFromActivity, so a change
 * to any of those three changes the adapters too.
 */
package com.callaria.superclass.router.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

public interface IShareService extends IProvider {
    void shareLink(Context context, String title, String content, String linkUrl, String imgUrl, String channelId);

    void shareImage(Context context ,String fileName);

    /**
     * All arguments are positional, with many adjacent Strings and booleans, so swapping two of
     * the same type still compiles.
     */
    void shareWithOptions(Context context, String title, String content, String shareUrlType, String url, String previewPic,
                          boolean subShareType, String previewUrl, boolean shareType, String qqAppId, String weixinAppId,
                          String sinaAppId, JSONObject shareParams, JSONObject callbackParams, boolean isShowFullBtn, boolean isFullScreen,
                          String className);
    void shareText(Context context ,String fileName);

    void shareFromActivity(Activity previewPicActivity , String shareUrl);

    void shareFile(Context context ,String filePath);

    /** Shares a page's share JSON (title, content, url, img) as it comes (GtSharePlugin.openShareWithData). */
    void shareWithData(Context context, String shareJson);

    /** Called so by GtSharePlugin.openShare: the text share is shareText. */
    default void share(Context context, String text) { shareText(context, text); }

    /** Called so by GtSharePlugin with shareWithOptions' parameters. */
    default void showSharePanel(Activity activity, String title, String content, String img, String url, String page, boolean against, String againstUrl, boolean block, String blockStatus, String pageFrom, String blacklistedPosterNumber, JSONObject poster, JSONObject flashLearnCard, boolean shareQQ, boolean shareQZone, String pasteShareUrl) {
        // Forwards its arguments in order, with the Activity passed as the Context. So img fills
        // shareUrlType, page fills previewPic, against fills subShareType, blockStatus fills
        // qqAppId, poster fills shareParams, flashLearnCard fills callbackParams and pasteShareUrl
        // fills className.
        shareWithOptions(activity, title, content, img, url, page, against, againstUrl, block, blockStatus, pageFrom, blacklistedPosterNumber, poster, flashLearnCard, shareQQ, shareQZone, pasteShareUrl);
    }

    /**
     * Forwards the Activity and URL unchanged.
     */
    default void showNativeSharePop(Activity activity, String shareUrl) { shareFromActivity(activity, shareUrl); }
}
