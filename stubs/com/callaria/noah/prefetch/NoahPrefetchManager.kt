// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// the data the container prefetched for a page before it opened, kept per page URL and data API.
package com.callaria.noah.prefetch

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object NoahPrefetchManager {
    private val store = ConcurrentHashMap<String, JSONObject>()

    /** Keeps one prefetched answer, stamped with the time it arrived. */
    fun putPrefetchData(pageUrl: String, dataApi: String, response: String) {
        store["$pageUrl\n$dataApi"] = JSONObject()
            .put("timestamp", System.currentTimeMillis().toString())
            .put("response", response)
    }

    /** {timestamp, response} when the data was prefetched, else an empty object. */
    fun getPrefetchData(pageUrl: String, dataApi: String): JSONObject =
        store["$pageUrl\n$dataApi"]?.let { JSONObject(it.toString()) } ?: JSONObject()
}
