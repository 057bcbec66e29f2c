/*
 * Wraps WeChat Open SDK objects in a ShareMessage, whose shareObject is what ShareManager sends.
 * The mini-program message always targets the release build of the program named by userName. The
 * image message carries no title or description.
 */
package com.callaria.superclass.common.share.manager.platform.wechat;

import android.graphics.Bitmap;

import com.callaria.superclass.common.share.manager.platform.model.ShareMessage;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

/** Builds WeChat share messages. */
public class WechatMessageBuilder {

    public ShareMessage buildMiniProgramMessage(String title, String description, String webpageUrl,
                                                String hdImageUrl, String userName, String path,
                                                boolean withShareTicket) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = webpageUrl;
        object.userName = userName;
        object.path = path;
        object.withShareTicket = withShareTicket;
        // The type is always release; no parameter selects another build type.
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        return new ShareMessage(title, description, object);
    }

    /** An image message from the bitmap, or from the image file at path when there is no bitmap. */
    public ShareMessage buildImageMessage(Bitmap bitmap, String path) {
        // With a bitmap, the SDK object is built from it and path is ignored. ImageActions always
        // passes a bitmap with a null path.
        WXImageObject object = bitmap != null ? new WXImageObject(bitmap) : new WXImageObject();
        if (bitmap == null) {
            object.setImagePath(path);
        }
        return new ShareMessage(null, null, object);
    }
}
