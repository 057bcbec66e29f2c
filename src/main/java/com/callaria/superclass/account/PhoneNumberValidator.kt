package com.callaria.superclass.account

/** AccountValidator's phone rule under the name the login page uses. */
object PhoneNumberValidator {
    @JvmStatic
    fun isValid(phone: String, countryCode: String): Boolean = AccountValidator.isValidPhoneNumber(phone, countryCode)
}
