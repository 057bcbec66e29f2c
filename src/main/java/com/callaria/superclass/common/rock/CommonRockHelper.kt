/*
 * Reads the RockState toggle synchronously and calls the callback on the caller's thread before
 * queryRockState returns.
 */
package com.callaria.superclass.common.rock

import com.callaria.superclass.base.rock.RockUtils
import com.callaria.superclass.base.rock.RockToggleName

/** Whether the app is in review ("rock") state, from the remote toggle. */
object CommonRockHelper {
    @JvmStatic
    fun queryRockState(callback: (Boolean) -> Unit) {
        callback(RockUtils.getSyncToggle(RockToggleName.RockState).isAllowed())
    }
}
