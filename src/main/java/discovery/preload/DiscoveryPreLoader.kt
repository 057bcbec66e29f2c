/*
 * Builds the discovery page URL with the user's subjects added as a query parameter and hands that
 * URL to the hybrid service for preloading. buildDiscoveryUrl starts from
 * DiscoveryUrls.getDiscoveryUrl and then adds blog_category through UriUtils.urlAddParams.
 * preLoadDiscovery wraps that one URL in a list.
 */
package discovery.preload

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.valdenix.subject.SubjectInterestedManager
import com.callaria.superclass.base.logger.MyLogger
import com.callaria.superclass.router.IHybridService
import com.callaria.superclass.util.UriUtils
import java.net.URLEncoder

object DiscoveryPreLoader {
    private const val TAG = "DiscoveryPreLoader"

    fun buildDiscoveryUrl(): String {
        // 基础 URL
        var resultUrl = DiscoveryUrls.getDiscoveryUrl()

        // 处理 subjects 参数
        val subjects = SubjectInterestedManager.getUserSubjects()
        // Each subject is turned into an Int, and the values are joined with commas and
        // URL-encoded, so subjects 3 and 7 give "3,7", encoded as "3%2C7".
        val encodeSubject = URLEncoder.encode(subjects.joinToString(",") { it.toInt().toString() }, "UTF-8")

        val params = HashMap<String, String>()
        params["blog_category"] = encodeSubject

        // 构建新的 URL
        resultUrl = UriUtils.urlAddParams(resultUrl, params)

        MyLogger.d(TAG, "DiscoveryUrl: subjects=$encodeSubject, url=$resultUrl")
        return resultUrl
    }

    fun preLoadDiscovery(context: Context) {
        val urls = ArrayList<String>()
        urls.add(buildDiscoveryUrl())
        // When navigation returns null, the nullable cast gives null and preloading is skipped,
        // but the log line below still runs.
        val service = ARouter.getInstance()
            .build("/hybrid/hybrid_service")
            .navigation(context) as IHybridService?
        service?.preloadUrls(urls)
        MyLogger.d(TAG, "preLoadDiscoverySSR: $urls")
    }
}
