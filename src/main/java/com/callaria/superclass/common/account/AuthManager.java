package com.callaria.superclass.common.account;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Asks WeChat to authorise the app (the answer comes back to the app's WXEntryActivity). */
public final class AuthManager {
    private AuthManager() {
    }

    public static boolean authByWeChatWithAppId(Context context, String state, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        return api.sendReq(req);
    }
}
