/*
 * Builds a release-type WeChat mini program launch request and logs an "open_mini_program" tracker
 * event with the caller's source and extra. It then sends the request through the app's own WeChat
 * app id.
 */
package com.callaria.superclass.common.followwechat

import android.content.Context
import android.net.Uri
import com.callaria.superclass.base.statistical.Tracker
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Opens WeChat mini program [id] at [path] with [params] appended to the path's query. Returns
 * whether WeChat took the request.
 */
fun openMiniProgram(
    context: Context, path: String?, id: String, params: Map<*, *>?, needConfirm: Boolean,
    source: String, extra: String
): Boolean {
    val builder = Uri.parse(path.orEmpty()).buildUpon()
    // Parameters keep any existing query and are URL-encoded: "pages/a?x=1" with {y: 2} becomes
    // "pages/a?x=1&y=2", and a null value becomes "null".
    params?.forEach { (k, v) -> builder.appendQueryParameter(k.toString(), v.toString()) }
    val req = WXLaunchMiniProgram.Req()
    req.userName = id
    req.path = builder.build().toString()
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    // The event is tracked before sending, so it is logged even when sendReq returns false.
    Tracker.event("open_mini_program").withString("id", id).withBoolean("needConfirm", needConfirm)
        .withString("source", source).withString("extra", extra).track()
    val appId = context.getString(com.callaria.superclass.R.string.wechat_app_id)
    return WXAPIFactory.createWXAPI(context, appId, true).sendReq(req)
}
