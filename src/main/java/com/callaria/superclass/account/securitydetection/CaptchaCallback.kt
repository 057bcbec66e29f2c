/*
 * Reports each captcha dialog event to the business tracking table. Only a successful validation
 * is handed on to the security detection activity; show, close and error events are just logged.
 */
package com.callaria.superclass.account.securitydetection

import com.callaria.superclass.base.statistical.Tracker
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaListener

class CaptchaCallback(private val activity: AbstractSecurityDetectionActivity) :
    CaptchaListener {
    override fun onCaptchaShow() {
        Tracker.d("易盾图形验证弹窗-onCaptchaShow").trackToBizTable()
    }

    override fun onClose(closeType: Captcha.CloseType) {
        Tracker.d("易盾图形验证弹窗-onClose closeType${closeType.name}").trackToBizTable()
    }

    override fun onValidate(s: String, s1: String, s2: String) {
        Tracker.d("易盾图形验证弹窗-onValidate result=$s,validate=$s1").trackToBizTable()
        // Only the first two validation values reach the activity; the third is not used here.
        activity.onValidateSuccess(s, s1)
    }

    override fun onError(code: Int, msg: String) {
        Tracker.d("易盾图形验证弹窗-onError code=$code,msg=$msg").trackToBizTable()
    }


}
