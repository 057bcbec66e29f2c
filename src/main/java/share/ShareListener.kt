/*
 * Adapts the Tencent SDK's UI listener for share results: every SDK callback is first passed to
 * the base class, then forwarded to the optional ShareCallback, and cancel and complete also show
 * a toast. The toasts are built by private companion helpers that read the context held by the
 * listener.
 */
package share

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.callaria.superclass.share.R
import com.callaria.superclass.ui.toast.ToastManager
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.UiError
import qqshare.QQShareHelper.ShareCallback

class ShareListener (val context: Context, val listener: ShareCallback? = null) : DefaultUiListener() {

    override fun onCancel() {
        super.onCancel()
        listener?.onCancel()
        // Posting to the main looper keeps the toast on the UI thread, whichever thread the SDK
        // delivers the callback on.
        Handler(Looper.getMainLooper()).post { showCancelToast(this@ShareListener) }
    }

    override fun onComplete(response: Any) {
        super.onComplete(response)
        listener?.onComplete(response)
        Handler(Looper.getMainLooper()).post { showSuccessToast(this@ShareListener) }
    }

    /**
     * Errors and warnings reach only the callback; no toast is shown for them.
     */
    override fun onError(e: UiError) {
        super.onError(e)
        listener?.onError(e)
    }

    override fun onWarning(code: Int) {
        super.onWarning(code)
        listener?.onWarning(code)
    }

    companion object {

        fun showSuccessToast(listener: ShareListener) {
            toastSuccess(listener)
        }

        fun showCancelToast(listener: ShareListener) {
            toastCancel(listener)
        }

        private fun toastCancel(listener: ShareListener){
            ToastManager.e().r(listener.context, R.string.share_cancel, ToastManager.TOAST_TYPE.ERROR)
        }

        private fun toastSuccess(listener: ShareListener){
            ToastManager.e().r(listener.context, R.string.share_success, ToastManager.TOAST_TYPE.DONE)
        }
    }
}
