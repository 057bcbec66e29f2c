/*
 * Runs the passcode step of a login flow. A complete code goes to the workflow, and the resend
 * button follows the view model's countdown. A remote toggle controls the login-problem link and
 * the emergency-login entry. When the view model reports an accepted passcode, a delayed check
 * runs that shows the emergency entry only if the check approves it. A generation counter is
 * shared by the handler task, the check callback and the draw listener, so cancelEmergencyWait can
 * invalidate all pending work when the page is hidden or its view is destroyed.
 */
package com.callaria.superclass.account.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import com.callaria.superclass.account.AccountLoginViewModel
import com.callaria.superclass.account.AccountResources
import com.callaria.superclass.account.EmergencyTokenStorage
import com.callaria.superclass.account.LoginActivity
import com.callaria.superclass.account.AccountSwitches
import com.callaria.superclass.account.dialog.EmergencyLoginDialog
import com.callaria.superclass.account.passcode.VerificationCodeInputView
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.rock.RockToggleName
import com.callaria.superclass.common.rock.RockToggleReader
import com.callaria.superclass.common.util.NavigationUtils
import kotlin.ranges.coerceAtLeast

class LoginVerificationCodeFragment : LoginFragment() {
    /**
     * Once true, reportEmergencyEntryExposure does nothing until cancelEmergencyWait resets it, so
     * the exposure is reported once per wait.
     */
    private var emergencyExposureReported: Boolean = false
    /**
     * Each scheduled callback captures this value, and a mismatch when the callback runs means its
     * wait was cancelled.
     */
    private var emergencyCheckGeneration: Int = 0
    /**
     * The phone whose emergency check is pending or done, so repeated acceptance events for the
     * same phone don't restart the timer.
     */
    private var emergencyWaitPhone: String? = null
    /**
     * Posts to the main looper so delayed callbacks can touch views, and
     * removeCallbacksAndMessages(null) clears every task it holds.
     */
    private val emergencyHandler = Handler(Looper.getMainLooper())

    private val inputListener: VerificationCodeInputView.InputEventListener by lazy {
        object : VerificationCodeInputView.InputEventListener {
            override fun onInput() {}

            /**
             * Null or empty codes are ignored; otherwise the code is stored in the workflow and
             * the flow advances, named by this page.
             */
            override fun onComplete(code: String?) {
                if (TextUtils.isEmpty(code)) return
                workflow.updatePasscode(code ?: "")
                workflow.next("LoginVerificationCodeFragment")
            }
        }
    }

    override fun getCountryCode(): String {
        val activity = activity as LoginActivity
        return activity.getCountryCode()
    }

    /**
     * The workflow picks the layout for this page by page name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(workflow.getLayoutId("LoginVerificationCodeFragment"), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initDataObserver()
        initEmergencyLogin()
    }

    private fun initViews() {
        // Fills the tip with the country code and the current phone, and the phone observer keeps
        // it current afterwards.
        requireView().findViewById<TextView>(AccountResources.id.tv_phone_tip).text =
            getString(AccountResources.string.passcode_sent_tip, getCountryCode(), accountViewModel.phone().value)
        requireView().findViewById<VerificationCodeInputView>(AccountResources.id.verification_code_input)?.apply {
            setOnInputListener(inputListener)
        }
        requireView().findViewById<TextView>(AccountResources.id.tv_get_passcode).setOnClickListener {
            onGetCodeClicked(it)
        }
        requireView().findViewById<TextView>(AccountResources.id.tv_emergency_login).setOnClickListener {
            onEmergencyLoginClicked(it)
        }
        requireView().findViewById<TextView>(AccountResources.id.tv_login_problem).setOnClickListener {
            onLoginProblemClicked(it)
        }
    }

    /**
     * isFastClick drops rapid repeat taps before anything is reported or sent.
     */
    private fun onGetCodeClicked(view: View) {
        if (AccountSwitches.isFastClick()) return
        AccountReportHelper.reportClick("PasscodeLogin", "\u70b9\u51fb\u83b7\u53d6\u9a8c\u8bc1\u7801")
        AccountReportHelper.reportGetPasscodeClick()
        getPasscode()
    }

    private fun onEmergencyLoginClicked(view: View) {
        if (AccountSwitches.isFastClick()) return
        AccountReportHelper.reportClick("PasscodeLogin", "\u70b9\u51fb\u5e94\u6025\u767b\u5f55")
        showEmergencyLoginDialog()
    }

