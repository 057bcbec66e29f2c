/*
 * Formats phone numbers through PhoneUtils only after AccountValidator accepts them, and returns
 * rejected input unchanged. Normalization branches on region: mainland numbers take the same
 * validate-then-format path, while other regions always go through formatInternationalNumber
 * without validation.
 */
package com.callaria.superclass.account

import com.callaria.superclass.common.util.PhoneUtils

object PhoneNumberFormatter {
    fun formatPhoneNumber(phoneNumber: String, countryCode: String): String {
        return if (AccountValidator.isValidPhoneNumber(phoneNumber, countryCode)) {
            PhoneUtils.formatNumber(phoneNumber, countryCode)
        } else {
            phoneNumber
        }
    }

    fun normalizePhoneNumber(phoneNumber: String, countryCode: String): String {
        return if (PhoneUtils.isMainlandCode(countryCode)) {
            if (AccountValidator.isValidPhoneNumber(phoneNumber, countryCode)) {
                PhoneUtils.formatNumber(phoneNumber, countryCode)
            } else {
                phoneNumber
            }
        } else {
            PhoneUtils.formatInternationalNumber(phoneNumber, countryCode)
        }
    }
}
