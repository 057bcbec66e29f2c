/*
 * Supplies the discovery page URL and a channel check. getDiscoveryUrl picks the debug or release
 * base by Env.isDebug and appends source and p_client read from IAppContext. isChannelAllowed
 * rejects any channel that starts with a listed prefix.
 */
package discovery.preload

import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.runtime.Env
import config.AppConfig

object DiscoveryUrls {
    const val urlKey = "url"
    private val debugUrl = "${AppConfig.baseUrl}blog?hideBackIcon=1&utm_source=app&utm_medium=discoverTab"
    private val releaseUrl = "${AppConfig.baseUrl}blog?hideBackIcon=1&utm_source=app&utm_medium=discoverTab"
    private val blockedChannelPrefixes = listOf("eebbk")

    fun isChannelAllowed(): Boolean {
        for (prefix in blockedChannelPrefixes) {
            // A null channel never matches, so it counts as allowed.
            if (Env.getChannel()?.startsWith(prefix) == true) return false
        }
        return true
    }

    fun getDiscoveryUrl(): String {
        val source = IAppContext.get().discoverySource()
        val baseUrl = if (Env.isDebug) debugUrl else releaseUrl
        return "$baseUrl&source=$source&p_client=${IAppContext.get().getPClient()}"
    }
}