    private fun onLoginProblemClicked(view: View) {
        // With an empty toggle URL the click does nothing: no report, no navigation.
        val url = loginProblemUrl()
        if (url.isNotEmpty()) {
            AccountReportHelper.reportClick("PasscodeLogin", "\u70b9\u51fb\u767b\u5f55\u9047\u5230\u95ee\u9898")
            AccountReportHelper.reportLoginProblemClick()
            NavigationUtils.openUrl(url)
        }
    }

    override fun getLoginProblemLayout(): View? {
        return view?.findViewById(AccountResources.id.tv_login_problem)
    }

    private fun getPasscode() {
        // Clears the old passcode text and code token before requesting a new code, so stale
        // values aren't reused.
        accountViewModel.passcodeText().value = ""
        accountViewModel.codeToken().value = ""
        accountViewModel.sendPasscode(
            accountViewModel.phone().value ?: "",
            3,
            0,
            getCountryCode()
        )
    }

    override fun onResume() {
        super.onResume()
        // Only when the workflow's current page is this one does it raise the keyboard and try the
        // exposure report.
        if (workflow.getCurrentPage() == "LoginVerificationCodeFragment") {
            view?.findViewById<VerificationCodeInputView>(AccountResources.id.verification_code_input)?.showSoftInput()
            reportEmergencyEntryExposure()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Cancelling sits outside runCatching, so the pending wait is dropped even if a view
        // lookup below throws.
        if (hidden) {
            cancelEmergencyWait()
        }
        // requireView throws without a view; the failure is printed and the rest of the block
        // skipped.
        runCatching {
            if (hidden) {
                requireView().findViewById<VerificationCodeInputView>(AccountResources.id.verification_code_input).hideSoftInput()
                // 隐藏跳转时，应急登录按钮也需要随之消失
                requireView().findViewById<View>(AccountResources.id.tv_emergency_login).visibility = View.GONE
            } else {
                requireView().findViewById<VerificationCodeInputView>(AccountResources.id.verification_code_input).showSoftInput()
                refreshLoginProblemEntry()
                reportEmergencyEntryExposure()
            }
        }.onFailure { e -> e.printStackTrace()}
    }

    override fun onDestroyView() {
        // Cancels before the view goes, so no queued check runs requireView against a destroyed
        // view.
        cancelEmergencyWait()
        super.onDestroyView()
    }

    private fun initDataObserver() {
        // A time above zero disables the button and shows it in grey with the seconds left, e.g. 5
        // gives the countdown text with "5". Zero or less re-enables it with the get-passcode
        // text.
        accountViewModel.countdown().observe(viewLifecycleOwner, Observer { time ->
            if (time > 0) {
                requireView().findViewById<TextView>(AccountResources.id.tv_get_passcode).apply {
                    isEnabled = false
                    text = getString(AccountResources.string.passcode_countdown, "$time")
                    setTextColor(Color.parseColor("#B2B7C1"))
                }
            } else {
                requireView().findViewById<TextView>(AccountResources.id.tv_get_passcode).apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                    text = getString(AccountResources.string.get_passcode)
                    // The enabled color is applied only while a context is attached.
                    this@LoginVerificationCodeFragment.context?.let {
                        setTextColor(ContextCompat.getColor(requireContext(), AccountResources.color.get_passcode_enabled))
                    }
                }
            }
        })

        accountViewModel.phone().observe(viewLifecycleOwner, Observer { phone ->
            requireView().findViewById<TextView>(AccountResources.id.tv_phone_tip).text =
                getString(AccountResources.string.passcode_sent_tip, getCountryCode(), phone)
        })
    }

    private fun initEmergencyLogin() {
        // The entry starts hidden; only an approving check in scheduleEmergencyCheck makes it
        // visible.
        requireView().findViewById<View>(AccountResources.id.tv_emergency_login).visibility = View.GONE
        refreshLoginProblemEntry()
        accountViewModel.passcodeAccepted().observe(viewLifecycleOwner, Observer { accepted ->
            accepted?.let { onPasscodeAccepted(it) }
        })
    }

    private fun loginProblemUrl(): String {
        // Trimmed, so a whitespace-only URL counts as empty and hides the link.
        return RockToggleReader.getToggleParam(RockToggleName.EmergencyLogin, EMERGENCY_H5_URL_PARAM, "").trim()
    }

