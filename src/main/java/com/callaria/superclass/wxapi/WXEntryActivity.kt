/*
 * Each launch or new intent is handed to the WeChat SDK, which calls back onReq or onResp on this
 * activity. The activity finishes after each callback and also when the SDK does not accept the
 * intent.
 */
package com.callaria.superclass.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.callaria.superclass.R
import com.callaria.superclass.common.LoginStateHolder
import com.callaria.superclass.common.account.BindWeChatEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * Where WeChat answers the app's requests (WeChat starts <app package>.wxapi.WXEntryActivity).
 * An authorization answer ends the authorization in progress and goes out as BindWeChatEvent (the
 * state sent, granted or not, the code).
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest WeChat answer before it is handled.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val appId = getString(R.string.wechat_app_id)
        // The API object is created for each intent with the app id from resources; the true
        // argument asks the SDK to check the app signature.
        if (!WXAPIFactory.createWXAPI(this, appId, true).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        // Requests from WeChat are not handled; the activity just closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only authorization answers are acted on; any other answer just closes the activity.
        if (resp is SendAuth.Resp) {
            // The WeChat authorization is over (LoginInfoHelper.isWechatAuthorizing).
            LoginStateHolder.getInstance().setLoginType(0)
            // Success means errCode ERR_OK, and a null code becomes an empty string, so receivers
            // always get a non-null code.
            EventBus.getDefault().post(BindWeChatEvent(resp.state, resp.errCode == BaseResp.ErrCode.ERR_OK, resp.code ?: ""))
        }
        finish()
    }
}
