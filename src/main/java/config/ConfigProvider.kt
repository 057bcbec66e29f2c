package config

import android.content.Context
import com.callaria.superclass.base.IAppContext

/** The app's saved settings used at login: the last login type and the emergency-login tokens. */
class ConfigProvider private constructor() {
    private val prefs = IAppContext.application.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun getLastLoginType(): Int = prefs.getInt("last_login_type", -1)

    fun setLastLoginType(type: Int) = prefs.edit().putInt("last_login_type", type).apply()

    fun getEmergencyTokenJson(): String? = prefs.getString("emergency_tokens", null)

    fun saveEmergencyTokenJson(json: String) = prefs.edit().putString("emergency_tokens", json).apply()

    companion object {
        private var instance: ConfigProvider? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ConfigProvider = instance ?: ConfigProvider().also { instance = it }
    }
}
