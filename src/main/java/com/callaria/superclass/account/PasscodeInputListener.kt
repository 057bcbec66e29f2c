/*
 * Connects the code input view to ChangePasswordActivity, so that finishing the code starts
 * verification and incomplete input does nothing.
 */
package com.callaria.superclass.account

import android.text.TextUtils
import com.callaria.superclass.account.passcode.VerificationCodeInputView

class PasscodeInputListener(private val activity: ChangePasswordActivity) : VerificationCodeInputView.CodeInputListener {
    override fun onCodeIncomplete() {
        // 无需处理
    }

    override fun onCodeComplete(code: String?) {
        // 验证码输入完成后修改密码
        if (TextUtils.isEmpty(code)) return
        // Disabled so the code cannot change while the check runs; the activity enables it again
        // afterwards.
        activity.findViewById<VerificationCodeInputView>(R.id.codeInputView).isEnabled = false
        activity.changePassword(code!!)
    }
}
