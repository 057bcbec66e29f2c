/*
 * Takes the finished verification code from the code input view and submits it to the activity's
 * workflow verification step, disabling the input view first.
 */
package com.callaria.superclass.account.securitydetection

import android.text.TextUtils
import com.callaria.superclass.account.AccountResources
import com.callaria.superclass.account.passcode.VerificationCodeInputView

class CodeInputCallback(private val activity: AbstractSecurityDetectionActivity) :
    VerificationCodeInputView.CodeInputListener {
    override fun onInputIncomplete() {
    }

    override fun onCodeInputComplete(str: String?) {
        // Null or empty codes stop here, so the empty-string fallback below is never taken.
        if (TextUtils.isEmpty(str)) {
            return
        }
        val codeInputView =
            activity.findViewById<VerificationCodeInputView>(AccountResources.ViewIds.verificationCodeInputView)
        codeInputView.isEnabled = false
        activity.workflow.verificationStep().onCodeSubmitted().invoke(str ?: "")
    }
}
