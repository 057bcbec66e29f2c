/*
 * Runs the login screen. All four login pages (one-key, password, phone passcode and passcode
 * fill) sit in one container, and only one is shown at a time; the rest are hidden. An A/B
 * workflow object supplies the layout and decides which page appears. It calls back into this
 * activity's send, login, countdown and show methods, and those forward requests to
 * AccountLoginViewModel. The view model's LiveData results are observed here to finish login, run
 * the captcha, retry a request after the captcha, or open the passcode screen. Agreement consent
 * lives in the view model's agreementChecked and is mirrored into either one checkbox or grouped
 * views that also react to the soft keyboard.
 */
package com.callaria.superclass.account

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.account.abTestlogic.workflow.login.LoginABTestWorkflow
import com.callaria.superclass.account.fragment.LoginFragment
import com.callaria.superclass.account.fragment.LoginPasscodeFragment
import com.callaria.superclass.account.fragment.LoginPasswordFragment
import com.callaria.superclass.account.fragment.LoginShanYanFragment
import com.callaria.superclass.account.fragment.LoginShanYanFragment4Tutu
import com.callaria.superclass.account.fragment.LoginVerificationCodeFragment
import com.callaria.superclass.account.passcode.AccountPasscodeActivity
import com.callaria.superclass.account.passcode.BasePasscodeActivity
import com.callaria.superclass.account.passcode.ContinueLoginDialogHelper
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.alishanyan.OneKeyLoginManager
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.logger.MyLogger
import com.callaria.superclass.base.rock.RockToggleName
import com.callaria.superclass.base.rock.RockUtils
import com.callaria.superclass.base.session.SignInUser
import com.callaria.superclass.base.statistical.HubbleStatisticsUtils
import com.callaria.superclass.base.statistical.Tracker
import com.callaria.superclass.common.account.BindWeChatEvent
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.common.channel.ChannelHelper
import com.callaria.superclass.common.rock.CommonRockHelper
import com.callaria.superclass.router.common.LoginIntentData
import com.callaria.superclass.router.event.SignNotifyFromEvent
import com.callaria.superclass.router.service.IntentService
import com.callaria.superclass.shanyan.ShanYanAuthPage
import com.callaria.superclass.shanyan.ShanYanLoginHelper
import com.callaria.superclass.ui.base.activity.BaseActivity
import com.callaria.superclass.ui.toast.ToastManager
import com.callaria.superclass.ui.utils.ActivityStateUtils
import com.gyf.immersionbar.ImmersionBar
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loginflow.LoginActions
import loginflow.LoginPages
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/account/LoginActivity")
class LoginActivity : BaseActivity() {

    /**
     * ARouter fills this in onCreate. Its channel, its extra bundle flags (WeChat disabled,
     * one-key failed) and its callbackId decide the channel setup, the WeChat button, the launch
     * flag handling and the sign-in event posted in onDestroy.
     */
    @JvmField
    @Autowired(name = "loginIntentData")
    var loginIntentData: LoginIntentData? = null

    /**
     * This is -1 when the extra is absent. The value 6 makes both initViews and showWeChatIcon
     * hide the WeChat button.
     */
    @JvmField
    @Autowired(name = LOGIN_TYPE)
    var loginType: Int = -1

    /**
     * Injected from the NAVIGATE_BY_ONE_KEY_LOGIN extra that lunch writes; it stays false when the
     * extra is absent.
     */
    @JvmField
    @Autowired(name = NAVIGATE_BY_ONE_KEY_LOGIN)
    var navigateFromOneKeyLogin: Boolean = false

    /**
     * Read once in onCreate from LoginPageDismissAction, after the launch flag has been either
     * kept or reset.
     */
    private var isFromLaunch = false

    private var addAccountShown = false

    /**
     * Lazy, so ImmersionBar.with runs only when onCreate first configures the status bar.
     */
    private val immersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * This one listener is shared by every passcode request on the page. Both sendPasscode and the
     * captcha-token retry pass it, so captcha demands and successes always come back through the
     * same code.
     */
    internal val passcodeSendListener: AccountLoginViewModel.PasscodeSendListener by lazy {
        object : AccountLoginViewModel.PasscodeSendListener {
            override fun onSendStart() {}

            /**
             * Does nothing until a phone number exists. The stored token and guid are blanked
             * first, and the observers ignore empty values. That way only a new, non-empty captcha
             * result triggers the validation or the retry.
             */
            override fun onCaptchaRequired() {
                if (accountViewModel.phoneNumber.value == null) {
                    return
                }
                accountViewModel.captchaToken.value = ""
                accountViewModel.captchaGuid.value = ""
                // Passes this same listener again, so a second captcha demand comes back to this
                // method.
                accountViewModel.sendPasscode(
                    accountViewModel.phoneNumber.value ?: "",
                    3,
                    countryCode = getCountryCode(), listener = this
                )
            }

            /**
             * Closes any open continue-login dialog first. The workflow then decides what follows
             * a sent code.
             */
            override fun onSendSuccess() {
                dismissDialog()
                abTestWorkflow.onPasscodeSent()
            }
        }
    }

    /**
     * Built lazily from the factory, with this activity's methods bound as the workflow's actions,
     * page switchers, one-key login and countdown. It is first touched by getLayoutId in onCreate,
     * so every callback is in place before any page is shown. onDestroy releases the factory
     * instance.
     */
    internal val abTestWorkflow: LoginABTestWorkflow by lazy {
        LoginABTestWorkflowFactory.getInstance().createWorkflow(
            LoginActions(::sendPasscode, ::loginByPasscode),
            LoginPages(
                ::showShanyanFragment,
                ::showPasswordFragment,
                ::showPasscodeFragment,
                ::showFillPasscodeFragment
            ),
            ::loginByShanYan,
            ::startCountdown
        )
    }

    /**
     * Parsed from shanYanData in initShanYanData. One-key login counts as available only when this
     * and the two protocol fields are all non-empty.
     */
    internal var shanYanPhoneNumber: String = ""

    internal var shanYanPhoneProtocolName: String = ""

    internal var shanYanPhoneProtocolUrl: String = ""

    /**
     * Created in initCaptcha and started when a captcha guid arrives. Because
     * Captcha.getInstance() is treated as nullable, every use goes through a safe call.
     */
    private var captcha: Captcha? = null

    private var captchaConfig: CaptchaConfiguration? = null

    /**
     * Holds the last continue-login dialog shown for a risk response. dismissDialog closes it when
     * a passcode is sent and on destroy.
     */
    private var continueLoginDialog: Dialog? = null

