/*
 * Shares a web page message to QQ Zone through the Tencent object supplied by TencentManager.
 * share turns the message into a Bundle with buildShareBundle. It then passes the Bundle together
 * with a ShareListener that wraps the caller's listener, and logs the attempt through Tracker.
 */
package share.qq

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.base.statistical.Tracker
import com.callaria.superclass.common.share.manager.platform.model.ShareMessage
import com.callaria.superclass.common.share.manager.platform.model.ShareWebPageObject
import share.ShareListener
import share.TencentManager
import share.core.ShareHandler

class QqShareHandler : ShareHandler {

    private fun buildShareBundle(message: ShareMessage): Bundle {
        val bundle = Bundle()
        bundle.putString("title", message.title)
        bundle.putString("summary", message.description)
        val shareObject = message.shareObject
        if (shareObject is ShareWebPageObject) {
            bundle.putInt("req_type", 1)
            bundle.putString("targetUrl", shareObject.webPageUrl)
            // The single thumb is wrapped in a one-element list.
            bundle.putStringArrayList("imageUrl", arrayListOf(shareObject.thumb))
        } else {
            // Any share object that is not a web page throws here, so share raises the exception
            // before it reaches its log line.
            throw RuntimeException("not support current share object type!")
        }
        return bundle
    }

    override fun share(context: Context, message: ShareMessage, listener: ShareHandler.Listener?) {
        // A context that is not an Activity skips sharing silently, and the tracker line still
        // runs.
        if (context is Activity) {
            val bundle = buildShareBundle(message)
            val tencent = TencentManager.getTencent()
            // If there is no Tencent instance, sharing is skipped and the listener is never
            // called.
            tencent?.shareToQzone(context, bundle, ShareListener(context, listener))
        }
        Tracker.d("log_tag_share", "QQShare -> currentPage : ${Env.getCurrentActivity()?.javaClass?.simpleName
                ?: ""}, share : title = ${message.title}, description = ${message.description}")
    }
}
