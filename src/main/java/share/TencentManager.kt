/*
 * Holds one process-wide Tencent SDK instance, built from the app's QQ app id. init must run
 * before getTencent, which throws IllegalStateException until then.
 */
package share

import android.content.Context
import com.callaria.superclass.base.IAppContext
import com.tencent.tauth.Tencent

object TencentManager {
    private var tencent: Tencent? = null
    private var initialized = false

    fun init(context: Context) {
        val qqId = IAppContext.get().getQQAppId()
        // An empty app id leaves the manager uninitialized, so getTencent then throws instead of
        // returning null.
        if (qqId.isNotEmpty()) {
            tencent = Tencent.createInstance(qqId, context.applicationContext, context.packageName).also {
                Tencent.setIsPermissionGranted(true)
            }
            initialized = true
        }
    }

    fun getTencent(): Tencent? {
        check(initialized) { "TencentManager is not initialized. Call init(context) first." }

        return tencent
    }
}
