/*
 * Stateless checks for account input: phone numbers by region, password length, password strength
 * and four-digit passcodes, each returning false for null or empty input. Phone validation
 * branches on PhoneUtils.isMainlandCode: other regions only strip spaces and check length 7 to 20,
 * while mainland numbers must be 11 digits starting with 1.
 */
package com.callaria.superclass.account

import com.callaria.superclass.common.util.PhoneUtils
import java.util.regex.Pattern

object AccountValidator {
    const val MIN_PHONE_LENGTH = 7
    const val MAX_PHONE_LENGTH = 20

    fun isValidPhoneNumber(
        phoneNumber: String?,
        countryCode: String?
    ): Boolean {
        return if (!PhoneUtils.isMainlandCode(countryCode)) {
            val cleanNumber = phoneNumber?.replace(" ", "")
            cleanNumber != null && 
                cleanNumber.length in MIN_PHONE_LENGTH..MAX_PHONE_LENGTH
        } else {
            // Spaces are not stripped on this branch, so "138 0000 0000" fails.
            phoneNumber?.isNotEmpty() == true && 
                Pattern.matches("^(1)\\d{10}$", phoneNumber)
        }
    }

    fun isValidPasswordLength(password: String?): Boolean {
        return password?.isNotEmpty() == true && 
            Pattern.matches("^.{6,20}$", password)
    }

    // At least 8 characters mixing at least three of: lowercase, uppercase, digits, symbols.
    fun isValidPassword(password: String?): Boolean {
        // Each lookahead rejects strings drawn from only one or two classes, so "abcd1234" fails
        // while "abcd123!" passes; letters count as two classes together.
        return password?.isNotEmpty() == true && 
            Pattern.matches(
                "^(?![a-zA-Z]+\$)(?![A-Z0-9]+\$)(?![A-Z\\W_]+\$)(?![a-z0-9]+\$)(?![a-z\\W_]+\$)(?![0-9\\W_]+\$)[a-zA-Z0-9\\W_]{8,}\$", 
                password
            )
    }

    fun isValidPasscode(passcode: String?): Boolean {
        return passcode?.isNotEmpty() == true && 
            Pattern.matches("^\\d{4}$", passcode)
    }
}
