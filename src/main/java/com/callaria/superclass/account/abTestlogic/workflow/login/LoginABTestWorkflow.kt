/*
 * Holds the login page's mutable state (page name, entered code, phone the code went to, countdown
 * flag) and turns page names into layouts and LoginPages calls, while sending and logging in go
 * out through LoginActions and loginByShanYan. Page names are plain strings matched exactly, so a
 * renamed fragment must be renamed here too. setCurrentPage only records and notifies; showing a
 * page goes through switchPage or the step methods, which call LoginPages without touching
 * currentPage.
 */
package com.callaria.superclass.account.abTestlogic.workflow.login

import android.content.Context
import android.text.SpannableStringBuilder
import agreement.AgreementDialogFlow
import com.callaria.superclass.account.R
import com.callaria.superclass.account.abTestlogic.workflow.AgreementDialogBase
import com.callaria.superclass.alishanyan.OneKeyLoginManager
import com.callaria.superclass.base.runtime.Env
import logicfunc.SecurityLogicCallbacks
import logicfunc.SecurityLogicFunc
import loginflow.LoginActions
import loginflow.LoginPages

/**
 * The login page's flow: which layout each page uses, which page is shown, the passcode step
 * (phone the code went to, code entered, whether a new code may be sent) and the agreement dialog.
 */
class LoginABTestWorkflow(
    private val actions: LoginActions,
    private val pages: LoginPages,
    private val loginByShanYan: (String) -> Unit,
    private val startCountdown: () -> Unit,
) : AgreementDialogBase() {
    private var currentPage = ""
    private var pageChangeListener: ((String) -> Unit)? = null
    private var passcode = ""
    private var passcodePhone: String? = null
    private var countdownFinished = true
    private var shanYanInitSuccess = false
    /**
     * Agreement dialogs go to an own AgreementDialogFlow whose callbacks do nothing, so only the
     * okClick and cancelClick passed to showAgreementDialog act.
     */
    private val dialogFlow = AgreementDialogFlow(SecurityLogicCallbacks({}, {}), SecurityLogicFunc({}, {}))

    /**
     * Exact match only: "LoginPasscodeFragment" gives fragment_login_passcode, any other name
     * throws.
     */
    fun getLayoutId(name: String): Int = when (name) {
        "Activity" -> R.layout.account_activity_login
        "LoginPasswordFragment" -> R.layout.fragment_login_password
        "LoginPasscodeFragment" -> R.layout.fragment_login_passcode
        "LoginVerificationCodeFragment" -> R.layout.fragment_login_verification_code
        "LoginShanYanFragment" -> R.layout.fragment_login_shan_yan
        else -> throw IllegalArgumentException("no layout for page $name")
    }

    fun getCurrentPage(): String = currentPage

    fun setCurrentPage(page: String) {
        currentPage = page
        // The listener hears every set, even when the page has not changed.
        pageChangeListener?.invoke(page)
    }

    fun setOnPageChangeListener(listener: ((String) -> Unit)?) {
        pageChangeListener = listener
    }

    fun switchPage(page: String) {
        // An unknown name matches no branch and shows nothing.
        when (page) {
            "LoginShanYanFragment" -> pages.showShanyan()
            "LoginPasswordFragment" -> pages.showPassword()
            "LoginPasscodeFragment" -> pages.showPasscode()
            "LoginVerificationCodeFragment" -> pages.showFillPasscode()
        }
    }

    /** Back from the code-entry page leaves the passcode step: the phone page shows again. */
    fun onBack() {
        if (currentPage == "LoginVerificationCodeFragment") {
            // The entered code is dropped so the code page starts empty next time; passcodePhone
            // is kept.
            passcode = ""
            pages.showPasscode()
        }
    }

    /** A code went out: the code-entry page shows and the resend countdown starts. */
    fun onPasscodeSent() {
        // canSendPasscode stays false until someone calls setCountdownFinished(true); this class
        // never sets it back itself.
        countdownFinished = false
        pages.showFillPasscode()
        startCountdown()
    }

    /**
     * The page argument is not passed on.
     */
    fun sendPasscode(page: String) = actions.sendPasscode()

    /** One-key login: the carrier's auth page opens over the login page; its token goes to the login. */
    fun startShanYanLogin(page: String) =
        OneKeyLoginManager.openAuthPage(Env.getCurrentActivity() ?: Env.getApplicationContext()) { token -> loginByShanYan(token) }

    fun updatePasscode(code: String) {
        passcode = code
    }

    /** The code-entry page is complete: log in with the code. */
    fun next(page: String) {
        // On any other page next does nothing.
        if (page == "LoginVerificationCodeFragment") {
            actions.loginByPasscode()
        }
    }

    fun getPasscode(): String = passcode
    fun getPasscodePhone(): String? = passcodePhone
    fun setPasscodePhone(phone: String) {
        passcodePhone = phone
    }

    /**
     * True from construction, so the first code can be sent; false from onPasscodeSent until set
     * back.
     */
    fun canSendPasscode(): Boolean = countdownFinished
    fun setCountdownFinished(finished: Boolean) {
        countdownFinished = finished
    }

    fun setShanYanInitSuccess(success: Boolean) {
        shanYanInitSuccess = success
    }

    override fun showAgreementDialog(ctx: Context, agreementText: SpannableStringBuilder, okClick: (() -> Unit)?, cancelClick: (() -> Unit)?) =
        dialogFlow.showAgreementDialog(ctx, agreementText, okClick, cancelClick)

    override fun onUserNameInput(name: String) {}

    /** A one-key token: log in with it. */
    override fun onTokenReceived(token: String) = loginByShanYan(token)
}
