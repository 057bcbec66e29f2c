/*
 * Dispatches a service action by type string: it opens customer service without login, confirms
 * before dialing the content as a number, or opens the given url.
 */
package com.callaria.superclass.account

import android.app.Activity
import com.callaria.superclass.common.util.DialogUtils
import com.callaria.superclass.common.util.NavigationUtils

const val CUSTOMER_SERVICE = "customerService"
const val CALL = "call"
const val WEB_VIEW = "webView"

fun RichTextHelper.handleServiceAction(
    content: String,
    type: String,
    activity: Activity,
    url: String = ""
) {
    // Unknown types do nothing; url is only read for WEB_VIEW.
    when (type) {
        CUSTOMER_SERVICE -> NavigationUtils.openCustomerService(activity, needLogin = false)
        CALL -> DialogUtils.showConfirmDialog(activity, pageId = "account_phone", positiveActionTask = { NavigationUtils.dialPhone(activity, content) })
        WEB_VIEW -> NavigationUtils.openUrl(url)
    }
}
