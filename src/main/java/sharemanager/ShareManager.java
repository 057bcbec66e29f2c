/*
 * Sends a ShareMessage to WeChat through the WeChat SDK, to the scene fixed when the instance is
 * made. The two factories pick the scene. Each share call builds a new API object for the app id
 * from resources, registers it, wraps the message and sends the request.
 */
package sharemanager;

import com.callaria.superclass.base.runtime.Env;
import com.callaria.superclass.common.share.manager.platform.model.ShareMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares a message to WeChat through the WeChat SDK: to a chat (session) or to Moments (timeline). */
public class ShareManager {
    /**
     * One of the SDK's scene constants, set only through the two factories.
     */
    private final int scene;

    private ShareManager(int scene) {
        this.scene = scene;
    }

    public static ShareManager wechatSession() {
        return new ShareManager(SendMessageToWX.Req.WXSceneSession);
    }

    public static ShareManager wechatTimeline() {
        return new ShareManager(SendMessageToWX.Req.WXSceneTimeline);
    }

    /** The request handed to WeChat; false when WeChat refused it (not installed). */
    public boolean share(ShareMessage message) {
        String appId = Env.getApplicationContext().getString(com.callaria.superclass.R.string.wechat_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(Env.getApplicationContext(), appId, true);
        api.registerApp(appId);
        // The message's share object must be a WeChat media object, or this cast throws
        // ClassCastException.
        WXMediaMessage media = new WXMediaMessage((WXMediaMessage.IMediaObject) message.getShareObject());
        media.title = message.getTitle();
        media.description = message.getDescription();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix makes tags differ between calls in different milliseconds.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = media;
        req.scene = scene;
        return api.sendReq(req);
    }
}
