/*
 * Shares AccountSwitches' single timestamp, so a tap on one view can swallow a quick tap on
 * another view.
 */
package com.callaria.superclass.account

import android.view.View

/** A click listener that ignores taps closer than AccountSwitches.FAST_CLICK_MS to the last one. */
fun View.singleClick(action: () -> Unit) {
    setOnClickListener {
        if (!AccountSwitches.isFastClick()) action()
    }
}
