/*
 * A country code counts as mainland when it is null, empty, "+86" or "86". Both formatting paths
 * keep only the digits, so the choice between them does not change the result. maskPhone replaces
 * the middle of the number with four stars.
 */
package com.callaria.superclass.common.util

import android.content.Context

/** Phone numbers and country codes ("+86" is mainland China). */
object PhoneUtils {
    private const val CHINA_CODE = "+86"

    @JvmStatic
    fun isChinaCode(countryCode: String?): Boolean = countryCode == CHINA_CODE || countryCode == "86"

    @JvmStatic
    fun isMainlandCode(countryCode: String?): Boolean = countryCode.isNullOrEmpty() || isChinaCode(countryCode)

    /**
     * Always returns "+86".
     */
    @JvmStatic
    fun defaultCountryCode(context: Context): String = CHINA_CODE

    /** The number as the server takes it: digits only. */
    @JvmStatic
    fun formatNumber(phone: String, countryCode: String): String = phone.filter { it.isDigit() }

    @JvmStatic
    fun formatInternationalNumber(phone: String, countryCode: String): String = phone.filter { it.isDigit() }

    @JvmStatic
    fun formatPhoneNumber(phone: String, countryCode: String): String =
        if (isMainlandCode(countryCode)) formatNumber(phone, countryCode) else formatInternationalNumber(phone, countryCode)

    /** "13812345678" -> "138****5678"; other lengths keep their first 3 and last 2 characters. */
    @JvmStatic
    fun maskPhone(phone: String, countryCode: String): String = when {
        phone.length == 11 && isMainlandCode(countryCode) -> phone.substring(0, 3) + "****" + phone.substring(7)
        // Example: "+44 1234567" has 11 characters but a non-mainland code, so it gives
        // "+44****67". Five characters or fewer are returned unmasked.
        phone.length > 5 -> phone.substring(0, 3) + "****" + phone.substring(phone.length - 2)
        else -> phone
    }
}
