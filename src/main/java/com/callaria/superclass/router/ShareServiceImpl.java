/*
 * Routes IShareService share requests to Android's ACTION_SEND chooser, with QQ and QZone going
 * through ShareHandler instead. Every share-sheet path ends in send, which takes the MIME type
 * from MIME_TYPES, adds only the extras that are non-null and starts a chooser. shareFromActivity
 * and shareWithData parse JSON into shareLink and fall back to shareText. Plain file paths become
 * content URIs through FileUtils.uriForFile, while strings containing "://" are parsed as URIs
 * unchanged.
 */
package com.callaria.superclass.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.callaria.superclass.base.utils.FileUtils;
import com.callaria.superclass.base.utils.PackageUtils;
import com.callaria.superclass.common.share.manager.platform.model.ShareMessage;
import com.callaria.superclass.common.share.manager.platform.model.ShareWebPageObject;
import com.callaria.superclass.common.util.ShareType;
import com.callaria.superclass.router.service.IShareService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import share.core.ShareHandler;

/** Shares through Android's share sheet: text and links as text, images and files as a stream. */
@Route(path = "/study/share/service")
public class ShareServiceImpl implements IShareService {
    /**
     * send casts whatever this returns for a ShareType to String and uses it as the intent type.
     */
    private static final ShareTypeMapper MIME_TYPES = new ShareTypeMapper();

    /** The MIME type a share of this kind is sent as. */
    public static Object handleShareType(ShareType type) {
        // IMAGE and FILE get their own types; every other kind, LINK and TEXT included, gets
        // text/plain.
        switch (type) {
            case IMAGE:
                return "image/*";
            case FILE:
                return "*/*";
            default:
                return "text/plain";
        }
    }

    @Override
    public void init(Context context) {
    }

    private void send(Context context, ShareType type, String subject, String text, Uri stream) {
        Intent send = new Intent(Intent.ACTION_SEND).setType((String) MIME_TYPES.invoke(type));
        if (subject != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (text != null) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (stream != null) {
            send.putExtra(Intent.EXTRA_STREAM, stream).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent chooser = Intent.createChooser(send, subject);
        // Starting an activity from a context that isn't an Activity requires NEW_TASK; an
        // Activity context starts the chooser in its own task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static Uri toUri(Context context, String pathOrUrl) {
        return pathOrUrl.contains("://") ? Uri.parse(pathOrUrl) : FileUtils.uriForFile(context, new File(pathOrUrl));
    }

    @Override
    public void shareLink(Context context, String title, String content, String linkUrl, String imgUrl, String channelId) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{content, linkUrl}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        // The title becomes both the subject extra and the chooser title; a null title adds
        // neither.
        send(context, ShareType.LINK, title, text.toString(), null);
    }

    @Override
    public void shareImage(Context context, String fileName) {
        // Only the stream extra is set, with no subject or text.
        send(context, ShareType.IMAGE, null, null, toUri(context, fileName));
    }

    /** The share panel: the link goes to the share sheet; pasteShareUrl, when given, is put on the clipboard. */
    @Override
    public void shareWithOptions(Context context, String title, String content, String img, String url, String page,
                                 boolean against, String againstUrl, boolean block, String blockStatus, String pageFrom,
                                 String blacklistedPosterNumber, JSONObject poster, JSONObject flashLearnCard,
                                 boolean shareQQ, boolean shareQZone, String pasteShareUrl) {
        // The clipboard copy happens first, regardless of which share path follows.
        if (!TextUtils.isEmpty(pasteShareUrl)) {
            PackageUtils.copyToClipboard(context, pasteShareUrl);
        }
        // QQ and QZone are used only from an Activity context. QZone wins when both flags are set,
        // and the share sheet is skipped. From any other context the call falls through to the
        // share sheet.
        if ((shareQQ || shareQZone) && context instanceof Activity) {
            ShareHandler.forPlatform(shareQZone ? ShareHandler.QZONE : ShareHandler.QQ)
                    .share(context, new ShareMessage(title, content, new ShareWebPageObject(url, img)), null);
            return;
        }
        shareLink(context, title, content, url, img, pageFrom);
    }

    @Override
    public void shareText(Context context, String text) {
        send(context, ShareType.TEXT, null, text, null);
    }

    /** A share JSON (title, content, url, img) or a plain address. */
    @Override
    public void shareFromActivity(Activity activity, String shareUrl) {
        // Leading whitespace is ignored when checking for JSON. A null address goes to shareText,
        // which then sends no text extra.
        if (shareUrl != null && shareUrl.trim().startsWith("{")) {
            shareWithData(activity, shareUrl);
        } else {
            shareText(activity, shareUrl);
        }
    }

    @Override
    public void shareFile(Context context, String filePath) {
        // The file's name, for example "notes.pdf" for "/data/x/notes.pdf", becomes the subject
        // and the chooser title.
        send(context, ShareType.FILE, new File(filePath).getName(), null, toUri(context, filePath));
    }

    @Override
    public void shareWithData(Context context, String shareJson) {
        try {
            JSONObject data = new JSONObject(shareJson);
            // optString returns "" for a missing key, so JSON without a title still sets an empty
            // subject rather than none.
            shareLink(context, data.optString("title"), data.optString("content"), data.optString("url"),
                    data.optString("img"), data.optString("channel"));
        } catch (JSONException e) {
            // Text that starts with "{" but isn't valid JSON is shared as the raw string.
            shareText(context, shareJson);
        }
    }
}
