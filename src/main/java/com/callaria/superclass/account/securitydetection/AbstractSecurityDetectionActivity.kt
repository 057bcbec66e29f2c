/*
 * Runs a security-check screen where the user confirms a phone number and enters an SMS passcode.
 * Subclasses supply the texts, the passcode type, the next-step action and the logic object given
 * to the agreement workflow. onCreate reads the intent extras, then sets up the captcha, the view
 * model and the views, in that order. A passcode request goes to AccountLoginViewModel. If the
 * view model asks for a captcha, the dialog's token returns through captchaValidateData and either
 * retries a pending login or repeats the request. A successful send starts a 60-second timer, and
 * its countDownData ticks drive the resend controls.
 */
package com.callaria.superclass.account.securitydetection

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.callaria.superclass.account.AccountLoginViewModel
import com.callaria.superclass.account.AccountSwitches
import com.callaria.superclass.account.CaptchaHelper
import com.callaria.superclass.account.ForgetPasswordTipsActivity
import com.callaria.superclass.account.LoginABTestWorkflowFactory
import com.callaria.superclass.account.LoginEditTextView
import com.callaria.superclass.account.AccountValidator
import com.callaria.superclass.account.R
import com.callaria.superclass.account.databinding.ActivitySecurityDetectionBinding
import com.callaria.superclass.account.passcode.VerificationCodeInputView
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.logger.MyLogger
import com.callaria.superclass.base.statistical.Tracker
import com.callaria.superclass.common.util.PhoneUtils
import com.callaria.superclass.ui.base.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import agreement.BaseAgreementFlow
import logicfunc.SecurityLogicCallbacks
import logicfunc.SecurityLogicFunc
import java.util.Locale
import kotlin.math.ceil

/**
 * Most helpers look views up by id and use the lateinit accountViewModel, so none of them may run
 * before onCreate has finished its setup.
 */
abstract class AbstractSecurityDetectionActivity : BaseActivity() {
    /**
     * Intent extra keys read in onCreate. A caller that omits them gets an empty phone number, a
     * null region code and canChangePhone false.
     */
    companion object {
        const val PHONE_NUMBER = "phoneNumber"
        const val REGION_CODE = "regionCode"
        const val CAN_CHANGE_PHONE = "canChangePhone"
    }

    /**
     * Set once in onCreate and never null, because a missing extra becomes an empty string.
     */
    private lateinit var phoneNumber: String
    private var regionCode: String? = null
    /**
     * When false, initViews turns off the phone field's country chooser.
     */
    var canChangePhone: Boolean = false
    /**
     * Only the special passcode view's countdown observer writes this flag. It is true while a
     * value above zero is shown and false otherwise.
     */
    var isSendPasscode: Boolean = false

    /**
     * Stays null if Captcha.getInstance() returns null. Every use goes through ?., so captcha
     * steps then do nothing.
     */
    private var captcha: Captcha? = null
    private var captchaConfig: CaptchaConfiguration? = null
    lateinit var accountViewModel: AccountLoginViewModel

    /** getCountryCode() in the property form the subclasses read. */
    @get:JvmName("countryCodeValue")
    val countryCode: String get() = getCountryCode()

    /**
     * Replaced on every successful send. The old timer is cancelled first, so only one timer posts
     * countdown values at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Passed to requestPasscode when a captcha check completes for action type 3. sendPasscode
     * resets it to 0, and no shown code sets any other value.
     */
    private var lastRequestPasscodeType: Int = 0

    private val immersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    /**
     * Created on first access. The holder reports visibility changes of its frame to
     * specialViewVisibilityObserver.
     */
    val specialPasscodeLayout: SpecialLayoutHolder by lazy {
        SpecialLayoutHolder(findViewById<FrameLayout>(R.id.special_passcode_layout)).apply {
            addObserver(specialViewVisibilityObserver)
        }
    }

    val specialShanyanLayout: SpecialLayoutHolder by lazy {
        SpecialLayoutHolder(findViewById<FrameLayout>(R.id.special_shanyan_layout)).apply {
            addObserver(specialViewVisibilityObserver)
        }
    }

    /**
     * Hides the old layout only while a special frame is VISIBLE. INVISIBLE or GONE shows the old
     * layout again.
     */
    private val specialViewVisibilityObserver: SpecialLayoutHolder.LayoutVisibilityObserver by lazy {
        object : SpecialLayoutHolder.LayoutVisibilityObserver {
            override fun onVisibilityChanged(visibility: Int) {
                showOldLayout(visibility != View.VISIBLE)
            }
        }
    }

