/*
 * Sends a WeChat OAuth request with the scope snsapi_userinfo. authByWeChat uses the app's own app
 * id from resources, while the other entry point takes the id the caller passes.
 */
package com.callaria.superclass.common.account

import android.content.Context
import com.callaria.superclass.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Asks WeChat for an authorization code; the answer comes back to WXEntryActivity. */
object AuthManager {
    @JvmStatic
    fun authByWeChat(context: Context, state: String) =
        authByWeChatWithAppId(context, state, context.getString(R.string.wechat_app_id))

    /** The same request for the app id a web page names (binding WeChat from a page). */
    @JvmStatic
    fun authByWeChatWithAppId(context: Context, state: String, appId: String) {
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // state goes to WeChat and comes back unchanged, which lets the answer be matched to
            // its request.
            this.state = state
        })
    }
}
