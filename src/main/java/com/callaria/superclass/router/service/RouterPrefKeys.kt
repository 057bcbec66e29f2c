/*
 * Compile-time string key constants, inlined wherever they are referenced.
 */
package com.callaria.superclass.router.service

object RouterPrefKeys {
    const val courseLearningKey = "course_learning"

    /**
     * Same text as UtmWhitelistSession.WHITELIST_PREF_NAME.
     */
    const val utmWhitelistKey = "utm_whitelist"
}
