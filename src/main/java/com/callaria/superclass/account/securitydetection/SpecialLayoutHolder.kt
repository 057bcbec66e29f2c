/*
 * setVisibility writes the FrameLayout's visibility and then tells every observer the same value,
 * in the order they were added. getVisibility reads the layout itself, so a change made directly
 * on the layout reaches no observer.
 */
package com.callaria.superclass.account.securitydetection

import android.widget.FrameLayout

/** A special (one-key or passcode) layout of the security page: its visibility, told to observers on each change. */
class SpecialLayoutHolder(private val layout: FrameLayout) {
    interface LayoutVisibilityObserver {
        fun onVisibilityChanged(visibility: Int)
    }

    private val observers = ArrayList<LayoutVisibilityObserver>()

    fun addObserver(observer: LayoutVisibilityObserver) {
        observers.add(observer)
    }

    fun getVisibility(): Int = layout.visibility

    fun setVisibility(visibility: Int) {
        layout.visibility = visibility
        observers.forEach { it.onVisibilityChanged(visibility) }
    }
}
