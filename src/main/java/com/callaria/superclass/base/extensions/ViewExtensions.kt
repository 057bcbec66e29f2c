package com.callaria.superclass.base.extensions

import android.content.res.Resources
import android.widget.TextView

/** dp to px. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Draws the text bold by stroking it when the weight is semi-bold (600) or heavier. */
fun TextView.fakeBold(weight: Int) {
    paint.isFakeBoldText = weight >= 600
    invalidate()
}