    private fun refreshLoginProblemEntry() {
        requireView().findViewById<TextView>(AccountResources.id.tv_login_problem).visibility =
            if (loginProblemUrl().isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun onPasscodeAccepted(accepted: AccountLoginViewModel.PasscodeAcceptedEvent) {
        val phone = accepted.phone
        // Blank phones and a phone already being waited on are skipped.
        if (phone.isBlank() || phone == emergencyWaitPhone) return
        scheduleEmergencyCheck(phone, accepted.anchorElapsed)
    }

    private fun scheduleEmergencyCheck(phone: String, anchorElapsed: Long) {
        // Cancels any earlier wait and hides the entry. With no stored token for the phone nothing
        // is scheduled and emergencyWaitPhone stays null.
        cancelEmergencyWait()
        requireView().findViewById<View>(AccountResources.id.tv_emergency_login).visibility = View.GONE
        val token = EmergencyTokenStorage.getToken(phone) ?: return
        emergencyWaitPhone = phone
        val generation = emergencyCheckGeneration
        // Waiting seconds minus time since the anchor, e.g. 30 s with the anchor 12 s ago gives
        // 30000 - 12000 = 18000 ms. After more than 30 s the negative value is clamped to 0 and
        // the check runs at once.
        val delayMs = readWaitingSeconds() * 1000L - (SystemClock.elapsedRealtime() - anchorElapsed)
        emergencyHandler.postDelayed({
            // Checked before the check call and again in its callback, since a cancel or detach
            // can happen in between.
            if (generation == emergencyCheckGeneration && isAdded) {
                accountViewModel.checkEmergencyLogin(phone, token) { should ->
                    if (generation == emergencyCheckGeneration && isAdded) {
                        requireView().findViewById<View>(AccountResources.id.tv_emergency_login).visibility =
                            if (should) View.VISIBLE else View.GONE
                        if (should) reportEmergencyEntryExposure()
                    }
                }
            }
        }, delayMs.coerceAtLeast(0))
    }

    // Bumping the generation invalidates any pending check or exposure callback
    private fun cancelEmergencyWait() {
        emergencyCheckGeneration++
        emergencyHandler.removeCallbacksAndMessages(null)
        emergencyWaitPhone = null
        emergencyExposureReported = false
    }

    internal fun reportEmergencyEntryExposure() {
        // Returns when there is no view, the entry isn't visible or the exposure was already
        // reported.
        val entry = view?.findViewById<View>(AccountResources.id.tv_emergency_login) ?: return
        if (entry.visibility != View.VISIBLE || emergencyExposureReported) return
        val generation = emergencyCheckGeneration
        // The report waits for the next draw, and all conditions are checked again then, so a
        // cancelled, hidden, paused or zero-size entry is not reported.
        OneShotPreDrawListener.add(entry) {
            if (
                generation == emergencyCheckGeneration &&
                !emergencyExposureReported &&
                isResumed &&
                isVisible &&
                entry.isShown &&
                entry.width > 0 &&
                entry.height > 0
            ) {
                emergencyExposureReported = true
                AccountReportHelper.reportEmergencyEntryShow()
            }
        }
        // Requests a redraw so the pre-draw listener gets a pass to fire on.
        entry.invalidate()
    }

    private fun readWaitingSeconds(): Int {
        // A missing, non-numeric, zero or negative toggle value falls back to the default of 30
        // seconds.
        return RockToggleReader.getToggleParam(RockToggleName.EmergencyLogin, EMERGENCY_WAITING_TIME_PARAM, "")
            .toIntOrNull()
            ?.takeIf { it > 0 }
            ?: DEFAULT_EMERGENCY_WAITING_TIME
    }

    private fun showEmergencyLoginDialog() {
        // Does nothing when the fragment is detached or the fragment manager has already saved its
        // state.
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved) return
        val phone = accountViewModel.phone().value ?: ""
        // A missing token becomes an empty string, which is still passed to emergencyLogin on
        // confirm.
        val token = EmergencyTokenStorage.getToken(phone).orEmpty()
        EmergencyLoginDialog.show(fragmentManager) {
            AccountReportHelper.reportEmergencyLoginConfirm()
            accountViewModel.emergencyLogin(phone, token)
        }
        // The dialog-show report is sent right after show is requested, while the confirm report
        // waits for the user.
        AccountReportHelper.reportEmergencyDialogShow()
    }

    companion object {
        /**
         * Parameter names read from the EmergencyLogin toggle, plus the fallback wait in seconds.
         */
        const val EMERGENCY_H5_URL_PARAM: String = "loginProblemUrl"
        const val EMERGENCY_WAITING_TIME_PARAM: String = "entryWaitSeconds"
        const val DEFAULT_EMERGENCY_WAITING_TIME: Int = 30
    }
}