    /**
     * Holds every registered grouped agreement view. After one of them changes the shared group
     * selection, syncPrivacyAgreementBinders redraws the others. Being a set, a binder registered
     * twice is stored once.
     */
    private val privacyAgreementBinders = mutableSetOf<PrivacyAgreementGroupView>()

    /**
     * The page-level grouped agreement view. It is created only when groups exist, and it is
     * cleared in onDestroy.
     */
    private var agreementBinder: PrivacyAgreementGroupView? = null

    /**
     * Kept so that unregisterKeyboardAgreementListener removes the exact instance that was added.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Fixed at its first read. It is true when the shared groups list was non-empty at that
     * moment, and every grouped-versus-plain branch below depends on it.
     */
    private val useGroupedAgreementLayout by lazy { obtainSharedNormalLoginGroups().isNotEmpty() }

    /**
     * Only one countdown exists at a time. Starting another cancels the previous one, and
     * onDestroy cancels whatever is running.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Cache for obtainSharedNormalLoginGroups. It stays null while the helper returns an empty
     * list, so each call asks the helper again until groups appear.
     */
    private var sharedNormalLoginGroups: List<LoginPrivacyGroup>? = null

    /**
     * Assigned in initViewModel. Anything that reads it earlier, including the listeners above,
     * would throw, so initViewModel must run before any page or listener can act.
     */
    private lateinit var accountViewModel: AccountLoginViewModel

    // "tutu" with the WeChat-first toggle on gets the tutu page; every other app the plain one-key page.
    private val shanyanFragment: LoginFragment by lazy {
        if (IAppContext.get().getAppLabel() == "tutu" && RockUtils.getSyncToggle(RockToggleName.LoginWXFirstSwitch).isAllowed()) {
            LoginShanYanFragment4Tutu()
        } else {
            LoginShanYanFragment()
        }
    }
    /**
     * Each page has one instance for the activity's lifetime. initDefaultLoginType adds all of
     * them, and the show methods only toggle which one is visible.
     */
    private val passwordFragment by lazy { LoginPasswordFragment() }
    private val passcodeFragment by lazy { LoginPasscodeFragment() }
    private val passcodeFillFragment by lazy { LoginVerificationCodeFragment() }

    /**
     * Order matters here. The layout comes from the workflow; inject must run before
     * loginIntentData is read; initShanYanData must run before initViews and initDefaultLoginType,
     * which branch on isShanYanInitSuccess. initViewModel must run before initViews, which writes
     * to the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(abTestWorkflow.getLayoutId("Activity"))

        OneKeyLoginManager.onLoginPageOpened()
        // Until this call the @Autowired fields hold their defaults (null, -1, false).
        ARouter.getInstance().inject(this)

        // Makes the status bar transparent with dark icons and lets the content draw under it.
        immersionBar.statusBarColor("#00000000").fitsSystemWindows(false).statusBarDarkFont(true).init()
        // Subscribes onEvent to BindWeChatEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        Tracker.event("登录页-打开").withBoolean("isSignIn", SignInUser.getInstance().isSignIn).track("17037393285179392")

        // 如果报错不重置标志位
        if (getOneKeyLoginFailed()) {
            // When the earlier one-key attempt failed, the existing launch flag is read without
            // being reset. In every other case it is reset before being read.
            isFromLaunch = LoginPageDismissAction.isFromLaunch()
        } else {
            LoginPageDismissAction.resetLaunchFlag()
            isFromLaunch = LoginPageDismissAction.isFromLaunch()
        }

        initShanYanData()

        initViewModel()
        initViews()
        initCaptcha()
        // Paired with the detach call in onDestroy.
        ShanYanAuthPage.Holder.attach(this)

        accountViewModel.onPageCreated()

        initDefaultLoginType()
        observerSignedState()
        initChannel()
    }

    private fun initChannel() {
        ChannelHelper.setChannel(loginIntentData?.channel)
    }

    /**
     * Closes the page on any session id emission while the user is signed in, whichever path
     * completed the login. The collector runs in lifecycleScope, so it stops when the activity is
     * destroyed.
     */
    private fun observerSignedState() {
        lifecycleScope.launch {
            SignInUser.getInstance().sessionIdFlow.collectLatest {
                if (SignInUser.getInstance().isSignIn) {
                    finish()
                }
            }
        }
    }

