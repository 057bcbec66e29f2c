/*
 * Checks that starting the application preloads the discovery and pass-exam pages into the hybrid
 * service's page cache. DevServer is started in @BeforeClass, before Robolectric starts the
 * Application, and the preload addresses are built from it. The test rebuilds the discovery URL,
 * checks its query, and then polls the cache for both pages.
 */
package discovery.preload

import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.devserver.DevServer
import com.callaria.superclass.router.IHybridService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The preloaders' addresses are fixed when their objects first load (at the first app start), so
 * this class runs in a sandbox of its own (its own Config) where the server is up before that.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["discovery.preload"])
class DiscoveryPreLoaderTest {
    companion object {
        /** Runs before the Application starts, so its start-time preloads go to the stand-in server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            DevServer.start()
        }
    }

    @Test
    fun applicationStart_preloadsTheDiscoveryAndPassExamPagesIntoTheHybridService() {
        val url = DiscoveryPreLoader.buildDiscoveryUrl()
        // The prefix is built from what DevServer.start() returns, so a second call must give the
        // same base address as the first.
        assertTrue(url, url.startsWith(DevServer.start() + "blog?hideBackIcon=1&utm_source=app&utm_medium=discoverTab&source="))
        // The category parameter comes last and is empty.
        assertTrue(url, url.endsWith("&blog_category="))
        assertTrue(cachedPage(url), cachedPage(url).contains("\"page\":\"blog\""))
        val passExam = PassExamPreLoader.getPassExamUrl()
        assertTrue(cachedPage(passExam), cachedPage(passExam).contains("\"firstCategoryIds\":[\"56\",\"58\"]"))
    }

    private fun cachedPage(url: String): String {
        val service = ARouter.getInstance().build("/hybrid/hybrid_service").navigation() as IHybridService
        var page: String? = null
        // Polls every 50 ms for up to 10 s, because the pages arrive after start-up has returned.
        val deadline = System.currentTimeMillis() + 10_000
        while (page == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            page = service.getCachedPage(url)
        }
        // A page still missing at the deadline fails the test with its URL in the message.
        assertNotNull("page not preloaded: $url", page)
        return page!!
    }
}
