/*
 * Top-level function that Java callers such as HybridUtils reach as HybridHelperKt.openScheme. A
 * null json or an empty scheme skips navigation.
 */
package com.callaria.superclass.hybrid.util

import android.content.Context
import com.callaria.superclass.router.Router
import org.json.JSONObject

/** Opens the page's {"scheme": url} through the router; a call without a scheme does nothing. */
fun openScheme(json: JSONObject?, context: Context) {
    val scheme = json?.optString("scheme").orEmpty()
    if (scheme.isNotEmpty()) {
        Router.navigate(context, scheme)
    }
}