    /**
     * Built on first access, not in onCreate. The callbacks let the workflow inflate the special
     * passcode view and hide parts of the old layout. PasscodeInputCallback later hands finished
     * codes to this workflow's passcode step.
     */
    val workflow: BaseAgreementFlow by lazy {
        LoginABTestWorkflowFactory.getInstance()
            .createWorkflow(
                SecurityLogicCallbacks(
                    { initSpecialView() },
                    { hideSomeOldView() }
                ),
                getSecurityLogicFunc()
            )
    }

    abstract fun getSecurityLogicFunc(): SecurityLogicFunc

    abstract fun getSecurityDetectionTitle(): String

    abstract fun getSecurityDetectionDescription(): String

    abstract fun onClickNext()

    /**
     * Used for every requestPasscode call, on both a direct send and a retry after a captcha
     * check.
     */
    abstract fun getPasscodeType(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because getCountryCode and every init method find views in this
        // content.
        setContentView(ActivitySecurityDetectionBinding.inflate(layoutInflater).root)

        this.immersionBar
            .statusBarColor("#00000000")
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()

        phoneNumber = intent.getStringExtra(PHONE_NUMBER).orEmpty()
        regionCode = intent.getStringExtra(REGION_CODE)
        canChangePhone = intent.getBooleanExtra(CAN_CHANGE_PHONE, false)

        // accountViewModel must exist before any text watcher or observer runs, since
        // checkLegitimacy reads its countdown value.
        initCaptcha()
        initViewModel()
        initViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 1 finishes the screen. The result is still passed on to the phone
        // field, so it can apply a country chosen on another screen.
        if(resultCode == 1) {
            finish()
        }
        findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).handleCountryResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-lays out an open captcha dialog after a configuration change delivered to this
        // activity.
        captcha?.changeDialogLayout()
    }

    override fun onDestroy() {
        // Cancelled here because the timer holds this activity and would otherwise keep writing
        // countdown values into the view model after destruction.
        captcha?.destroy()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and routed through backPress, so subclasses can change what
        // back does. Other keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initCaptcha() {
        // CaptchaCallback forwards validation results to onValidateSuccess, which feeds
        // captchaValidateData.
        captchaConfig = CaptchaHelper.createCaptchaConfiguration(this, CaptchaCallback(this))
        captcha = Captcha.getInstance()?.init(captchaConfig)
    }

    open fun initViewModel() {
        accountViewModel = ViewModelProviders.of(this).get(AccountLoginViewModel::class.java)
        // A value above zero disables the passcode field's action text and shows the remaining
        // seconds. The Int.MIN_VALUE posted on finish, or any value of zero or less, restores the
        // resend label and full colour.
        accountViewModel.countDownData().observe(this, Observer {
            if (it > 0) {
                findViewById<LoginEditTextView>(R.id.et_passcode).getActionTextView().also { actionView ->
                    actionView.isEnabled = false
                    actionView.text = String.format(this.getString(R.string.account_passcode_refetch2), it)
                    actionView.setTextColor(Color.parseColor("#66FF3741"))
                }
            } else {
                findViewById<LoginEditTextView>(R.id.et_passcode).getActionTextView().also { actionView ->
                    actionView.isEnabled = true
                    actionView.text = this.getString(R.string.tv_q_resend_passcode)
                    actionView.setTextColor(ContextCompat.getColor(this, R.color.color_FF3741))
                }
            }
        })
        accountViewModel.sendPasscodeResultData().observe(this, Observer {
            // The payload is not read. Every emission restarts the countdown from 60 seconds.
            startCountdown()
        })
        accountViewModel.captchaRequestData().observe(this, Observer {
            // Logged before the empty check, so the empty string written by sendPasscode also
            // produces a log entry.
            AccountReportHelper.reportLog(
                "CommonAccount",
                "安全检测 需要图形验证码验证 ${accountViewModel.captchaRequestData().value}"
            )
            // Empty values are the reset written by sendPasscode and must not open the dialog.
            if (it.isNullOrEmpty()) {
                return@Observer
            }
            startCaptchaValidate()
        })
        accountViewModel.captchaValidateData().observe(this, Observer {
            // Same reset guard as above, so clearing the token triggers no retry.
            if (it.isNullOrEmpty()) {
                return@Observer
            }
            // Action type 0 repeats the pending login with the stored account and credential,
            // empty if unset. Type 3 repeats the passcode request with the phone text read at this
            // moment. Any other type does nothing here.
            val actionType = accountViewModel.captchaActionData().value
            if (actionType == 0) {
                accountViewModel.retryAfterCaptcha(accountViewModel.pendingAccountData().value.orEmpty(), accountViewModel.pendingCredentialData().value.orEmpty(), getCountryCode())
            } else if (actionType == 3) {
                val phoneStr: String =
                    findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).getText()
                accountViewModel.requestPasscode(
                    phoneStr,
                    getPasscodeType(),
                    lastRequestPasscodeType,
                    getCountryCode()
                )
            }
        })
    }

    open fun initViews() {
        // Only a changeable number gets the PHONE input type. Otherwise the country choice is
        // turned off and the field uses the ID_CARD input type.
        if (canChangePhone) {
            findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).setEditTextInputType(LoginEditTextView.EditTextType.PHONE)
        } else {
            findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).setChooseCountryAble(canChangePhone)
            findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).setEditTextInputType(LoginEditTextView.EditTextType.ID_CARD)
        }
        // The region code is set before the number is formatted, so the getCountryCode() call
        // below formats against it. A null or empty code keeps the field's own code.
        if (!TextUtils.isEmpty(regionCode)) {
            findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).setCountryCode(regionCode)
        }
        findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).setEditTextContent(
            PhoneUtils.formatPhoneNumber(phoneNumber, getCountryCode()))
        findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).refreshActionViews()

        findViewById<Button>(R.id.btn_cant_receive_passcode).setOnClickListener {
            onCantReceiveClick(it)
        }
        findViewById<Button>(R.id.btn_security_next).setOnClickListener { onNextClick(it) }
        findViewById<LoginEditTextView>(R.id.et_passcode).setAccountEditTextListener(
            AccountEditTextCallback(this)
        )
        // Watchers are attached after the initial content is set, so filling the field does not
        // run checkLegitimacy. Later edits of either field do run it.
        findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).attachTextWatcher(PhoneTextWatcher(this))
        findViewById<LoginEditTextView>(R.id.et_passcode).attachTextWatcher(PasscodeTextWatcher(this))
        findViewById<TextView>(R.id.tv_security_detection_title).text = getSecurityDetectionTitle()
        findViewById<TextView>(R.id.tv_security_verification_description).text =
            getSecurityDetectionDescription()
        findViewById<ImageView>(R.id.iv_security_detection_back).setOnClickListener {
            onBackClick(it)
        }
    }

    open fun backPress() {
        this.finish()
    }

    /**
     * Reached only through the workflow callback. It inflates the special view into its frame,
     * wires the code input, and registers a second countDownData observer next to the one from
     * initViewModel, so both resend controls follow the same timer.
     */
    private fun initSpecialView() {
        // The inflated view fills the frame.
        findViewById<FrameLayout>(R.id.special_passcode_layout).addView(
            LayoutInflater.from(this).inflate(R.layout.layout_special_passcode_view, null),
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        findViewById<VerificationCodeInputView>(R.id.code_view)
            .setOnInputListener(PasscodeInputCallback(this))

        accountViewModel.countDownData().observe(this, Observer {
            if (it > 0) {
                findViewById<TextView>(R.id.code_resend).apply {
                    isEnabled = false
                    text = String.format(getString(R.string.account_passcode_refetch4), it)
                    setTextColor(Color.parseColor("#B2B7C1"))
                }.also { isSendPasscode = true }
            } else {
                findViewById<TextView>(R.id.code_resend)
                    .apply {
                        isEnabled = true
                        text = getString(R.string.tv_q_resend_passcode)
                        setTextColor(
                            ContextCompat.getColor(
                                this@AbstractSecurityDetectionActivity, R.color.color_code_resend
                            )
                        )
                    }.also { isSendPasscode = false }
            }
        })
        findViewById<TextView>(R.id.code_resend)
            .setOnClickListener { onSpecialResendClick(it) }
    }

    private fun startCaptchaValidate() {
        // Does nothing when captcha creation returned null.
        captcha?.validate()
    }

    private fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = ResendCountDownTimer(this)
        countDownTimer?.start()
    }

    fun sendPasscode() {
        AccountReportHelper.reportLog("CommonAccount", "安全检测 点击发送验证码")
        // Clearing both captcha values makes their observers run with empty strings, which they
        // skip. A token or request left from an earlier attempt is therefore not acted on again.
        accountViewModel.captchaValidateData().value = ""
        accountViewModel.captchaRequestData().value = ""
        lastRequestPasscodeType = 0
        val phoneStr: String = findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).getText()
        accountViewModel.requestPasscode(
            phoneStr,
            getPasscodeType(),
            0,
            getCountryCode()
        )
    }

    fun cantReceivePasscode() {
        AccountReportHelper.reportLog("CommonAccount", "安全检测 点击无法获取验证码")
        AccountReportHelper.reportCantReceivePasscode()
        ForgetPasswordTipsActivity.start(this)
    }

    /**
     * @param isShow true 显示老布局， false 隐藏老布局
     */
    private fun showOldLayout(isShow: Boolean) {
        // Uses INVISIBLE rather than GONE, so the old layout keeps its space while the special
        // view is shown.
        findViewById<ConstraintLayout>(R.id.cl_security_old).visibility =
            if (isShow) View.VISIBLE else View.INVISIBLE
    }

    private fun onValidateSuccess(result: String, validate: String) {
        // The LiveData write below goes through runOnUiThread, because setValue must be called on
        // the main thread.
        synchronized(this@AbstractSecurityDetectionActivity) {
            // Success needs two things: result must read "true" after trimming space and control
            // characters and lowercasing with ROOT, so " TRUE\n" passes, and the validate token
            // must be non-empty. Anything else only logs and tracks a failure.
            if ("true" == result.trim { it <= ' ' }
                    .lowercase(Locale.ROOT) && !TextUtils.isEmpty(
                    validate
                )
            ) {
                AccountReportHelper.reportLog("CommonAccount",
                    "安全检测 图形验证码验证 成功")
                runOnUiThread { this@AbstractSecurityDetectionActivity.accountViewModel.captchaValidateData().value =
                    validate
                }
            } else {
                AccountReportHelper.reportLog("CommonAccount",
                    "安全检测 图形验证码验证 失败")
                Tracker.event("LoginException", "安全检测图形验证码验证失败").track()
            }
        }
    }

    /**
     * The flag depends only on the phone number; passcode length shows up only in the debug log.
     * The action view's enabled state follows the flag. While the countdown is above zero, only
     * the next button changes, leaving the countdown colour alone. Otherwise the action text also
     * switches between full and faded red.
     */
    private fun checkLegitimacy(): Boolean {
        val phoneStr: String = findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).getText()
        val passcodeStr: String = findViewById<LoginEditTextView>(R.id.et_passcode).getText()
        MyLogger.d("account: checkLegitimacy " + AccountValidator.isValidPhoneNumber(
            phoneStr,
            getCountryCode()
        ) + AccountValidator.isValidPasswordLength(passcodeStr))
        val flag: Boolean = AccountValidator.isValidPhoneNumber(phoneStr, getCountryCode())
        findViewById<LoginEditTextView>(R.id.et_passcode).getActionTextView().apply {
            isEnabled = flag
        }
        if (accountViewModel.countDownData().value != null && accountViewModel.countDownData().value!! > 0) {
            findViewById<Button>(R.id.btn_security_next).isEnabled = flag
        } else {
            if (flag) {
                findViewById<LoginEditTextView>(R.id.et_passcode).getActionTextView()
                    .setTextColor(ContextCompat.getColor(this, R.color.color_FF3741))
            } else {
                findViewById<LoginEditTextView>(R.id.et_passcode).getActionTextView()
                    .setTextColor(Color.parseColor("#66FF3741"))
            }
            findViewById<Button>(R.id.btn_security_next).isEnabled = flag
        }
        return flag
    }

    private fun onSpecialResendClick(view: View) {
        // Ignores rapid repeat taps, so one burst of clicks sends one request.
        if (AccountSwitches.isFastClick()) {
            return
        }
        sendPasscode()
    }

    private fun onCantReceiveClick(view: View) {
        cantReceivePasscode()
    }

    private fun onNextClick(view: View) {
        AccountReportHelper.reportLog("CommonAccount", "安全检测 点击下一步")

        if (AccountSwitches.isFastClick()) {
            return
        }
        onClickNext()
    }

    private fun onBackClick(view: View) {
        backPress()
    }

    private fun hideSomeOldView() {
        // Removes the passcode field, description and old button. A text link that opens the same
        // tips screen, under the fast-click guard, takes their place.
        findViewById<LoginEditTextView>(R.id.et_passcode).visibility = View.GONE
        findViewById<TextView>(R.id.tv_cant_receive_passcode).apply {
            visibility = View.VISIBLE
            text = "无法接收验证码"
            setOnClickListener {
                if (AccountSwitches.isFastClick()) {
                    return@setOnClickListener
                }
                cantReceivePasscode()
            }
        }
        findViewById<TextView>(R.id.tv_security_verification_description).visibility = View.GONE
        findViewById<Button>(R.id.btn_cant_receive_passcode).visibility = View.GONE
        (findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et)).apply {
            setShowDevideLine(true)
        }
        // The edited params are assigned back so the button picks up the new top margin, because
        // setting layout params requests a new layout. The cast requires the button's parent to be
        // a ConstraintLayout.
        val margintop = findViewById<Button>(R.id.btn_security_next).layoutParams
            .apply { (this as ConstraintLayout.LayoutParams).topMargin = this@AbstractSecurityDetectionActivity.resources.getDimensionPixelOffset(R.dimen.security_next_margin_top) }
        findViewById<Button>(R.id.btn_security_next).layoutParams = margintop
    }

    /**
     * Returns an empty string when the phone field is not found or reports no code.
     */
    fun getCountryCode(): String = findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et)?.getCountryCode() ?: ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the field texts as displayed. onRestoreInstanceState puts them back, and a
        // missing key is restored as empty text.
        outState.putString("SAVE_PHONE", findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).displayText)
        outState.putString("SAVE_PASSCODE", findViewById<LoginEditTextView>(R.id.et_passcode).displayText)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).setDisplayText(
            savedInstanceState.getString(
                "SAVE_PHONE"
            ).orEmpty())
        findViewById<LoginEditTextView>(R.id.et_passcode).setDisplayText(
            savedInstanceState.getString(
                "SAVE_PASSCODE"
            ).orEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates button states each time the screen returns to the foreground, such as after
        // the tips or country screen.
        checkLegitimacy()
    }

    /**
     * Holds the activity explicitly. Only onValidate affects the flow; the other callbacks only
     * track events.
     */
    class CaptchaCallback(private val activity: AbstractSecurityDetectionActivity) :
        CaptchaListener {
        override fun onCaptchaShow() {
            Tracker.event("易盾图形验证弹窗-onCaptchaShow").trackToBizTable()
        }

        override fun onValidate(result: String, validate: String, msg: String) {
            Tracker.event("易盾图形验证弹窗-onValidate result=$result,validate=$validate")
                .trackToBizTable()
            activity.onValidateSuccess(result, validate)
        }

        override fun onClose(closeType: Captcha.CloseType) {
            Tracker.event("易盾图形验证弹窗-onClose closeType" + closeType.name)
                .trackToBizTable()
        }

        override fun onError(errorCode: Int, msg: String) {
            Tracker.event("易盾图形验证弹窗-onError code=$errorCode,msg=$msg")
                .trackToBizTable()
        }

    }

    internal class ResendCountDownTimer : CountDownTimer {
        private val activity: AbstractSecurityDetectionActivity

        /**
         * 60,000 ms in total with a tick every 1,000 ms.
         */
        constructor(activity: AbstractSecurityDetectionActivity) : super(60000, 1000) {
            this.activity = activity
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up so the display never shows 0 while time remains. For example, 59,400 ms
            // left gives ceil(59.4) = 60, and 1,200 ms gives 2.
            val countDown = ceil(millisUntilFinished.toFloat() / 1000).toInt()
            activity.accountViewModel.countDownData().value = countDown
        }

        override fun onFinish() {
            // Both observers treat any value not above zero as finished. checkLegitimacy treats it
            // as no countdown running.
            activity.accountViewModel.countDownData().value = Int.MIN_VALUE
        }
    }

    internal class PasscodeTextWatcher(private val activity: AbstractSecurityDetectionActivity) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Re-runs checkLegitimacy on every change, so button states follow the current text.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            activity.checkLegitimacy()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    internal class PhoneTextWatcher(private val activity: AbstractSecurityDetectionActivity) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            activity.checkLegitimacy()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    internal class AccountEditTextCallback(private val activity: AbstractSecurityDetectionActivity) :
        LoginEditTextView.ActionListener {
        override fun onActionClick(action: TextView) {
            // After the guard, sends the passcode and opens the keyboard on the passcode field so
            // the user can type the code.
            if (AccountSwitches.isFastClick()) {
                return
            }
            activity.sendPasscode()
            activity.findViewById<LoginEditTextView>(R.id.et_passcode).showKeyboard()
        }
    }

    internal class PasscodeInputCallback(private val activity: AbstractSecurityDetectionActivity) : VerificationCodeInputView.InputEventListener {

        override fun onComplete(codeText: String?) {
            // Empty codes are ignored. Otherwise the input is disabled so no further typing
            // submits a second code while the workflow's passcode step handles this one.
            if (TextUtils.isEmpty(codeText)) {
                return
            }
            activity.findViewById<VerificationCodeInputView>(R.id.code_view).isEnabled = false
            activity.workflow.passcodeStep().onPasscodeInput().invoke(codeText ?: "")
        }

        override fun onInput() {
        }
    }
}
