/*
 * Builds the NetEase captcha configuration for the given listener and context, with debug off and
 * a timeout of 10000.
 */
package com.callaria.superclass.account

import android.content.Context
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

object CaptchaHelper {

    fun createCaptchaConfiguration(context: Context?, captchaListener: CaptchaListener?): CaptchaConfiguration =
        CaptchaConfiguration.Builder()
            .captchaId("YOUR_CAPTCHA_ID")
            .listener(captchaListener)
            .debug(false)
            .timeout(10000)
            .build(context)
}
