package qqshare

import com.tencent.tauth.UiError

class QQShareHelper {

    /** The caller's callback for a QQ share's answer. */
    interface ShareCallback {
        fun onCancel()

        fun onComplete(response: Any)

        fun onError(error: UiError)

        fun onWarning(code: Int)
    }
}
