/*
 * Each read opens the preferences anew through IAppContext.application, so IAppContext.init must
 * have run first.
 */
package com.callaria.superclass.base.rock

import android.content.Context
import com.callaria.superclass.base.IAppContext
import rock.ToggleSwitch

/**
 * The remote toggles as last received (kept in preferences "rock_toggles": "<name>" on/off and
 * "<name>.<param>" values); a toggle never received is off.
 */
object RockUtils {
    private val prefs get() = IAppContext.application.getSharedPreferences("rock_toggles", Context.MODE_PRIVATE)

    @JvmStatic
    fun getSyncToggle(name: RockToggleName): ToggleSwitch = ToggleSwitch(prefs.getBoolean(name.name, false))

    @JvmStatic
    fun getParam(name: RockToggleName, key: String): String? = prefs.getString(name.name + "." + key, null)
}
