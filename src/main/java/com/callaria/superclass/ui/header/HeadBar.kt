package com.callaria.superclass.ui.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A page's header bar. */
open class HeadBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
