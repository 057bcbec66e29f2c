/*
 * openUrl hands a URL to whatever app handles ACTION_VIEW, using the current activity or, when
 * there is none, the application context. Customer service opens its page the same way with a
 * needLogin query, and dialPhone opens the dialer with the number filled in.
 */
package com.callaria.superclass.common.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.callaria.superclass.base.runtime.Env

/** Opens the app's outside targets: web pages, the dialer, customer service. */
object NavigationUtils {
    /** The customer-service web page. */
    const val CUSTOMER_SERVICE_URL = "https://www.app.example/customer-service"

    @JvmStatic
    fun openUrl(url: String) {
        // Blank and empty URLs are dropped without any message.
        if (url.isBlank()) return
        val context = Env.getCurrentActivity() ?: Env.getApplicationContext()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from the application context needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openCustomerService(activity: Activity, needLogin: Boolean) = openUrl(CUSTOMER_SERVICE_URL + "?needLogin=" + needLogin)

    @JvmStatic
    fun dialPhone(activity: Activity, phone: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
