/*
 * Keeps emergency tokens per mobile number in one JSON object saved as a string through
 * ConfigProvider, each entry holding token and expireAt. saveForProfile takes the token that
 * EmergencyTokenHeader yields for the profile's session and stores it, getToken hands it back only
 * while unexpired, and removeToken deletes it. Every call reloads the whole JSON, and any change
 * rewrites it whole.
 */
package com.callaria.superclass.account

import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.EmergencyTokenHeader
import config.ConfigProvider
import org.json.JSONObject

object EmergencyTokenStorage {
    @JvmStatic
    fun saveForProfile(userProfile: UserProfile?, phoneNumber: String?) {
        if (userProfile == null) return
        val token = EmergencyTokenHeader.consume(userProfile.session_id) ?: return
        // The profile's mobile wins unless null or blank; otherwise phoneNumber is used, and an
        // empty result is later dropped by normalizeMobile.
        val mobile = userProfile.mobile?.takeIf { it.isNotBlank() } ?: phoneNumber.orEmpty()
        saveToken(mobile, token.token, token.expireAt)
    }

    private fun saveToken(
        mobile: String,
        token: String,
        expireAt: Long,
    ) {
        val normalized = normalizeMobile(mobile) ?: return
        val root = loadTokens()
        root.put(
            normalized,
            JSONObject()
                .put("token", token)
                .put("expireAt", expireAt)
        )
        persistTokens(root)
    }

    fun removeToken(mobile: String) {
        val normalized = normalizeMobile(mobile) ?: return
        val root = loadTokens()
        if (root.remove(normalized) != null) {
            persistTokens(root)
        }
    }

    fun getToken(mobile: String): String? {
        val root = loadTokens()
        val normalized = normalizeMobile(mobile) ?: return null
        val entry = root.optJSONObject(normalized) ?: return null
        val token = entry.optString("token")
        val expireAt = entry.optLong("expireAt")
        // A missing expireAt reads as 0, so such an entry counts as expired against the current
        // epoch millis.
        return if (token.isNullOrBlank() || expireAt <= System.currentTimeMillis()) {
            null
        } else {
            token
        }
    }

    private fun loadTokens(): JSONObject {
        val cached = ConfigProvider.getInstance().getEmergencyTokenJson()
        if (cached.isNullOrBlank()) {
            return JSONObject()
        }
        return try {
            JSONObject(cached)
        } catch (e: Exception) {
            JSONObject()
        }
    }

    private fun persistTokens(root: JSONObject) {
        ConfigProvider.getInstance().saveEmergencyTokenJson(root.toString())
    }

    private fun normalizeMobile(mobile: String): String? {
        val trimmed = mobile.trim()
        return trimmed.takeIf { it.isNotEmpty() }
    }
}
