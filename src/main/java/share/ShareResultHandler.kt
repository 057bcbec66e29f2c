@file:JvmName("ShareResultHandler")

package share

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.tauth.Tencent

fun handleActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
    // The catch swallows the exception that getTencent throws before init, so the result is
    // ignored.
    try {
        if (TencentManager.getTencent() != null) {
            // A completed and a cancelled share both reach the SDK.
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                when (requestCode) {
                    // QQ share and Qzone share request codes
                    10103,
                    10104 -> Tencent.onActivityResultData(
                        requestCode, resultCode, data, ShareListener(context)
                    )
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
