/*
 * Handles a tap on the forgot-password text of the password login screen. It formats the typed
 * phone number with the fragment's country code and routes to the change-password screen through
 * ARouter. If the agreement is unchecked, it first asks LoginActivity to show the agreement
 * dialog.
 */
package com.callaria.superclass.account.fragment

import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.account.AccountResources.ViewIds
import com.callaria.superclass.account.LoginActivity
import com.callaria.superclass.account.LoginEditTextView
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.common.util.PhoneNumberFormatter

class ForgetPasswordClickListener(private val fragment: LoginPasswordFragment) : LoginEditTextView.OnTextClickListener {
    override fun onTextClick(textView: TextView) {
        // Navigation is a local function so the same steps can run directly or as the dialog's
        // callback. It does nothing when the fragment has no activity.
        fun action() {
            fragment.activity?.let {
                val phone = PhoneNumberFormatter.instance.formatPhoneNumber(
                    fragment.requireView().findViewById<LoginEditTextView>(ViewIds.phone_input)
                        .getText(),
                    fragment.countryCode
                )
                ARouter.getInstance().build("/account/ChangePasswordActivity")
                    .withString("phoneNumber", phone)
                    .withString("regionCode", fragment.countryCode)
                    .withBoolean("canChangePhone", true)
                    .withBoolean("resetPasword", false)
                    .navigation(fragment.requireActivity())
            }
        }

        // Only an explicit false blocks here, while a null value falls through as accepted. On the
        // dialog path the two click reports below are skipped.
        if (fragment.accountViewModel.agreementChecked().value == false) {
                (fragment.activity as LoginActivity).showAgreementDialog(
                    "password_login",
                    { action() }
                )
                return
        }
        AccountReportHelper.reportClick("PasswordLogin", "点击忘记密码")
        AccountReportHelper.reportForgetPassword()
        action()
    }
}
