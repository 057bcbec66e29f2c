/*
 * Holds two string constants, "single" and "multiple", naming mode values.
 */
package com.callaria.superclass.immersive.model

import androidx.annotation.NonNull

object ImmersiveModeConfig {

    @NonNull
    const val SINGLE_MODE = "single"

    @NonNull
    const val MULTIPLE_MODE = "multiple"
}
