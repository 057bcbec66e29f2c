/*
 * type is fixed at construction and defaults to 0. phone starts null and changes only through
 * setPhone.
 */
package com.callaria.superclass.router.event

/** Posted on sign-in: first with the login type when the session is being saved, then with the phone once the profile is loaded. */
class SignInEvent @JvmOverloads constructor(val type: Int = 0) {
    var phone: String? = null
        private set

    fun setPhone(phone: String?) {
        this.phone = phone
    }
}
