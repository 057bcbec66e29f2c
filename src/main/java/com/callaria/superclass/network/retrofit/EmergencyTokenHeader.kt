/*
 * An OkHttp interceptor that passes each request on unchanged and looks at the response. When the
 * response carries all three headers and the expiry parses as a long, it stores the token under
 * that session id. consume hands a stored token out once.
 */
package com.callaria.superclass.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the emergency-login token the server sends with a login answer (headers
 * X-Emergency-Token, X-Emergency-Expire-At, X-Session-Id) until the login step takes it by
 * session id.
 */
object EmergencyTokenHeader : Interceptor {
    class Token(val token: String, val expireAt: Long)

    /**
     * A ConcurrentHashMap, so writes from the interceptor and removals by consume on different
     * threads need no lock.
     */
    private val tokens = ConcurrentHashMap<String, Token>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val token = response.header("X-Emergency-Token")
        val sessionId = response.header("X-Session-Id")
        val expireAt = response.header("X-Emergency-Expire-At")?.toLongOrNull()
        /**
         * A response missing any header, or with a non-numeric expiry, stores nothing. A later
         * token for the same session replaces the earlier one.
         */
        if (!token.isNullOrEmpty() && !sessionId.isNullOrEmpty() && expireAt != null) {
            tokens[sessionId] = Token(token, expireAt)
        }
        return response
    }

    /**
     * Returns null for a null id or an unknown one; because it removes, a second call for the same
     * id also gets null. expireAt is not checked here.
     */
    @JvmStatic
    fun consume(sessionId: String?): Token? = sessionId?.let { tokens.remove(it) }
}
