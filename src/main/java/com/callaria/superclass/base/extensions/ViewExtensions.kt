/*
 * Small view helpers that read the system display metrics and adjust layout params or text paint
 * in place.
 */
package com.callaria.superclass.base.extensions

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** dp to px. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun View.updateMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // A null argument keeps that side's current margin. Views whose params hold no margins are
    // left unchanged, and reassigning layoutParams makes the view lay out again.
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}

/** Draws the text bold by stroking it when the weight is semi-bold (600) or heavier. */
fun TextView.fakeBold(weight: Int) {
    paint.isFakeBoldText = weight >= 600
    invalidate()
}
