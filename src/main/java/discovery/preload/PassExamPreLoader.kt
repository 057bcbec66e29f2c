/*
 * Holds a fixed pass-exam page URL built on AppConfig.baseUrl. It asks the hybrid service, found
 * through its ARouter route, to preload that URL.
 */
package discovery.preload

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.base.logger.MyLogger
import com.callaria.superclass.router.IHybridService
import config.AppConfig

object PassExamPreLoader {
    private const val TAG = "PassExamPreLoader"
    private val passExamUrl = "${AppConfig.baseUrl}exam-training/pass-exam?firstCategoryIdList=56,58&showStatusBar=0&showNavigationBar=0&noah=1&hy_offline=1"

    fun getPassExamUrl(): String {
        return passExamUrl
    }

    fun preLoadPassExam(context: Context) {
        val urls = ArrayList<String>()
        urls.add(getPassExamUrl())
        // When navigation finds nothing, the cast gives null and preloading is skipped, while the
        // log still runs.
        val service = ARouter.getInstance()
            .build("/hybrid/hybrid_service")
            .navigation(context) as IHybridService?
        service?.preloadUrls(urls)
        MyLogger.d(TAG, "preLoadPassExamSSR: $urls")
    }
}
