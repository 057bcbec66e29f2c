/*
 * Names one privacy protocol with its link. Equality compares name and url, and the hash is name's
 * hash times 31 plus url's hash.
 */
package com.callaria.superclass.account

data class LoginPrivacyItem(
    val name: String,
    val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginPrivacyItem) return false
        if (name != other.name) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return (name.hashCode() * 31) + url.hashCode()
    }

    override fun toString(): String {
        return "LoginPrivacyItem(name=$name, url=$url)"
    }
}
