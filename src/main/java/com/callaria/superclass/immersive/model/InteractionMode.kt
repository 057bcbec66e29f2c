/*
 * Groups the interaction mode keys as compile-time string constants, usable in when branches and
 * annotations.
 */
package com.callaria.superclass.immersive.model

object InteractionMode {
    const val CLICK = "click"
    const val DRAG = "drag"
    const val SPOKEN = "spoken"
    const val H5 = "h5"
    const val ROLEPLAY = "roleplay"
    const val CLOZE = "cloze"
    const val TRACING = "tracing"
}
