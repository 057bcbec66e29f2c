/*
 * Mutable pair of optional captcha fields, both null by default.
 */
package com.callaria.superclass.account

data class SendPasscodeResult(
    var captchaGuid: String? = null,
    var captchaUrl: String? = null
)
