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

@RunWith(RobolectricTestRunner::class)
class DiscoveryPreLoaderTest {
    companion object {
        /** Runs before the Application starts, so its start-time preload goes to the stand-in server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            DevServer.start()
        }
    }

    @Test
    fun applicationStart_preloadsTheDiscoveryPageIntoTheHybridService() {
        val url = DiscoveryPreLoader.buildDiscoveryUrl()
        assertTrue(url, url.startsWith(DevServer.start() + "blog?hideBackIcon=1&utm_source=app&utm_medium=discoverTab&source="))
        assertTrue(url, url.endsWith("&blog_category="))
        val service = ARouter.getInstance().build("/hybrid/hybrid_service").navigation() as IHybridService
        var page: String? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (page == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            page = service.getCachedPage(url)
        }
        assertNotNull("page not preloaded: $url", page)
        assertTrue(page, page!!.contains("\"page\":\"blog\""))
    }
}
