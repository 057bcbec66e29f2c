/*
 * Wraps a two-argument callback in a full CaptchaListener for
 * CaptchaHelper.createCaptchaConfiguration; show, error and close events are dropped, so the
 * caller hears only of a validate.
 */
package com.callaria.superclass.account

import android.content.Context
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

/** The login page's captcha configuration: CaptchaHelper's, with only the validate answer handed on. */
object CaptchaConfigFactory {
    @JvmStatic
    fun create(context: Context, onValidate: (result: String, validate: String) -> Unit): CaptchaConfiguration =
        CaptchaHelper.createCaptchaConfiguration(context, object : CaptchaListener {
            override fun onCaptchaShow() {}
            // The msg argument is not passed on.
            override fun onValidate(result: String, validate: String, msg: String) = onValidate.invoke(result, validate)
            override fun onError(code: Int, msg: String) {}
            override fun onClose(closeType: Captcha.CloseType) {}
        })
}
