/*
 * Drives the phone-number and SMS-passcode login page, keeping the phone field, the shared
 * accountViewModel and the "get passcode" button in step. Edits flow from PhoneTextWatcher into
 * accountViewModel.phoneNumber(), whose observer writes back into the field only when the two
 * differ. The button's enabled state comes from AccountValidator with the field's current country
 * code. Sending a passcode goes through workflow, and the view model's result and countdown feed
 * LoginActivity and workflow back. Agreement UI binds either to a grouped layout shared by
 * LoginActivity or to local views, and stay duration is reported when the page pauses or is
 * hidden.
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
import androidx.lifecycle.LifecycleObserver
import com.callaria.superclass.account.AccountSwitches
import com.callaria.superclass.account.AccountValidator
import com.callaria.superclass.account.LoginActivity
import com.callaria.superclass.account.LoginEditTextView
import com.callaria.superclass.account.LoginPrivacyAgreementHelper
import com.callaria.superclass.account.R
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.extensions.dp
import com.callaria.superclass.base.logger.MyLogger
import com.callaria.superclass.common.util.KeyboardHelper
import com.callaria.superclass.common.util.DurationFormatter
import com.callaria.superclass.ui.dialog.CommonDialog
import com.callaria.superclass.ui.utils.ViewBackground.ViewBackgroundBuilder
import report.LoginStatisticsReporter

/**
 * The host is cast to LoginActivity in several places, so attaching this fragment to any other
 * activity throws ClassCastException there.
 */
class LoginPasscodeFragment : LoginFragment(), LifecycleObserver {
    /**
     * Held so dismissDialog can close it during onDestroy; a null value makes that a no-op.
     */
    private var passcodeTipsDialog: CommonDialog? = null

