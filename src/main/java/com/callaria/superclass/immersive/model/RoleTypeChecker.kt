/*
 * Holds shared string constants and a null-tolerant check that matches a role against "role" or
 * "roleplay".
 */
package com.callaria.superclass.immersive.model

import java.util.Locale

object RoleTypeChecker {

    const val ROLE = "role"

    const val SUBMIT = "submit"

    const val CLICK = "click"

    const val VIEWPORT = "viewport"

    const val FEEDBACK = "feedback"

    const val SPOKEN = "spoken"

    const val TARGET = "target"

    const val DRAGGABLE = "draggable"

    const val STATIC = "static"

    // True for "role" or "roleplay", ignoring spaces and case.
    fun isRoleOrRoleplay(role: String?): Boolean {
        return if (role != null) {
            // Only plain spaces are removed, so tabs leave the string unmatched. Locale.ROOT keeps
            // lowercasing independent of device locale.
            val lowerCase = role.replace(" ", "").lowercase(Locale.ROOT)
            lowerCase == ROLE || lowerCase == "roleplay"
        } else {
            false
        }
    }

}
