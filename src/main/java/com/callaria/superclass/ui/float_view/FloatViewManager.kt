/*
 * Tracks views by key in a map; removing drops the key and detaches the view from its parent, if
 * it has one.
 */
package com.callaria.superclass.ui.float_view

import android.view.View
import android.view.ViewGroup

/** The app's floating views (e.g. the audio player window), by key. */
object FloatViewManager {
    private val views = HashMap<String, View>()

    fun removeFloatView(key: String) {
        val view = views.remove(key) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    fun isShowing(key: String): Boolean = views.containsKey(key)
}