    /**
     * Yields an empty string when the view is not yet created or already gone, because both
     * lookups are null-safe.
     */
    override fun getCountryCode(): String
        {
            val loginEditTextView = view?.findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit)
            return loginEditTextView?.getCountryCode() ?: ""
        }

    /**
     * A single instance is kept so the exact object attached in initViews can be detached in
     * onDestroyView.
     */
    private var phoneTextWatcher = PhoneTextWatcher()

    /**
     * The edit view handles the country picker result; the callback passes the chosen code to
     * isChina, then re-validates because a valid number depends on the country code.
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        isChina: ((String) -> Unit)? = null
    ) {
        requireView().findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit)
            .handleCountryResult(requestCode, resultCode, data) { countryCode ->
                isChina?.invoke(countryCode)
                checkLegitimacy()
            }
    }

    inner class PhoneTextWatcher : TextWatcher {
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Skips calls that neither removed nor inserted characters (before = 0, count = 0), so
            // the view model is written only on real edits.
            if (before + count != 0) {

                MyLogger.d("account: phoneNumber setValue $s")
                accountViewModel.phoneNumber().setValue(
                    requireView().findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit).text
                )
                MyLogger.d("accountphoneNumber: passcode onTextChanged: " + accountViewModel.phoneNumber().getValue())
            }

            // First enables the button when the length equals the type's maximum length, e.g. 11
            // of 11; checkLegitimacy right after overwrites this with the validator's answer, so
            // that is the state that remains.
            requireView().findViewById<TextView>(R.id.get_passcode_text).isEnabled =
                s?.let {
                    it.length == requireView().findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit)
                        .getMaxLengthFromType()
                } ?: false
            checkLegitimacy()
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Called after country changes, every text change, at the end of initViews and when the page
     * is shown again, so the button always reflects the latest number and country.
     */
    private fun checkLegitimacy(): Boolean {
        val phoneNumber = requireView().findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit).text
        val valid = AccountValidator.isValidPhoneNumber(phoneNumber, getCountryCode())
        requireView().findViewById<TextView>(R.id.get_passcode_text).isEnabled = valid
        return valid
    }

    private fun dismissDialog() {
        // Only a dialog that is currently showing is dismissed.
        passcodeTipsDialog?.takeIf { dialog -> dialog.isShowing }
            ?.apply { dismiss() }
    }

    private fun initLoginEditViewStyle() {
        // Only the "ketang" app label gets this style: a rounded 24dp background, no divider line,
        // 12dp horizontal padding with vertical padding kept, and a fixed 44dp height set by
        // reassigning layoutParams.
        if (IAppContext.get().getAppLabel().equals("ketang")) {
            val phoneNumberTextView =
                view?.findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit)
            phoneNumberTextView?.apply {
                this.background =
                    ViewBackgroundBuilder()
                        .cornerRadius(24.dp)
                        .solidColor(ContextCompat.getColor(requireContext(), R.color.login_edit_background))
                        .build()
                this.setShowDevideLine(false)
                setPadding(
                    12.dp, paddingTop,
                    12.dp, paddingBottom
                )
                layoutParams =
                    layoutParams.apply {
                        height = 44.dp
                    }
            }
        }
    }

    private fun initViewModel() {
        with(accountViewModel) {
            // Writing only when displayText differs avoids redundant updates when the change came
            // from this field's own watcher.
            this.phoneNumber().observe(viewLifecycleOwner) { phone ->
                val phoneNumber = view?.findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit)
                if (phoneNumber?.displayText != phone) {
                    val phoneNumber = view?.findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit)
                    phoneNumber?.displayText = phone
                    MyLogger.d("accountphoneNumber: passcode observe: " + phone)
                }
            }

            // Any result value starts the countdown on the host activity; its content is not
            // inspected.
            this.sendPasscodeResult().observe(viewLifecycleOwner) { result ->
                (activity as LoginActivity).startCountdown()
            }

            this.countdown().observe(viewLifecycleOwner) {
                // Zero or below marks the countdown finished, e.g. 3 gives false and 0 gives true.
                workflow.setCountdownFinished(it <= 0)
            }

            this.agreementChecked().observe(viewLifecycleOwner) {
                // The local icon is swapped only without the grouped layout; the grouped selection
                // is synced in both cases.
                if (!isGroupedAgreementLayout()) {
                    requireView().findViewById<ImageView>(R.id.passcode_login_agreement_check_icon).setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            if (it) R.drawable.login_agreement_checked else R.drawable.login_agreement_unchecked
                        )
                    )
                }
                syncGroupedAgreementSelected(it)
            }
        }
    }

    private fun initViews() {
        val passLogView = requireView().findViewById<TextView>(R.id.login_password_text)
        passLogView.setOnClickListener { onPasscodeLoginClick(passLogView) }

        val tvGetCode = requireView().findViewById<TextView>(R.id.get_passcode_text)
        tvGetCode.setOnClickListener { onGetCodeClick(tvGetCode) }

        val oneKeyLoginButton = requireView().findViewById<Button>(R.id.login_one_key_button)
        oneKeyLoginButton.setOnClickListener { onOneKeyLoginClick(oneKeyLoginButton) }

        initLoginEditViewStyle()

        val phoneNumberTextView = requireView().findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit)
        phoneNumberTextView.attachTextWatcher(phoneTextWatcher)

        /*
        通用--用户协议
         */
        requireView().findViewById<LinearLayout>(R.id.passcode_login_agreement_layout).visibility = View.INVISIBLE

        val groupedLayout = (activity as LoginActivity).obtainSharedNormalLoginGroups()
        // The return value tells whether the shared grouped agreement was bound; if not, the local
        // text gets clickable links through LinkMovementMethod and the container toggles the
        // checkbox, otherwise the local check and text are hidden.
        val bound = bindGroupedAgreementIfNeeded(
            requireView().findViewById<LinearLayout>(R.id.passcode_login_agreement_layout),
            groupedLayout
        )
        if (!bound) {
            val tvAgreement = requireView().findViewById<TextView>(R.id.passcode_login_agreement_text)
            tvAgreement.text = getAgreementText(getString(R.string.login_agreement_title))
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()

            requireView().findViewById<LinearLayout>(R.id.passcode_login_agreement_check_container).setOnClickListener {
                onAgreementToggleClick(it)
            }
        } else {
            LoginPrivacyAgreementHelper.apply {
                hideView(requireView().findViewById<LinearLayout>(R.id.passcode_login_agreement_check_container))
                hideView(requireView().findViewById<TextView>(R.id.passcode_login_agreement_text))
            }
        }
        // Sets the initial button state for a number already present in the field.
        checkLegitimacy()
    }

    private fun onGetCodeClick(view: View) {
        // The fast-click guard returns before any reporting, so ignored taps leave no click event.
        if (AccountSwitches.isFastClick()) return
        AccountReportHelper.reportClick("PasscodeLogin", "点击获取验证码")
        AccountReportHelper.reportGetPasscodeClick()
        activity?.let { it ->
            KeyboardHelper.hideKeyboard(it)
        }
        // The keyboard is hidden first; the string tells workflow which page asked for the
        // passcode.
        workflow.sendPasscode("LoginPasscodeFragment")
    }

    private fun onAgreementToggleClick(view: View) {
        // A null value counts as unchecked, so the first tap checks the box.
        val checked = accountViewModel.agreementChecked().value ?: false
        accountViewModel.agreementChecked().value = !checked
    }

    private fun onPasscodeLoginClick(view: View) {
        AccountReportHelper.reportPasswordLoginClick()
        AccountReportHelper.reportClick("PasscodeLogin", "点击密码登录")
        workflow.switchPage("LoginPasswordFragment")
    }

    private fun onOneKeyLoginClick(view: View) {
        AccountReportHelper.reportClick("PasscodeLogin", "点击一键登录")
        workflow.switchPage("LoginShanYanFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout resource is chosen by workflow for this page name rather than fixed here.
        val layoutId =
            workflow.getLayoutId("LoginPasscodeFragment")

        return inflater.inflate(layoutId, container, false)
    }

    override fun getLoginAgreementLayout(): View? {
        return view?.findViewById<LinearLayout>(R.id.passcode_login_agreement_layout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initViews attaches the watcher; the edit view is then
        // added as an observer of the fragment's lifecycle, not the view's.
        initViewModel()
        initViews()
        lifecycle.addObserver(requireView().findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onViewStateRestored runs after onViewCreated, so a saved number overwrites what the
        // observer filled in; a missing key gives an empty field.
        if (savedInstanceState != null) {
            val view = requireView().findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit)
            view.displayText = savedInstanceState.getString("SAVE_PHONE") ?: ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The displayed text is stored under "SAVE_PHONE", the same key read back in
        // onViewStateRestored.
        super.onSaveInstanceState(outState)
        with(outState) {
            this.putString(
                "SAVE_PHONE",
                requireView().findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit).displayText
            )
        }
    }

    override fun onDestroy() {
        // The dialog is closed before the base class tears the fragment down.
        dismissDialog()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The time since startTimeMillis is reported only while visible, e.g. a start at 10000 and
        // now 25000 gives 15000 ms, formatted before sending.
        if (isVisible()) {
            val time = SystemClock.elapsedRealtime() - startTimeMillis
            LoginStatisticsReporter.reportStayDuration(
                DurationFormatter.format(time), "手机号验证码登录"
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            // Hiding reports the stay time; showing re-validates and resets startTimeMillis so the
            // next report covers only the new visible stretch. Any throwable is caught and
            // printed.
            if (hidden) {
                val time = SystemClock.elapsedRealtime() - startTimeMillis
                LoginStatisticsReporter.reportStayDuration(
                    DurationFormatter.format(time), "手机号验证码登录"
                )
            } else {
                checkLegitimacy()
                startTimeMillis = SystemClock.elapsedRealtime()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Detaches the same watcher instance attached in initViews.
        super.onDestroyView()
        requireView().findViewById<LoginEditTextView>(R.id.passcode_login_phone_edit)
            .detachTextWatcher(phoneTextWatcher)
    }
}
