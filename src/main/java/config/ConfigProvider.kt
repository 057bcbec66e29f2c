package config

import android.content.Context
import com.callaria.superclass.alishanyan.OneKeyOptionConfig
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.rock.RockToggleName
import com.callaria.superclass.base.rock.RockUtils

/** The app's saved settings used at login: the last login type and the emergency-login tokens. */
class ConfigProvider private constructor() {
    private val prefs = IAppContext.application.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun getLastLoginType(): Int = prefs.getInt("last_login_type", -1)

    fun setLastLoginType(type: Int) = prefs.edit().putInt("last_login_type", type).apply()

    fun getEmergencyTokenJson(): String? = prefs.getString("emergency_tokens", null)

    fun saveEmergencyTokenJson(json: String) = prefs.edit().putString("emergency_tokens", json).apply()

    /** The one-key page's login config: whether "switch phone" shows (remote toggle). */
    fun getLoginConfig(): OneKeyOptionConfig = OneKeyOptionConfig(RockUtils.getSyncToggle(RockToggleName.OneKeySwitchPhone).isAllowed())

    companion object {
        private var instance: ConfigProvider? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ConfigProvider = instance ?: ConfigProvider().also { instance = it }
    }
}
