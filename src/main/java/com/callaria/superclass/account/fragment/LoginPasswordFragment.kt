/*
 * Drives a password-login screen and keeps its inputs, view model and login button in step. Text
 * watchers on the phone and password inputs recheck the inputs after every edit, and the phone
 * watcher also copies its display text into the view model's phone LiveData. The view model's
 * observers write values back only when they differ, so an edit does not bounce between input and
 * LiveData. Login proceeds directly only when the agreement flag is exactly true; otherwise the
 * activity's agreement dialog runs and continues the same action on confirmation. Hiding, showing
 * and pausing the fragment report time on the page using startTimeMillis, which is reset each time
 * the page is shown.
 */
package com.callaria.superclass.account.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.account.AccountSwitches
import com.callaria.superclass.account.AccountValidator
import com.callaria.superclass.account.LoginActivity
import com.callaria.superclass.account.LoginEditTextView
import com.callaria.superclass.account.LoginPrivacyAgreementHelper
import com.callaria.superclass.account.R
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.extensions.dp
import com.callaria.superclass.base.extensions.updateMargin
import com.callaria.superclass.base.logger.MyLogger
import com.callaria.superclass.common.util.DurationFormatter
import com.callaria.superclass.common.util.KeyboardHelper
import com.callaria.superclass.common.util.PhoneUtils
import com.callaria.superclass.ui.utils.ViewBackground.ViewBackgroundBuilder
import report.LoginStatisticsReporter

