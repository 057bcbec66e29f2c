/*
 * Runs the set, change or forgot-password flow on top of the inherited security detection screen.
 * Tapping Next sends a passcode once, shows the code panel and attaches a PasscodeInputListener.
 * When the code is complete, the listener calls changePassword. changePassword checks the phone,
 * code and country code through accountViewModel and, on success, opens SetNewPasswordActivity.
 * The back key first hides the code panel and only then falls through to the inherited back
 * handling.
 */
package com.callaria.superclass.account

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.callaria.superclass.account.passcode.VerificationCodeInputView
import com.callaria.superclass.account.securitydetection.AbstractSecurityDetectionActivity
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.common.pagetracker.PageTracker
import logicfunc.SecurityLogicFunc

@Route(path = "/account/ChangePasswordActivity")
class ChangePasswordActivity : AbstractSecurityDetectionActivity() {
    companion object {
        const val RESET_PASSWORD = "resetPasword"
    }

    // 是否是重置密码，false：设置密码，true：忘记密码或修改密码
    private val resetPasword by lazy {intent.getBooleanExtra(RESET_PASSWORD, false)}
    /**
     * Lazy, so every tap on Next attaches the same listener instance instead of creating a new
     * one.
     */
    private val inputListener by lazy { PasscodeInputListener(this) }

    override fun getPasscodeType(): Int
        {
            return 2
        }

    override fun getSecurityLogicFunc(): SecurityLogicFunc
        {
            // The first callback is ignored, and the second passes the entered code to
            // changePassword.
            return SecurityLogicFunc(
                {
                    // 无需处理
                },
                { changePassword(it) }
            )
        }

    override fun getSecurityDetectionTitle(): String
        {
            return getString(R.string.password_find_title)
        }

    override fun getSecurityDetectionDescription(): String
        {
            return getString(R.string.seccurity_detection_tips)
        }

    override fun onClickNext() {
        // isSendPasscode keeps a second tap on Next, after the panel was hidden with back, from
        // requesting another code.
        if (!isSendPasscode) {
            sendPasscode()
        }
        findViewById<FrameLayout>(R.id.passcodePanel).visibility = View.VISIBLE
        findViewById<VerificationCodeInputView>(R.id.codeInputView).setCodeInputListener(inputListener)
        findViewById<VerificationCodeInputView>(R.id.codeInputView).requestInputFocus()
        // The tip is formatted with the country code and the phone number typed into the detection
        // form.
        findViewById<TextView>(R.id.passcodeTipText)
            .text = getString(R.string.Account_PasscodeTip, countryCode, findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).text)
        AccountReportHelper.reportNextClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AccountReportHelper.reportPageShow()
        PageTracker.track(this, "")
        // canChangePhone only matters when resetting, where true is reported as forgot password
        // and false as change password.
        when {
            resetPasword && canChangePhone -> {
                AccountReportHelper.reportPageOpen("ForgetPassword", "忘记密码页面打开")
            }
            resetPasword && !canChangePhone -> {
                AccountReportHelper.reportPageOpen("ResetPassword", "修改密码页面打开")
            }
            !resetPasword -> {
                AccountReportHelper.reportPageOpen("SetupPassword", "设置密码页面打开")
            }
        }
        findViewById<TextView>(R.id.hintText).visibility = View.GONE
        this.workflow.reset()
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountReportHelper.reportPageClose()
    }

    /**
     * The listener disables the input before calling this, and both callbacks enable it again so
     * the user can retype. On success the panel is also hidden, so returning shows the form.
     */
    internal fun changePassword(passcode: String) {
        accountViewModel.checkPasscode(
            findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).text,
            passcode,
            countryCode,
            {
                SetNewPasswordActivity.lunch(
                    this,
                    findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).text,
                    passcode,
                    resetPasword
                )
                findViewById<VerificationCodeInputView>(R.id.codeInputView).isEnabled = true
                findViewById<FrameLayout>(R.id.passcodePanel).visibility = View.INVISIBLE
            },
            {
                // error
                findViewById<VerificationCodeInputView>(R.id.codeInputView).isEnabled = true
            }
        )
    }

    /**
     * Routing the back key through backPress lets an open code panel close before the activity
     * does.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Clearing here means that coming back from SetNewPasswordActivity starts with an empty
        // code.
        findViewById<VerificationCodeInputView>(R.id.codeInputView).clear()
        findViewById<VerificationCodeInputView>(R.id.codeInputView).requestInputFocus()
    }

    override fun backPress() {
        if (findViewById<FrameLayout>(R.id.passcodePanel).visibility == View.VISIBLE) {
            findViewById<FrameLayout>(R.id.passcodePanel).visibility = View.INVISIBLE
        } else {
            super.backPress()
        }
    }
}
