/*
 * Describes one group of login privacy protocols with its prefix text, joining texts and a mutable
 * selected flag. Equality and hash are written out by hand over all four fields.
 */
package com.callaria.superclass.account

data class LoginPrivacyGroup(
    val prefixText: String,
    val protocols: List<LoginPrivacyItem>,
    val connectTexts: List<String> = emptyList(),
    var selected: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginPrivacyGroup) return false
        if (prefixText != other.prefixText) return false
        if (protocols != other.protocols) return false
        if (connectTexts != other.connectTexts) return false
        if (selected != other.selected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = prefixText.hashCode()
        // Fields are folded in declaration order with multiplier 31, so toggling selected changes
        // both equality and hash.
        result = (result * 31) + protocols.hashCode()
        result = (result * 31) + connectTexts.hashCode()
        result = (result * 31) + if (selected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "LoginPrivacyGroup(prefixText=$prefixText, protocols=$protocols, connectTexts=$connectTexts, selected=$selected)"
    }
}
