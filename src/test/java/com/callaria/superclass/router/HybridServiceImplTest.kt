/*
 * Runs a loopback HTTP server whose /page handler answers with a counter that grows on every
 * request, so each cached copy shows which request produced it. The server binds port 0 to get a
 * free port, and url reads that port back. The test preloads and refreshes the page through the
 * hybrid service, then polls the service's cache with awaitPage.
 */
package com.callaria.superclass.router

import com.alibaba.android.arouter.launcher.ARouter
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class HybridServiceImplTest {
    private lateinit var server: HttpServer
    /**
     * Counts requests to /page. The version number in each body is the count after that request,
     * starting at 1.
     */
    private val hits = AtomicInteger()
    private val service get() = ARouter.getInstance().build("/hybrid/hybrid_service").navigation() as IHybridService

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/page") { exchange ->
            val body = "<html>version ${hits.incrementAndGet()}</html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private val url get() = "http://127.0.0.1:${server.address.port}/page"

    private fun awaitPage(expected: String): String? {
        val end = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to five seconds, then returns whatever is cached. A timeout
        // therefore shows up as a failed assertEquals with the actual value, not as an exception.
        while (System.currentTimeMillis() < end && service.getCachedPage(url) != expected) Thread.sleep(20)
        return service.getCachedPage(url)
    }

    @Test
    fun preloadUrls_fetchesThePageOnce() {
        service.preloadUrls(arrayListOf(url))
        assertEquals("<html>version 1</html>", awaitPage("<html>version 1</html>"))
        service.preloadUrls(arrayListOf(url))
        service.updateCache(arrayListOf(url))
        assertEquals("<html>version 2</html>", awaitPage("<html>version 2</html>"))
        // Two hits in all: the second preload did not fetch again, and updateCache did.
        assertEquals(2, hits.get())
    }
}
