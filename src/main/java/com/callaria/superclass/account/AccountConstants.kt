/*
 * Holds string and integer constants for the account package, including the WeChat state values
 * and two timing values counted in seconds.
 */
package com.callaria.superclass.account

object AccountConstants {
    const val VALUE_0 = "0"
    const val VALUE_1 = "1"
    const val VALUE_2 = "2"
    const val VALUE_3 = "3"
    const val VALUE_11 = "11"

    // 微信登录 state 区分场景
    const val WECHAT_STATE_LOGIN = "wechat_state_login"
    const val WECHAT_STATE_BIND = "wechat_state_bind"
    const val WECHAT_STATE_AUTH = "wechat_state_auth"

    const val APP_KEY = "YOUR_APP_KEY"

    const val COUNTDOWN_SECONDS = 60

    const val RESEND_INTERVAL_SECONDS = 30
}
