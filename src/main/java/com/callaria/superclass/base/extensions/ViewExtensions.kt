package com.callaria.superclass.base.extensions

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** dp to px. */
val Int.dp: Int @JvmName("dpValue") get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.getDp(): Int = dp

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun View.updateMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}