    /**
     * The view model is scoped to this activity, so it survives configuration changes and is
     * shared with anything that fetches it with this activity as the owner.
     */
    private fun initViewModel() {
        accountViewModel = ViewModelProviders.of(this).get(AccountLoginViewModel::class.java)

        // Mirrors agreementChecked into the views. In the plain layout it swaps the checkbox icon.
        // In the grouped layout it skips a change that came from the binder itself
        // (consumeSelectionChanged is true); otherwise true selects all groups and false only
        // redraws the icons.
        accountViewModel.agreementChecked.observe(this, LoginActivityStateObserver { isAgree: Boolean ->
            if (!useGroupedAgreementLayout) {
                when (isAgree) {
                    true -> findViewById<ImageView>(R.id.iv_agreement_check).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_agreement_checked))
                    false -> findViewById<ImageView>(R.id.iv_agreement_check).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_agreement_unchecked))
                }
            }
            agreementBinder?.let { binder ->
                if (!binder.consumeSelectionChanged()) {
                    syncAgreementBinder(binder, isAgree)
                }
            }
        })

        // A profile arriving means a login succeeded. The phone passed on is the WeChat-bound
        // mobile if there is one, else the profile's mobile, else empty. For example, with
        // wechatBindMobile null and the profile's mobile set, the profile's mobile is used.
        // completeLogin finishes the page through the callback.
        accountViewModel.userProfile.observe(this, LoginActivityDataObserver { userInfo: UserProfile ->
            MyLogger.d("account: userInfo $userInfo")
            val phoneNumber = accountViewModel.wechatBindMobile.value ?: userInfo.mobile ?: ""
            val thirdPartyId = accountViewModel.thirdPartyId.value ?: ""
            AccountLoginHelper.completeLogin(
                this,
                userInfo,
                phoneNumber,
                thirdPartyId
            ) { finish() }
        })

        // A non-empty guid starts captcha validation, but only while the activity is still alive.
        // The empty values written before each send are ignored.
        accountViewModel.captchaGuid.observe(this, LoginActivityEventObserver { captchaGuid: String? ->
            if (!captchaGuid.isNullOrEmpty()) {
                AccountReportHelper.reportLog(
                    "CommonAccount",
                    "开始验证图形验证码 captchaGuid $captchaGuid"
                )
                if (ActivityStateUtils.isAlive(this)) {
                    startCaptchaValidate()
                }
            }
        })
        //图形验证码 验证完成意味着 图形验证码的token生成
        accountViewModel.captchaToken.observe(this, LoginActivityResultObserver { captchaToken: String? ->
            if (!captchaToken.isNullOrEmpty()) {
                // The captcha scene picks the request to retry with the new token: 0 repeats the
                // password login and 3 resends the passcode to the phone. Other scenes do nothing.
                when (accountViewModel.captchaScene.value) {
                    0 -> {
                        accountViewModel.loginByPassword(
                            accountViewModel.passwordAccount.value
                                ?: "",
                            accountViewModel.password.value ?: "",
                            getCountryCode()
                        )
                    }
                    3 -> {
                        accountViewModel.sendContactPasscode(
                            accountViewModel.phoneNumber.value ?: "",
                            3,
                            countryCode = getCountryCode(),
                            listener = passcodeSendListener
                        )
                    }
                }
            }
        })
        // For a risk response, login scene 3 takes the third-party mobile and its country code,
        // falling back to the page's code; any other scene takes the password account. With a temp
        // session id, a continue-login dialog is shown whose confirm repeats the password login
        // with an empty password. Otherwise the passcode screen opens with the masked number in
        // its tip.
        accountViewModel.riskInfo.observe(this, LoginActivityErrorObserver { riskInfo: UserProfile.RiskInfo? ->
            val passcodeMobile = when (accountViewModel.loginScene.value) {
                3 -> accountViewModel.thirdPartyMobile.value
                else -> accountViewModel.passwordAccount.value
            }
            val countryCode = when (accountViewModel.loginScene.value) {
                3 -> accountViewModel.thirdPartyCountryCode.value ?: getCountryCode()
                else -> getCountryCode()
            }
            val tmpLoginInfo = accountViewModel.tmpLoginInfo.value
            if (!tmpLoginInfo?.tmpSid.isNullOrEmpty()) {
                AccountReportHelper.reportLog(
                    "CommonAccount",
                    "获取到账号风险信息 展示继续登录弹窗 $passcodeMobile"
                )
                continueLoginDialog = ContinueLoginDialogHelper.show(
                    this,
                    accountViewModel.riskInfo.value?.requiredLoginMethod,
                    accountViewModel.tmpLoginInfo.value,
                    {
                        accountViewModel.loginByPassword(
                            passcodeMobile ?: "",
                            "",
                            countryCode
                        )
                    },
                    accountViewModel.loginScene.value ?: -1
                )
            } else {
                AccountReportHelper.reportLog(
                    "CommonAccount",
                    "获取到账号风险信息 展示输入验证码页面 $passcodeMobile"
                )
                val intent = Intent(this, AccountPasscodeActivity::class.java).apply {
                    putExtra(
                        "tempSid",
                        accountViewModel.tmpLoginInfo.value?.tmpSid
                            ?: ""
                    )
                    putExtra("countryCode", countryCode)
                }
                BasePasscodeActivity.launch(
                    this, passcodeMobile ?: "",
                    String.format(
                        getString(R.string.account_passcode_risk_tips),
                        com.callaria.superclass.common.util.PhoneUtils.maskPhone(passcodeMobile ?: "", countryCode)
                    ), 3, intent
                )
            }
        })

        // The badge shows only for value 3, and only while the WeChat button itself is visible;
        // any other value hides it.
        accountViewModel.loginTypeWay.observe(this, LoginActivityStatusObserver { loginTypeWay: Int ->
            if (loginTypeWay != 3) {
                findViewById<ImageView>(R.id.iv_wechat_login_tag).visibility = View.GONE
            } else if (findViewById<ImageView>(R.id.iv_wechat_login).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.iv_wechat_login_tag).visibility = View.VISIBLE
            }
        })

        // Each redirect URL is opened through the routed intent service, with the arguments fixed
        // here.
        accountViewModel.redirectUrl.observe(this, CallbackObserver { redirectUrl: String ->
            val intentService = ARouter.getInstance().build("/scheme/intent_service")
                .navigation() as IntentService
            intentService.openLoginWithFlag(this, 2, redirectUrl, false, null)
        })

        // Sets the unchecked starting state that the agreement observer above renders.
        accountViewModel.agreementChecked.value = false
    }

    private fun initViews() {
        // Goes through onBackPressed, so the xinli rule there also applies to the close icon.
        findViewById<ImageView>(R.id.login_view_close_iv).singleClick {
            onBackPressed()
        }

        // Unlike the close icon, this goes straight to the workflow and the dismiss action,
        // without onBackPressed's visibility check.
        findViewById<ImageView>(R.id.login_view_back_iv).singleClick {
            abTestWorkflow.onBack()
            LoginPageDismissAction.dismiss(this@LoginActivity)
        }

        initAgreementTextView()
        // Only the plain layout toggles on a row tap. The grouped layout changes agreementChecked
        // through the binder's callback instead.
        if (!useGroupedAgreementLayout) {
            findViewById<LinearLayout>(R.id.layout_agreement_check).setOnClickListener {
                val isAgreed = accountViewModel.agreementChecked.value == true
                accountViewModel.agreementChecked.value = !isAgreed
                AccountReportHelper.reportLog(
                    "CommonAccount",
                    "登录页面 点击同意协议 点击后状态 ${!isAgreed}"
                )
            }
        }

        // When one-key data is usable, the back arrow replaces the close icon from the start.
        if (isShanYanInitSuccess()) {
            findViewById<ImageView>(R.id.login_view_close_iv).visibility = View.GONE
            findViewById<ImageView>(R.id.login_view_back_iv).visibility = View.VISIBLE
        }
        // The disable flag always wins. Otherwise loginType 6 removes the button with GONE, which
        // showWeChatIcon never undoes.
        if (getDisableWechatLogin()) {
            findViewById<ImageView>(R.id.iv_wechat_login).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_wechat_login_tag).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_wechat_login).visibility =
                if (loginType == 6) View.GONE else View.VISIBLE
        }
        // The page-specific reports fire only on the password and passcode pages. With agreement
        // given, WeChat login starts unless an authorization is already in progress, in which case
        // nothing happens. Without agreement, the dialog's confirm sets agreement and then starts
        // the login.
        findViewById<ImageView>(R.id.iv_wechat_login).setOnClickListener {
            when (abTestWorkflow.getCurrentPage()) {
                "LoginPasswordFragment" -> {
                    AccountReportHelper.reportPasswordWechatClick()
                    AccountReportHelper.reportLog("PasswordLogin", "点击微信登录按钮")
                }
                "LoginPasscodeFragment" -> {
                    AccountReportHelper.reportPasscodeWechatClick()
                    AccountReportHelper.reportLog("PasscodeLogin", "点击微信登录按钮")
                }
            }
            when (accountViewModel.agreementChecked.value) {
                true -> if (!LoginInfoHelper.isWechatAuthorizing()) {
                    AccountLoginHelper.loginWithWeChat(this)
                }
                else -> {
                    AccountReportHelper.loginMethod = "wechat"
                    showAgreementDialog("wechat_login", { AccountLoginHelper.loginWithWeChat(this) })
                }
            }
        }

        //给手机号赋值
        val phone = LoginInfoHelper.getLastLoginPhone(this)
        // Prefills only a last-used phone that validates against the current page's country code
        // from getCountryCode, and stores its saved country code alongside it.
        if (AccountValidator.isValidPhoneNumber(phone, getCountryCode())) {
            accountViewModel.phoneNumber.value = PhoneNumberFormatter.formatPhoneNumber(phone, getCountryCode())
            accountViewModel.phoneCountryCode.value = LoginInfoHelper.getLastLoginCountryCode(this)
        }
        // Container layout changes recompute the agreement and the login-problem position, in
        // addition to the global layout listener registered below.
        findViewById<FrameLayout>(R.id.fragment_container).addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateAgreementVisibilityForKeyboard()
        }
        registerKeyboardAgreementListener()
    }

    /**
     * replace clears the container and adds the passcode page, and the other three are added on
     * top. All four are then hidden, so exactly one becomes visible through the show call that
     * follows. commitAllowingStateLoss does not throw if the state was already saved.
     */
    private fun initDefaultLoginType() {
        supportFragmentManager.beginTransaction() //开始一个事务
            .apply {
                replace(R.id.fragment_container, passcodeFragment)

                add(R.id.fragment_container, shanyanFragment)
                add(R.id.fragment_container, passwordFragment)
                add(R.id.fragment_container, passcodeFillFragment)
                hide(shanyanFragment)
                hide(passcodeFragment)
                hide(passwordFragment)
                hide(passcodeFillFragment)
            }.commitAllowingStateLoss()

        if (isShanYanInitSuccess()) {
            showShanyanFragment()
        } else {
            showPasscodeFragment()
        }
    }

    /**
     * With shared groups, the plain checkbox and text are hidden and a grouped view is built on
     * the main agreement layout. Without groups, the plain text gets the agreement links.
     */
    private fun initAgreementTextView() {
        val groups = obtainSharedNormalLoginGroups()
        if (groups.isNotEmpty()) {
            LoginPrivacyAgreementHelper.hideView(findViewById<LinearLayout>(R.id.layout_agreement_check))
            LoginPrivacyAgreementHelper.hideView(findViewById<TextView>(R.id.login_agreement_tv))
            agreementBinder = PrivacyAgreementGroupView(
                this,
                findViewById<LinearLayout>(R.id.layout_agreement_main),
                groups,
                {
                    // Accepts a check at any time, and an uncheck only while agreementChecked is
                    // currently true, writing the value through in both cases. It returns false,
                    // without writing, only for an uncheck while already unchecked.
                    if (it || accountViewModel.agreementChecked.value == true) {
                        accountViewModel.agreementChecked.value = it
                        true
                    } else {
                        false
                    }
                },
                { changedBinder -> syncPrivacyAgreementBinders(changedBinder) }
            ).also { binder ->
                registerPrivacyAgreementBinder(binder)
            }
            // Draws the initial state. At this point agreementChecked was already set to false by
            // initViewModel, so this only redraws the icons.
            agreementBinder?.run { syncAgreementBinder(this, accountViewModel.agreementChecked.value == true) }
        } else {
            findViewById<TextView>(R.id.login_agreement_tv).apply {
                // LinkMovementMethod is needed for the clickable spans in the agreement text to
                // react to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = getAgreementText(getString(R.string.login_agreement_title))
            }
        }
    }

    /**
     * Called by the workflow with the code it holds. Without agreement it shows only a toast; no
     * agreement dialog appears on this path.
     */
    private fun loginByPasscode() {
        if (accountViewModel.agreementChecked.value == true) {
            accountViewModel.loginByPasscode(
                accountViewModel.phoneNumber.value ?: "",
                abTestWorkflow.getPasscode(),
                countryCode = getCountryCode()
            )
        } else {
            AccountReportHelper.loginMethod = "sms"
            ToastManager.getInstance().show(this, getString(R.string.login_agreement_unchecked_tips))
        }
    }

    /**
     * Receives the token from the workflow's one-key flow. The reports are sent after the login
     * call is made, whatever its outcome.
     */
    private fun loginByShanYan(token: String) {
        ShanYanLoginHelper.login(this, token)

        AccountReportHelper.reportShanYanLogin()
        HubbleStatisticsUtils.onEvent(this, "5123705877325824")
    }

    /**
     * The configuration's result callback leads to onValidateSuccess, and init binds that
     * configuration to the Captcha instance.
     */
    private fun initCaptcha() {
        captchaConfig = CaptchaConfigFactory.create(this) { result, validate ->
            onValidateSuccess(result, validate)
        }
        captcha = Captcha.getInstance()?.init(captchaConfig)
    }

    /**
     * Success needs the result to read "true" after trimming characters up to space and
     * lowercasing, plus a non-empty validate. " TRUE " with validate "x" passes; "false", or an
     * empty validate, is only logged. runOnUiThread hands the validate string to a runnable on the
     * main thread.
     */
    private fun onValidateSuccess(result: String, validate: String) {
        synchronized(this) {
            if ("true" == result.trim { it <= ' ' }.lowercase() && !TextUtils.isEmpty(validate)) {
                AccountReportHelper.reportLog("CommonAccount", "图形验证码结果 成功")
                runOnUiThread(LoginActivityTextRunnable(this, validate))
            } else {
                AccountReportHelper.reportLog("CommonAccount", "图形验证码结果 失败")
                Tracker.exception("LoginException", "图形验证码结果失败 scene=" + sceneForCaptcha()).track()
            }
        }
    }

    /**
     * Used only to label the failure report. Scene 1 maps to password, 3 to third-party, and
     * anything else, null included, to sms.
     */
    private fun sceneForCaptcha(): String = when (accountViewModel.loginScene.value) {
        1 -> "password"
        3 -> "third_party"
        else -> "sms"
    }

    private fun startCaptchaValidate() {
        captcha?.validate()
    }

    /**
     * The page name is recorded first, because getCurrentFragment and getCountryCode look it up by
     * that name. Agreement is reset on every page switch, so consent does not carry from one page
     * to another.
     */
    private fun showPasswordFragment() {
        supportFragmentManager.beginTransaction().apply {
            abTestWorkflow.setCurrentPage("LoginPasswordFragment")
            hide(passcodeFragment)
            hide(passcodeFillFragment)
            hide(shanyanFragment)
            show(passwordFragment)
        }.commitAllowingStateLoss()
        showBackOrExitView(true)
        resetAgreementState()

        AccountReportHelper.reportPasswordPageShow()
        initLoginBg()
    }

    /**
     * The back arrow appears here only when one-key data is usable, since that is the page to go
     * back to.
     */
    private fun showPasscodeFragment() {
        supportFragmentManager.beginTransaction().apply {
            abTestWorkflow.setCurrentPage("LoginPasscodeFragment")
            hide(passwordFragment)
            hide(shanyanFragment)
            hide(passcodeFillFragment)
            show(passcodeFragment)
        }.commitAllowingStateLoss()
        showBackOrExitView(isShanYanInitSuccess())
        resetAgreementState()

        AccountReportHelper.reportPasscodePageShow()
        initLoginBg()
    }

    // 发送验证码
    private fun sendPasscode() {

        val sendLoginCode = fun() {
            // Records the target phone, so a later tap with the same number is recognised by the
            // check below.
            abTestWorkflow.setPasscodePhone(accountViewModel.phoneNumber.value.toString())

            accountViewModel.captchaToken.value = ""
            accountViewModel.captchaGuid.value = ""
            accountViewModel.sendPasscode(
                accountViewModel.phoneNumber.value!!,
                3,
                0,
                getCountryCode(),
                passcodeSendListener
            )
        }

        val sendLoginCodeWithCheckedAgreement = fun() {
            when (accountViewModel.agreementChecked.value) {
                true -> sendLoginCode()
                else -> {
                    AccountReportHelper.loginMethod = "sms"
                    showAgreementDialog(
                        "message_login",
                        { sendLoginCode() }
                    )
                }
            }
        }

        accountViewModel.run {
            if (phoneNumber.value == null) return

            // TextUtils.equals treats two nulls as equal and never throws on null.
            when (TextUtils.equals(
                abTestWorkflow.getPasscodePhone(),
                phoneNumber.value
            )) {
                true -> when (abTestWorkflow.canSendPasscode()) {
                    true -> sendLoginCodeWithCheckedAgreement()
                    false -> {
                        ToastManager.getInstance().showWithGravity(this@LoginActivity, getString(R.string.login_passcode_sent_tips), Gravity.CENTER)
                        when (agreementChecked.value) {
                            // With agreement given, the move goes through the workflow's
                            // switchPage; the dialog path calls showFillPasscodeFragment directly.
                            true -> abTestWorkflow.switchPage("LoginVerificationCodeFragment")
                            else -> {
                                AccountReportHelper.loginMethod = "sms"
                                showAgreementDialog("message_login", { showFillPasscodeFragment() })
                            }
                        }
                    }
                }
                else -> sendLoginCodeWithCheckedAgreement()
            }
        }
    }

    /**
     * Unlike the other show methods, this one keeps agreementChecked, so consent given on the
     * passcode page carries over to the fill page.
     */
    private fun showFillPasscodeFragment() {
        supportFragmentManager.beginTransaction().apply {
            abTestWorkflow.setCurrentPage("LoginVerificationCodeFragment")
            hide(passwordFragment)
            hide(shanyanFragment)
            hide(passcodeFragment)
            show(passcodeFillFragment)
        }.commitAllowingStateLoss()
        showBackOrExitView(true)

        AccountReportHelper.reportFillPasscodePageShow()
        initLoginBg()
    }

    /**
     * This page always shows the close icon, never the back arrow, because showBackOrExitView gets
     * false.
     */
    private fun showShanyanFragment() {
        supportFragmentManager.beginTransaction().apply {
            abTestWorkflow.setCurrentPage("LoginShanYanFragment")
            hide(passcodeFillFragment)
            hide(passwordFragment)
            hide(passcodeFragment)
            show(shanyanFragment)
        }.commitAllowingStateLoss()
        resetAgreementState()
        showBackOrExitView(false)

        initLoginBg()
    }

    /**
     * Both icons are hidden before anything is decided, and the close icon returns only when the
     * back arrow is not shown. For xinli, the close icon shows right away if the user had logged
     * in before. Otherwise it waits for an asynchronous rock query whose answer is applied on the
     * main thread, and until then it stays invisible.
     */
    private fun showBackOrExitView(isShowBackView: Boolean) {
        Log.e("xyz123", "showBackOrExitView isShowBackView=$isShowBackView")
        findViewById<ImageView>(R.id.login_view_back_iv).visibility = if (isShowBackView) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.login_view_close_iv).visibility = View.INVISIBLE
        if (!isShowBackView) {
            if (IAppContext.get().getAppLabel() == "xinli") {
                if (SignInUser.getInstance().hadLogin()) {
                    Log.e("xyz123", "CommonPrefHelper true")
                    findViewById<ImageView>(R.id.login_view_close_iv).visibility = View.VISIBLE
                } else {
                    CommonRockHelper.queryRockState { isRock ->
                        Log.e("xyz123", "CommonRockHelper : $isRock")
                        runOnUiThread(LoginActivityDelayRunnable(this, isRock))
                    }
                }

            } else {
                findViewById<ImageView>(R.id.login_view_close_iv).visibility = View.VISIBLE
            }

        }
    }

    /**
     * The workflow draws the dialog. Confirm sets agreementChecked to true before calling okClick,
     * so the caller's action runs with agreement already given. Show and each button press are
     * reported under fromPage.
     */
    internal fun showAgreementDialog(
        fromPage: String,
        okClick: (() -> Unit)? = null,
        cancelClick: (() -> Unit)? = null
    ) {
        val okAction = fun() {
            accountViewModel.agreementChecked.value = true
            AccountReportHelper.reportAgreementDialogClick(fromPage, true)
            okClick?.invoke()
        }
        abTestWorkflow.showAgreementDialog(this, buildAgreementDialogText(), okAction, {
            AccountReportHelper.reportAgreementDialogClick(fromPage, false)
            cancelClick?.invoke()
        })
        AccountReportHelper.reportAgreementDialogShow(fromPage)
    }

    private fun buildAgreementDialogText(): SpannableStringBuilder {
        return when {
            // Group text is used only on the passcode and password pages. Other pages use the
            // current fragment's text, or the activity's own when no page is current.
            useGroupedAgreementLayout && isNormalLoginFragment() -> {
                LoginPrivacyAgreementHelper.buildDialogAgreementText(this, obtainSharedNormalLoginGroups())
            }

            else -> getCurrentFragment()?.getAgreementText() ?: getAgreementText()
        }
    }

    /**
     * Counts 60 seconds in one-second ticks, with empty callbacks. Cancelling any earlier timer
     * first keeps a single timer running.
     */
    fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {}
        }.also { it.start() }
    }

    /**
     * The back key is always consumed here. It only tells the workflow to go back, without
     * finishing or dismissing, and for xinli with the back arrow hidden it does nothing at all.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<ImageView>(R.id.login_view_back_iv).visibility == View.VISIBLE || IAppContext.get().getAppLabel() != "xinli") {
                abTestWorkflow.onBack()
            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * For xinli with the back arrow hidden, back presses are ignored. Otherwise super finishes the
     * page, then the workflow and the dismiss action are told.
     */
    override fun onBackPressed() {
        if (findViewById<ImageView>(R.id.login_view_back_iv).visibility == View.VISIBLE || IAppContext.get().getAppLabel() != "xinli") {
            super.onBackPressed()

            abTestWorkflow.onBack()
            LoginPageDismissAction.dismiss(this)
        }
    }

    /**
     * With no data, this returns before the workflow's one-key flag is set. optString gives empty
     * for a missing key, so any missing field, or a parse failure before all three are read,
     * leaves one-key unavailable.
     */
    private fun initShanYanData() {
        if (TextUtils.isEmpty(shanYanData)) {
            return
        }
        try {
            val jsonObject = JSONObject(shanYanData)
            shanYanPhoneNumber = jsonObject.optString("number")
            shanYanPhoneProtocolName = jsonObject.optString("protocolName")
            shanYanPhoneProtocolUrl = jsonObject.optString("protocolUrl")
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        abTestWorkflow.setShanYanInitSuccess(isShanYanInitSuccess())
    }

    private fun isShanYanInitSuccess(): Boolean {
        return !TextUtils.isEmpty(shanYanPhoneNumber) && !TextUtils.isEmpty(shanYanPhoneProtocolName) && !TextUtils.isEmpty(shanYanPhoneProtocolUrl)
    }

    /**
     * The sign-in event is posted only when the user is signed in and a non-blank callbackId was
     * supplied. It goes out before EventBus is unregistered and before the remaining state is
     * cleared.
     */
    override fun onDestroy() {
        captcha?.destroy()
        countDownTimer?.cancel()

        LoginABTestWorkflowFactory.getInstance().release()

        AccountReportHelper.loginMethod = ""
        AccountReportHelper.loginSource = ""

        dismissDialog()

        ShanYanAuthPage.Holder.detach()

        (loginIntentData)?.takeIf { SignInUser.getInstance().isSignIn && it.callbackId.isNotBlank() }?.apply {
            EventBus.getDefault().post(SignNotifyFromEvent(callbackId, extra))
        }
        EventBus.getDefault().unregister(this)
        unregisterKeyboardAgreementListener()
        privacyAgreementBinders.clear()
        agreementBinder = null
        sharedNormalLoginGroups = null
        ChannelHelper.reset(1)
        super.onDestroy()
    }


    /**
     * POSTING runs this on the poster's thread. Only the login state is handled here; other states
     * are dropped.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: BindWeChatEvent?) {
        if (event == null) {
            Tracker.exception("LoginException", "BindWeChatEvent is null").track()
            return
        }

        if (!TextUtils.equals("wechat_state_login", event.state)) return
        // While the carrier auth page is open over this page, its config logs in with the code.
        if (OneKeyLoginManager.isAuthPageOpen()) return
        // A bound result logs in with the code. Any other result is only reported.
        if (event.isBindResult) {
            accountViewModel.loginByWechat(event.code)
        } else {
            Tracker.exception("LoginException", "wechat auth failed or canceled state=${event.state}").track()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the captcha dialog fit the new orientation or size.
        captcha?.changeDialogLayout()
    }

    /**
     * Only successful results are forwarded, and both pages get them whichever one is showing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            passwordFragment.handleActivityResult(requestCode, resultCode, data)
            passcodeFragment.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The current page's agreement layout is hidden and then recomputed for the keyboard. The
     * page-change function runs once at once and is then installed; onStop removes it, so page
     * switches update these views only between onResume and onStop.
     */
    override fun onResume() {
        super.onResume()
        SignInUser.getInstance().isSignIn

        val loginAgreementLayout = getCurrentFragment()?.getLoginAgreementLayout()
        loginAgreementLayout?.visibility = View.INVISIBLE
        updateAgreementVisibilityForKeyboard()
        val changeFunc = fun(target: String) {
            resetAgreementText()

            showVerifyPage(target == "LoginVerificationCodeFragment")
        }

        changeFunc.invoke(abTestWorkflow.getCurrentPage())
        abTestWorkflow.setOnPageChangeListener(changeFunc)
    }

    /**
     * Prefers the current page's own text, falling back to the activity's when no page is current.
     */
    private fun resetAgreementText() {
        findViewById<TextView>(R.id.login_agreement_tv).text = getCurrentFragment()?.getAgreementText(getString(R.string.login_agreement_title)) ?: getAgreementText(getString(R.string.login_agreement_title))
    }

    /**
     * In the grouped layout, every shared group is deselected and all binders redrawn. In both
     * layouts agreementChecked becomes false, and its observer then updates the views.
     */
    private fun resetAgreementState() {
        if (useGroupedAgreementLayout) {
            obtainSharedNormalLoginGroups().forEach { it.selected = false }
            syncPrivacyAgreementBinders()
        }
        accountViewModel.agreementChecked.value = false
    }

    /**
     * With one-key data, WeChat shows only on the one-key page and never for tutu. Without it,
     * WeChat shows only on the passcode page. The agreement area is hidden on the fill page.
     */
    private fun showVerifyPage(isShow: Boolean) {
        showWeChatIcon(when {
            isShanYanInitSuccess() -> abTestWorkflow.getCurrentPage() == "LoginShanYanFragment" && (IAppContext.get().getAppLabel() != "tutu")
            else -> abTestWorkflow.getCurrentPage() == "LoginPasscodeFragment"
        })
        showAgreement(!isShow)
    }

    /**
     * In the grouped layout, showing is left to the keyboard rule, so the area stays hidden while
     * the keyboard is up.
     */
    private fun showAgreement(isShow: Boolean) {
        if (!isShow) {
            findViewById<LinearLayout>(R.id.layout_agreement_main).visibility = View.INVISIBLE
            return
        }

        if (useGroupedAgreementLayout) {
            updateAgreementVisibilityForKeyboard()
        } else {
            findViewById<LinearLayout>(R.id.layout_agreement_main).visibility = View.VISIBLE
        }
    }

    /**
     * These names must match the ones set by the show methods. Any other name, or none, gives
     * null, and callers then fall back or skip.
     */
    private fun getCurrentFragment(): LoginFragment? = when (abTestWorkflow.getCurrentPage()) {
        "LoginPasswordFragment" -> passwordFragment
        "LoginVerificationCodeFragment" -> passcodeFillFragment
        "LoginShanYanFragment" -> shanyanFragment
        "LoginPasscodeFragment" -> passcodeFragment
        else -> null
    }

    /**
     * Only ketang changes this background. It is colored on the three entry pages and removed on
     * the fill page.
     */
    private fun initLoginBg() {
        if (IAppContext.get().getAppLabel() == "ketang") {
            when (abTestWorkflow.getCurrentPage()) {
                "LoginPasswordFragment", "LoginShanYanFragment", "LoginPasscodeFragment" -> {
                    findViewById<ConstraintLayout>(
                        R.id.layout_login_bg
                    ).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.layout_login_bg).setBackgroundColor(
                        ContextCompat.getColor(this, R.color.login_bg_ketang))
                }
                else -> {
                    findViewById<ConstraintLayout>(R.id.layout_login_bg).visibility = View.GONE
                }
            }
        }
    }

    /**
     * The country code comes from whichever page is current; the fill page reuses the passcode
     * page's picker. On the one-key page, or with no page, it is empty.
     */
    fun getCountryCode(): String {
        return when (abTestWorkflow.getCurrentPage()) {
            "LoginPasswordFragment" -> passwordFragment.getCountryCode()
            "LoginPasscodeFragment", "LoginVerificationCodeFragment" -> passcodeFragment.getCountryCode() ?: ""
            else -> ""
        }
    }

    /**
     * True only when the extra bundle exists and holds true for the key; a missing bundle or key
     * gives false.
     */
    private fun getDisableWechatLogin(): Boolean {
        return loginIntentData?.extra?.getBoolean("disable_wechat_login", false) == true
    }

    private fun getOneKeyLoginFailed(): Boolean {
        return loginIntentData?.extra?.getBoolean(ONE_KEY_LOGIN_FAILED, false) == true
    }


    /**
     * GONE works as a lock. Only views not already GONE are switched, so the disable flag or
     * loginType 6 keeps them removed. Hiding uses INVISIBLE, which keeps layout space.
     */
    private fun showWeChatIcon(isShow: Boolean) {
        if (getDisableWechatLogin()) {
            findViewById<ImageView>(R.id.iv_wechat_login).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_wechat_login_tag).visibility = View.GONE
            return
        }

        val visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        if (loginType == 6) {
            findViewById<ImageView>(R.id.iv_wechat_login).visibility = View.GONE
            return
        }

        if (findViewById<ImageView>(R.id.iv_wechat_login).visibility != View.GONE) {
            findViewById<ImageView>(R.id.iv_wechat_login).visibility = visibility
        }
        if (findViewById<ImageView>(R.id.iv_wechat_login_tag).visibility != View.GONE) {
            findViewById<ImageView>(R.id.iv_wechat_login_tag).visibility = visibility
        }
    }

    /**
     * The keyboard counts as shown when the visible frame ends above four fifths of the window.
     * For a 2000 px window the threshold is 1600, so a bottom of 1100 means shown and 2000 means
     * not. Before layout the height is 0, which gives not shown.
     */
    private fun isSoftKeyboardShown(): Boolean {
        val windowHeight = window.decorView.height
        val visibleWindowFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleWindowFrame)
        return windowHeight * 4 / 5 > visibleWindowFrame.bottom
    }

    private fun isNormalLoginFragment(): Boolean {
        val fragmentTag = abTestWorkflow.getCurrentPage()
        return fragmentTag == "LoginPasscodeFragment" || fragmentTag == "LoginPasswordFragment"
    }

    /**
     * Returns the cached list when present. Otherwise it asks the helper and caches the result
     * only if it is non-empty.
     */
    internal fun obtainSharedNormalLoginGroups(): List<LoginPrivacyGroup> {
        sharedNormalLoginGroups?.let { return it }
        return LoginPrivacyAgreementHelper.getDefaultGroups(this).also { groups ->
            if (groups.isNotEmpty()) {
                sharedNormalLoginGroups = groups
            }
        }
    }

    /**
     * A check selects every group. An uncheck changes no selection; it only redraws the icons.
     */
    private fun syncAgreementBinder(binder: PrivacyAgreementGroupView, checked: Boolean) {
        if (checked) {
            binder.selectAll(true)
        } else {
            binder.updateIcons()
        }
    }

    /**
     * The binder passed as skip is left alone, since it already shows its own change.
     */
    internal fun syncPrivacyAgreementBinders(skip: PrivacyAgreementGroupView? = null) {
        privacyAgreementBinders.forEach { binder ->
            if (binder != skip) {
                binder.updateIcons()
            }
        }
    }

    internal fun registerPrivacyAgreementBinder(binder: PrivacyAgreementGroupView) {
        privacyAgreementBinders.add(binder)
    }

    internal fun unregisterPrivacyAgreementBinder(binder: PrivacyAgreementGroupView) {
        privacyAgreementBinders.remove(binder)
    }

    /**
     * Added to the decor view's tree, so it fires on every global layout of the window.
     */
    private fun registerKeyboardAgreementListener() {
        keyboardLayoutListener = LoginActivityLayoutListener(this)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * Safe to call when nothing is registered; the field is cleared either way.
     */
    private fun unregisterKeyboardAgreementListener() {
        keyboardLayoutListener?.let { listener ->
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        keyboardLayoutListener = null
    }

    /**
     * In the grouped layout, an open keyboard swaps the main agreement area for the page's own
     * agreement layout, and a closed one swaps it back. In the plain layout only the page's layout
     * toggles. Pages without an agreement layout skip both.
     */
    private fun updateAgreementVisibilityForKeyboard() {
        val isKeyboardShown = isSoftKeyboardShown()
        val loginAgreementLayout = getCurrentFragment()?.getLoginAgreementLayout()
        if (useGroupedAgreementLayout && loginAgreementLayout != null) {
            findViewById<LinearLayout>(R.id.layout_agreement_main).visibility = when (isKeyboardShown) {
                true -> View.INVISIBLE
                else -> View.VISIBLE
            }
            loginAgreementLayout.visibility = when (isKeyboardShown) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
            syncPrivacyAgreementBinders()
        } else if (loginAgreementLayout != null) {
            loginAgreementLayout.visibility = when (isKeyboardShown) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }
        updateLoginProblemPositionForKeyboard(isKeyboardShown)
    }

    /**
     * Pins the login-problem view just above the keyboard. With a visible bottom of 1200 and a
     * margin of 40, the target is 1160; a view at 1500 with height 100 and no translation gets
     * -440. The current translation is subtracted, so repeated calls arrive at the same value.
     */
    private fun updateLoginProblemPositionForKeyboard(isKeyboardShown: Boolean) {
        val loginProblemLayout = getCurrentFragment()?.getLoginProblemLayout() ?: return
        // The offset is reset when the keyboard is closed, or when the view is hidden or not yet
        // laid out.
        if (!isKeyboardShown || loginProblemLayout.visibility != View.VISIBLE || !loginProblemLayout.isLaidOut) {
            loginProblemLayout.translationY = 0f
            return
        }

        val visibleWindowFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleWindowFrame)
        val location = IntArray(2)
        loginProblemLayout.getLocationOnScreen(location)
        val currentBottom = location[1] + loginProblemLayout.height - loginProblemLayout.translationY.toInt()
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.login_problem_bottom_margin)
        val targetBottom = visibleWindowFrame.bottom - bottomMargin
        loginProblemLayout.translationY = (targetBottom - currentBottom).toFloat()
    }

    override fun onStop() {
        super.onStop()
        // Stops page changes from driving the UI while the page is not visible; onResume installs
        // the listener again.
        abTestWorkflow.setOnPageChangeListener(null)
    }

    /**
     * Group text replaces the three fixed links when groups exist. Otherwise the summary includes
     * the given title, empty by default, together with the app name.
     */
    internal fun getAgreementText(title: String = ""): SpannableStringBuilder {
        val groups = obtainSharedNormalLoginGroups()
        if (groups.isNotEmpty()) {
            return LoginPrivacyAgreementHelper.buildAgreementText(this, groups)
        }
        val normalColor = ContextCompat.getColor(this, R.color.login_agreement_link)
        val childList = listOf(
            AgreementSpanHelper.Item(
                getString(R.string.login_agreement_info1, getString(R.string.app_name)),
                normalColor
            ) { AgreementHelper.openUserAgreement() },
            AgreementSpanHelper.Item(
                getString(R.string.login_agreement_info2),
                normalColor
            ) { AgreementHelper.openPrivacyPolicy() },
            AgreementSpanHelper.Item(
                getString(R.string.login_agreement_info3),
                normalColor
            ) { AgreementHelper.openChildPrivacyPolicy() }
        )
        return AgreementSpanHelper.build(
            getString(R.string.login_agreement_summary, title, getString(R.string.app_name)), *childList.toTypedArray()
        )
    }

    fun dismissDialog() {
        // Does nothing when no dialog was created or when it is already closed.
        continueLoginDialog?.let { dialog -> if (dialog.isShowing) dialog.dismiss() }
    }

    override fun finish() {
        super.finish()

        // Runs for every way the page closes, including the sign-in collector and completeLogin,
        // because all of them call finish.
        LoginPageDismissAction.onPageFinished()

        Tracker.event("登录页-关闭").withBoolean("isSignIn", SignInUser.getInstance().isSignIn).track("17037393285179392")
    }

    companion object {
        /** The captcha's answer, on the main thread (LoginActivityTextRunnable). */
        @JvmStatic
        fun onCaptchaValidated(activity: LoginActivity, validate: String) {
            // Writing the token triggers the captchaToken observer, which retries the request for
            // the current captcha scene.
            activity.accountViewModel.captchaToken.value =
                validate
        }

        /** The rock state's answer, on the main thread (LoginActivityDelayRunnable). */
        @JvmStatic
        fun updateCloseButtonVisibility(activity: LoginActivity, isRock: Boolean) {
            // The rock answer may arrive after the page has started closing; in that case it is
            // dropped.
            if (!activity.isFinishing) {
                activity.findViewById<ImageView>(R.id.login_view_close_iv).visibility =
                    if (isRock) View.INVISIBLE else View.VISIBLE
            }
        }

        @JvmStatic
        fun onKeyboardLayoutChanged(activity: LoginActivity) = activity.updateAgreementVisibilityForKeyboard()

        /** The page's LiveData observers (LoginActivity*Observer, CallbackObserver) hand each value to their lambda. */
        @JvmStatic
        fun onStateObserved(callback: (Any?) -> Unit, value: Any?) = callback(value)

        @JvmStatic
        fun onDataObserved(callback: (Any?) -> Unit, value: Any?) = callback(value)

        @JvmStatic
        fun onEventObserved(callback: (Any?) -> Unit, value: Any?) = callback(value)

        @JvmStatic
        fun onResultObserved(callback: (Any?) -> Unit, value: Any?) = callback(value)

        @JvmStatic
        fun onErrorObserved(callback: (Any?) -> Unit, value: Any?) = callback(value)

        @JvmStatic
        fun onStatusObserved(callback: (Any?) -> Unit, value: Any?) = callback(value)

        @JvmStatic
        fun invokeObserver8(callback: (Any?) -> Unit, value: Any?) = callback(value)

        const val ONE_KEY_LOGIN_FAILED = "one_key_login_failed"
        const val NAVIGATE_BY_ONE_KEY_LOGIN = "navigate_from_one_key_login"

        /**
         * Static, so it survives between instances. lunch writes it and onCreate parses it; the
         * empty default means no one-key data.
         */
        @JvmField
        var shanYanData = ""

        /**
         * Stored by lunch together with shanYanData.
         */
        @JvmField
        var wechatCode = ""

        const val LOGIN_TYPE = "loginIntentLoginType"

        const val LOGIN_INTENT_DATA = "loginIntentData"

        const val IS_SHANYAN_INIT_SUCCESS = "isShanYanInitSuccess"

        /**
         * CLEAR_TOP with SINGLE_TOP reuses an instance already on top instead of creating a new
         * one. onCreate then does not run, so the static data stored here is read only by a newly
         * created instance.
         */
        @JvmStatic
        fun lunch(
            context: Context,
            wechatCode: String,
            shanYanData: String?,
            intentData: LoginIntentData?,
            loginType: Int = -1,
            navigateFromOneKeyLogin: Boolean = false,
        ) {
            ARouter.getInstance().build("/account/LoginActivity")
                .withParcelable(LOGIN_INTENT_DATA, intentData)
                .withInt(LOGIN_TYPE, loginType)
                .withBoolean(
                    NAVIGATE_BY_ONE_KEY_LOGIN,
                    navigateFromOneKeyLogin
                )
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withTransition(R.anim.account_zoom_in, R.anim.account_zoom_out)
                .navigation(context)

            // A null shanYanData is stored as empty, which initShanYanData treats as no one-key
            // data.
            LoginActivity.shanYanData = shanYanData ?: ""
            LoginActivity.wechatCode = wechatCode
        }
    }

}
