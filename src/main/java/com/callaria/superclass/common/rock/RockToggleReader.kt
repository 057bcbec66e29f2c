/*
 * Returns the default whenever the toggle cannot answer: when it is off, or when it is on but
 * getParam gives null for key.
 */
package com.callaria.superclass.common.rock

import com.callaria.superclass.base.rock.RockToggleName
import com.callaria.superclass.base.rock.RockUtils

/** Reads a parameter of a remote toggle; the default while the toggle is off or lacks it. */
object RockToggleReader {
    @JvmStatic
    fun getToggleParam(name: RockToggleName, key: String, default: String): String =
        if (RockUtils.getSyncToggle(name).isAllowed()) RockUtils.getParam(name, key) ?: default else default
}
