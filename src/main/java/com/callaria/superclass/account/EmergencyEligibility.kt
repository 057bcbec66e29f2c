/*
 * Holds one mutable flag for emergency eligibility, with equality, hash and string form written
 * out by hand over that flag alone.
 */
package com.callaria.superclass.account

data class EmergencyEligibility(
    var eligible: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmergencyEligibility) return false
        return eligible == other.eligible
    }

    override fun hashCode(): Int {
        // Equal flags give equal hashes, 1 or 0.
        return if (eligible) 1 else 0
    }

    override fun toString(): String {
        return "EmergencyEligibility(eligible=$eligible)"
    }
}
