package config

import com.callaria.superclass.network.retrofit.okhttp.NetworkConfig

/** The app's settings read by its web-page addresses. */
object AppConfig {
    /** The app's server (NetworkConfig's base URL setting), ending in "/". */
    val baseUrl: String
        get() = NetworkConfig.getInstance().baseUrl
}
