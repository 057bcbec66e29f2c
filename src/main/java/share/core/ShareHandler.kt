package share.core

import android.content.Context
import com.callaria.superclass.common.share.manager.platform.model.ShareMessage
import qqshare.QQShareHelper
import share.qq.QqShareHandler

/** Shares a message on one platform; the listener hears the platform's answer. */
interface ShareHandler {

    fun share(context: Context, message: ShareMessage, listener: Listener?)

    /** The caller's callback: cancel, complete, error, warning. */
    interface Listener : QQShareHelper.ShareCallback

    companion object {
        const val QQ = "qq"
        const val QZONE = "qzone"

        /** The handler for a platform the share panel names (QQ, QZONE), or null. */
        @JvmStatic
        fun forPlatform(platform: String): ShareHandler? = when (platform) {
            QQ, QZONE -> QqShareHandler()
            else -> null
        }
    }
}