class LoginPasswordFragment : LoginFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The workflow supplies the layout for this page name, so the ids looked up below must
        // exist in whatever layout it returns.
        val layout = workflow.getLayoutId("LoginPasswordFragment")
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View-model observers are attached before initViews adds the text watchers, so LiveData
        // values pushed while observing can already reach the inputs.
        initViewModel()
        initViews()
        // Both inputs are added as observers of the fragment's lifecycle, not the view's, so they
        // receive the fragment's lifecycle events.
        lifecycle.addObserver(requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView))
        lifecycle.addObserver(requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView))
    }

    /**
     * Pushes phone edits into the shared view model, moves focus forward when the number is
     * complete and re-evaluates the login button on each change.
     */
    class PhoneInputWatcher(private val fragment: LoginPasswordFragment) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A callback that neither removed nor inserted characters (before and count both 0) is
            // not written to LiveData; typing one digit gives 0 + 1 = 1 and is pushed.
            if (before + count != 0) {
                MyLogger.d("account: phoneNumber setValue $s")
                // The display text, not the raw text, goes to LiveData; the phone observer
                // compares against the same display text and skips setDisplayText when they match,
                // which breaks the watcher–observer loop.
                fragment.accountViewModel.phoneLiveData().value =
                    fragment.requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).getDisplayText()
                MyLogger.d("accountphoneNumber: password onTextChanged: ${fragment.accountViewModel.phoneLiveData().value}")
            }
            MyLogger.d("account: textlength${s?.length}max ${fragment.requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).getMaxLengthFromType()}")
            // a complete phone number moves the focus to the password input
            if (fragment.requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).getText().length == fragment.requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).getMaxLengthFromType()) {
                // The focus jump happens only while this page is current, so a hidden instance
                // cannot pop the keyboard over another page.
                if (fragment.workflow.getCurrentPage() == "LoginPasswordFragment") {
                    fragment.requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView).showKeyboard()
                }
            }
            fragment.checkLegitimacy()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // empty
        }

        override fun afterTextChanged(s: Editable?) {
            // empty
        }
    }

    /**
     * Used for the password input, where only the button state depends on the text and nothing is
     * written to the view model.
     */
    class CheckLegitimacyWatcher(private val fragment: LoginPasswordFragment) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            fragment.checkLegitimacy()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // empty
        }

        override fun afterTextChanged(s: Editable?) {
            // empty
        }
    }

    /**
     * The rounded style is applied only when the app label is "ketang"; any other label keeps the
     * layout's own styling.
     */
    private fun initLoginEditViewStyle() {
        val currentLabel = IAppContext.get().appLabel
        if (currentLabel == "ketang") {
            requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView)?.apply {
                updateLoginEditViewStyle(this)
                // Only the password input gets the extra 12dp top margin, separating it from the
                // phone input above.
                updateMargin(top = 12.dp)
            }
            requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView)?.apply {
                updateLoginEditViewStyle(this)
            }
        }
    }

    private fun initViewModel() {
        accountViewModel.phoneLiveData().observe(viewLifecycleOwner) {
            // Comparing first avoids resetting the text, and firing the phone watcher again, when
            // the value came from this same input.
            if (requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView)?.getDisplayText() != it) {
                requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView)?.setDisplayText(it)
                MyLogger.d("accountphoneNumber: password observe: $it")
            }
        }
        accountViewModel.passcodeLiveData().observe(viewLifecycleOwner) {
            // The password is compared with getText and written with setEditTextContent, unlike
            // the phone, which uses its display text.
            if (requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView)?.getText() != it) {
                requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView)?.setEditTextContent(it)
            }
        }
        accountViewModel.agreementLiveData().observe(viewLifecycleOwner) {
            // The checkbox image exists only in the ungrouped layout; grouped agreement views are
            // synced on every value either way.
            if (!isGroupedAgreementLayout()) {
                requireView().findViewById<ImageView>(R.id.agreementCheckbox).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        if (it) R.drawable.checkedIcon else R.drawable.uncheckedIcon
                    )
                )
            }
            syncGroupedAgreementSelected(it)
        }
    }

    private fun initViews() {
        requireView().findViewById<Button>(R.id.oneKeyLoginButton).setOnClickListener {
            AccountReportHelper.reportClick("PasswordLogin", "点击一键登录")

            AccountReportHelper.reportShanYanLoginClick()
            workflow.switchPage("LoginShanYanFragment")
        }
        requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView).attachTextWatcher(CheckLegitimacyWatcher(this))
        // The lambda reads both inputs when invoked, not when defined, so a login started from the
        // agreement dialog uses the text present at confirmation.
        val loginWorkflow = {
            val phone = requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).getText()
            val passcode = requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView).getText()
            accountViewModel.loginWithPassword(
                phone,
                passcode,
                getCountryCode()
            )
        }
        requireView().findViewById<Button>(R.id.loginButton).setOnClickListener {
            AccountReportHelper.reportClick("PasswordLogin", "点击登录按钮")

            AccountReportHelper.reportLoginButton()
            // The click and login-button events are reported first; when the guard switch is on,
            // the handler stops before hiding the keyboard or logging in.
            if (AccountSwitches.isLoginGuarded()) {
                return@setOnClickListener
            }
            activity?.let {
                KeyboardHelper.hideKeyboard(it)
            }
            // Only an explicit true logs in directly; false or an unset (null) agreement shows the
            // dialog, with the login method recorded as "phone" first.
            if (accountViewModel.agreementLiveData().value == true) {
                loginWorkflow.invoke()
            } else {
                AccountReportHelper.loginMethod = "phone"
                (activity as LoginActivity).showAgreementDialog(
                    "password_login",
                    { loginWorkflow.invoke() }
                )
            }
        }
        requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView).setAccountEditTextListener(object : LoginEditTextView.ActionListener {
            override fun onActionClick(textView: TextView) {
                // Opens the change-password screen with the phone formatted for the current
                // country code, its region code and phone changes allowed.
                val jump2ForgetPassword = {
                    activity?.let {
                        val phoneNumber = PhoneUtils.formatPhoneNumber(requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).getText(), getCountryCode())
                        ARouter.getInstance().build("/account/ChangePasswordActivity")
                            .withString("phoneNumber", phoneNumber)
                            .withString("regionCode", getCountryCode())
                            .withBoolean("canChangePhone", true)
                            .withBoolean("resetPasword", false)
                            .navigation(it)
                    }
                }
                // Here only an explicit false shows the dialog; a null agreement value falls
                // through and navigates immediately, with the forgot-password click reported.
                if (accountViewModel.agreementLiveData().value == false) {
                    (activity as LoginActivity).showAgreementDialog(
                        "password_login",
                        { jump2ForgetPassword.invoke() }
                    )
                } else {
                    AccountReportHelper.reportClick("PasswordLogin", "点击忘记密码")

                    AccountReportHelper.reportForgetPassword()
                    jump2ForgetPassword.invoke()
                }
            }
        })

        initLoginEditViewStyle()
        requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).attachTextWatcher(PhoneInputWatcher(this))
        requireView().findViewById<Button>(R.id.smsLoginButton).setOnClickListener {
            AccountReportHelper.reportClick("PasswordLogin", "点击短信登录")

            AccountReportHelper.reportSmsLogin()
            workflow.switchPage("LoginPasscodeFragment")
        }

        // If the activity's shared groups are bound into the grouped layout, the single toggle and
        // its text are hidden; otherwise the toggle text gets clickable links and the row flips
        // the flag.
        val authorities = (activity as LoginActivity).obtainSharedNormalLoginGroups()
        val groupLayout = requireView().findViewById<LinearLayout>(R.id.password_login_agreement_layout)
        if (bindGroupedAgreementIfNeeded(groupLayout, authorities)) {
            LoginPrivacyAgreementHelper.hideView(requireView().findViewById<LinearLayout>(R.id.agreementToggleLayout))
            LoginPrivacyAgreementHelper.hideView(requireView().findViewById<TextView>(R.id.agreementText))
        } else {
            requireView().findViewById<TextView>(R.id.agreementText).apply {
                movementMethod = LinkMovementMethod.getInstance()
                text = getAgreementText(getString(R.string.login_agreement_title))
            }
            requireView().findViewById<LinearLayout>(R.id.agreementToggleLayout).setOnClickListener {
                // switch the state
                accountViewModel.agreementLiveData().apply {
                    // Null or false becomes true and true becomes false, so the first tap on an
                    // unset flag means agreed.
                    value = value != true
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle skips restoring; a missing key restores an empty string rather than null.
        savedInstanceState?.apply {
            requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).setDisplayText(
                getString("SAVE_PHONE") ?: ""
            )
            requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView).setDisplayText(
                getString("SAVE_PASSCODE") ?: ""
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both fields are saved as display text and later restored with setDisplayText, keeping
        // the same form on both sides.
        outState.putString("SAVE_PHONE", requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).getDisplayText())
        outState.putString("SAVE_PASSCODE", requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView).getDisplayText())
    }

    override fun getCountryCode(): String {
        // Returns an empty string when the view or phone input is not present, so callers never
        // see null.
        return view?.findViewById<LoginEditTextView>(R.id.loginPhoneInputView)?.getCountryCode() ?: ""
    }

    /**
     * Country-code results are handed to the phone input; its callback passes a string to the
     * optional isChina hook and then rechecks, because phone validity depends on the country code.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, isChina: ((String) -> Unit)? = null) {
        requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView).handleCountryResult(requestCode, resultCode, data) {
            isChina?.invoke(it)
            checkLegitimacy()
        }
    }

    /**
     * The login button is enabled only when both the phone check (phone plus country code) and the
     * password-length check pass; the same boolean is returned.
     */
    fun checkLegitimacy(): Boolean {
        with(requireView()) {
            val phone = findViewById<LoginEditTextView>(R.id.loginPhoneInputView).getText()
            val passcode = findViewById<LoginEditTextView>(R.id.loginPasscodeInputView).getText()
            MyLogger.d("account: checkLegitimacy ${AccountValidator.isValidPhoneNumber(phone, getCountryCode())}${AccountValidator.isValidPasswordLength(passcode)}")
            val legitimate = AccountValidator.isValidPhoneNumber(phone, getCountryCode()) && AccountValidator.isValidPasswordLength(passcode)
            findViewById<Button>(R.id.loginButton).isEnabled = legitimate
            return legitimate
        }
    }

    /**
     * Rounded 24dp background with the input color, no divider line, 12dp horizontal padding
     * keeping the existing vertical padding, and a fixed 44dp height.
     */
    private fun updateLoginEditViewStyle(loginEditTextView: LoginEditTextView) {
        loginEditTextView.background = ViewBackgroundBuilder()
            .cornerRadius(24.dp)
            .solidColor(ContextCompat.getColor(requireContext(), R.color.loginInputBackground))
            .build()
        loginEditTextView.showDevideLine = false
        loginEditTextView.setPadding(
            12.dp,
            loginEditTextView.paddingTop,
            12.dp,
            loginEditTextView.paddingBottom
        )
        loginEditTextView.updateLayoutParams {
            height = 44.dp
        }
    }

    override fun getLoginAgreementLayout(): View? {
        return view?.findViewById<LinearLayout>(R.id.password_login_agreement_layout)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            if (hidden) {
                // On hide, the elapsed-realtime difference since the last show, e.g. 5000 ms for
                // five seconds, is formatted and reported for this page.
                LoginStatisticsReporter.reportStayDuration(DurationFormatter.format(SystemClock.elapsedRealtime() - startTimeMillis), "密码登录页")
            } else {
                checkLegitimacy()
                val phontInput = requireView().findViewById<LoginEditTextView>(R.id.loginPhoneInputView)
                // When shown again, a phone input already at its maximum length sends the keyboard
                // to the password field; otherwise the phone input gets it.
                if (phontInput.getText().length == phontInput.getMaxLengthFromType()) {
                    requireView().findViewById<LoginEditTextView>(R.id.loginPasscodeInputView).showKeyboard()
                } else {
                    phontInput.showKeyboard()
                }
                // Restarting the timer here means the next hide or pause measures only the current
                // visible stretch.
                startTimeMillis = SystemClock.elapsedRealtime()
            }
        } catch (ex: Throwable) {
            // Any throwable in the report or view lookups is printed and swallowed, so a show/hide
            // change never crashes the screen.
            ex.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Duration is reported only while visible; time for a hidden page was already reported by
        // onHiddenChanged.
        if (isVisible) {
            LoginStatisticsReporter.reportStayDuration(DurationFormatter.format(SystemClock.elapsedRealtime() - startTimeMillis), "密码登录页")
        }
    }
}
