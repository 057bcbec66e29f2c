/*
 * Holds every login page's form and result state as LiveData and turns user actions into
 * account-server requests whose answers land back in that state. Many accessor functions return
 * the very same LiveData object under different names, so a value written through one name is seen
 * through all the others. Requests go through call, which delivers results on the main thread; a
 * successful login of any kind ends in onLoginSuccess, which clears tmpLoginInfo and posts the
 * profile to userProfile. Each event posted to passcodeCountdown restarts a CountDownTimer that
 * drives countdown, and onCleared stops that timer.
 */
package com.callaria.superclass.account

import android.app.Application
import com.callaria.superclass.base.IAppContext
import android.os.CountDownTimer
import android.view.Gravity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.APIFactory
import com.callaria.superclass.network.retrofit.Result
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import config.ConfigProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The login pages' shared state (activity-scoped) and their requests to the account server.
 * Each piece of state is one LiveData, reached under the names the pages use.
 */
class AccountLoginViewModel : ViewModel() {
    /**
     * A plain ViewModel has no application of its own, so the context for toasts and navigation
     * comes from IAppContext, which SuperclassApplication.onCreate initialises before anything
     * else.
     */
    fun getApplication(): Application = IAppContext.application


    /**
     * sendPasscode calls onSendStart before it builds the request and onSendSuccess once the
     * server accepts; sendPasscode itself never calls onCaptchaRequired.
     */
    interface PasscodeSendListener {
        fun onSendStart()
        fun onCaptchaRequired()
        fun onSendSuccess()
    }

    /**
     * The outcome of a send-passcode request; the callback sendPasscode builds does nothing in
     * onFailure, so after a failed send the listener has seen only onSendStart.
     */
    interface AccountLoginViewModelCallback {
        fun onSuccess()
        fun onFailure()
    }

    /** A passcode accepted by the server for a phone, at an elapsedRealtime anchor. */
    open class PasscodeAcceptedEvent(val phone: String, val anchorElapsed: Long)

    /**
     * Carries the same phone and anchor as its parent, so it can be posted to passcodeCountdown
     * and restarts the countdown like any accepted event.
     */
    class PasscodeCountdownState(phone: String, anchorElapsedMs: Long) : PasscodeAcceptedEvent(phone, anchorElapsedMs)

    /**
     * Created on the first request and reused for the life of this view model.
     */
    private val api: AccountLoginApiService by lazy { APIFactory.getApiService(AccountLoginApiService::class.java) }

    /**
     * Java sees this getter as agreementCheckedData(); the default name getAgreementChecked would
     * clash on the JVM with the getAgreementChecked function below.
     */
    @get:JvmName("agreementCheckedData")
    val agreementChecked = MutableLiveData<Boolean>()
    /**
     * Java calls this getter phoneNumberData(); phoneNumber(), phoneLiveData() and phone() return
     * this same object.
     */
    @get:JvmName("phoneNumberData")
    val phoneNumber = MutableLiveData<String>()
    /**
     * Region code sent by checkEmergencyLogin and emergencyLogin; null goes out as an empty
     * string.
     */
    val phoneCountryCode = MutableLiveData<String?>()
    /** The captcha answer (the captcha's validate token). */
    val captchaToken = MutableLiveData<String>()
    /**
     * Renamed for Java because getCaptchaGuid is already an accessor function below; captchaScene
     * is renamed for the same reason, since getCaptchaScene exists too.
     */
    @get:JvmName("captchaGuidData")
    val captchaGuid = MutableLiveData<String?>()
    /** Which request a captcha answer retries: 0 password login, 3 passcode send. */
    @get:JvmName("captchaSceneData")
    val captchaScene = MutableLiveData<Int>()
    /** The login in progress: 1 password, 3 third party (WeChat), 2 passcode. */
    val loginScene = MutableLiveData<Int>()
    /**
     * Filled by loginByPassword and read back through getLoginAccount or pendingAccountData and
     * getLoginPassword or pendingCredentialData.
     */
    val passwordAccount = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    /**
     * Read back as the risk mobile and region code through getRiskMobile and getRiskRegionCode.
     */
    val thirdPartyMobile = MutableLiveData<String?>()
    val thirdPartyCountryCode = MutableLiveData<String?>()
    /**
     * Holds the WeChat code of the last loginByWechat; startBindPhone forwards it to the bind
     * page, or an empty string if unset.
     */
    val thirdPartyId = MutableLiveData<String?>()
    /**
     * Passed to WeChatLoginObserver with each WeChat login, as an empty string when unset.
     */
    val wechatBindMobile = MutableLiveData<String?>()
    /**
     * Renamed for Java because getTmpLoginInfo exists as a function below; onLoginSuccess clears
     * it, and its tmpSid feeds loginByPassword when the password is empty.
     */
    @get:JvmName("tmpLoginInfoData")
    val tmpLoginInfo = MutableLiveData<UserProfile.TmpLoginInfo?>()
    /**
     * Renamed for Java because getRiskInfo exists as a function below.
     */
    @get:JvmName("riskInfoData")
    val riskInfo = MutableLiveData<UserProfile.RiskInfo?>()
    /**
     * Set only by onLoginSuccess, once a login of any kind succeeds.
     */
    val userProfile = MutableLiveData<UserProfile>()
    /** The last login way (3 = WeChat, shown as a tag on the WeChat button). */
    val loginTypeWay = MutableLiveData<Int>()
    val redirectUrl = MutableLiveData<String>()

    /**
     * The passcode field's text; loginByPasscode takes its passcode as an argument rather than
     * reading this.
     */
    private val passcode = MutableLiveData<String>()
    /**
     * Set to the server's message when a passcode login fails.
     */
    private val passcodeError = MutableLiveData<String?>()
    /**
     * Set to a SendPasscodeResult with both fields null when a passcode send succeeds.
     */
    private val sendPasscodeResult = MutableLiveData<SendPasscodeResult?>()
    /**
     * Each value posted here, whatever its phone or anchor, restarts countdown from the full
     * duration.
     */
    private val passcodeCountdown = MutableLiveData<PasscodeAcceptedEvent>()
    private var countDownTimer: CountDownTimer? = null

    /** Seconds until a new passcode may be sent, counted down from each accepted send. */
    private val countdown = MediatorLiveData<Int>().apply {
        // The timer starts when a value reaches this mediator, and a MediatorLiveData observes its
        // sources only while it has an active observer, so an event posted while no page observes
        // countdown starts its timer once one does; the event's phone and anchor are not read.
        addSource(passcodeCountdown) { accepted ->
            countDownTimer?.cancel()
            // Ticks once a second over AccountConstants.COUNTDOWN_SECONDS.
            countDownTimer = object : CountDownTimer(AccountConstants.COUNTDOWN_SECONDS * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds up so the shown seconds never reach 0 before onFinish: 59001 ms left
                    // gives (59001 + 999) / 1000 = 60, and 1 ms left still gives 1.
                    value = ((millisUntilFinished + 999) / 1000).toInt()
                }

                override fun onFinish() {
                    // 0 marks the end of the wait.
                    value = 0
                }
            }.start()
        }
    }

    /**
     * The functions from here on are alternate names for the same LiveData objects; those typed as
     * LiveData only narrow what a caller may write, and the object behind them is the same.
     */
    fun agreementChecked(): MutableLiveData<Boolean> = agreementChecked
    fun getAgreementChecked(): MutableLiveData<Boolean> = agreementChecked
    fun agreementLiveData(): MutableLiveData<Boolean> = agreementChecked
    fun phoneNumber(): MutableLiveData<String> = phoneNumber
    fun phoneLiveData(): MutableLiveData<String> = phoneNumber
    fun phone(): LiveData<String> = phoneNumber
    fun passcodeLiveData(): MutableLiveData<String> = passcode
    fun passcodeText(): MutableLiveData<String> = passcode
    fun codeToken(): MutableLiveData<String> = captchaToken
    fun getCaptchaInput(): MutableLiveData<String> = captchaToken
    fun captchaValidateData(): MutableLiveData<String> = captchaToken
    fun getCaptchaGuid(): MutableLiveData<String?> = captchaGuid
    fun captchaRequestData(): MutableLiveData<String?> = captchaGuid
    fun getCaptchaScene(): MutableLiveData<Int> = captchaScene
    fun captchaActionData(): LiveData<Int> = captchaScene
    fun getLoginAccount(): MutableLiveData<String> = passwordAccount
    fun pendingAccountData(): LiveData<String> = passwordAccount
    fun getLoginPassword(): MutableLiveData<String> = password
    fun pendingCredentialData(): LiveData<String> = password
    fun getTmpLoginInfo(): MutableLiveData<UserProfile.TmpLoginInfo?> = tmpLoginInfo
    fun getRiskInfo(): MutableLiveData<UserProfile.RiskInfo?> = riskInfo
    fun getRiskMobile(): MutableLiveData<String?> = thirdPartyMobile
    fun getRiskRegionCode(): MutableLiveData<String?> = thirdPartyCountryCode
    fun getPasscodeError(): MutableLiveData<String?> = passcodeError
    fun getPasscodeCountdown(): MutableLiveData<PasscodeAcceptedEvent> = passcodeCountdown
    fun passcodeAccepted(): LiveData<PasscodeAcceptedEvent> = passcodeCountdown
    fun sendPasscodeResult(): LiveData<SendPasscodeResult?> = sendPasscodeResult
    fun sendPasscodeResultData(): LiveData<SendPasscodeResult?> = sendPasscodeResult
    /**
     * countdown is a MediatorLiveData, so callers of these three may also set it directly,
     * alongside the timer's writes.
     */
    fun countdown(): MutableLiveData<Int> = countdown
    fun countDownData(): MutableLiveData<Int> = countdown
    fun countDownSeconds(): MutableLiveData<Int> = countdown

    /** Shows the last login way (from the saved config) once the page exists. */
    fun onPageCreated() {
        loginTypeWay.value = ConfigProvider.getInstance().getLastLoginType()
    }

    /**
     * Kotlin callers that skip lastType must name countryCode, since it has no default; without
     * JvmOverloads, Java callers pass all five arguments.
     */
    fun sendPasscode(
        phone: String,
        type: Int,
        lastType: Int = 0,
        countryCode: String,
        listener: PasscodeSendListener? = null,
    ) {
        // Called before the request is even built, so the page can show progress at once.
        listener?.onSendStart()
        // captchaValidate carries whatever captcha answer is held right now, or an empty string
        // before any captcha.
        val args = hashMapOf<String, Any>(
            "mobile" to phone, "type" to type, "lastType" to lastType, "regionCode" to countryCode,
            "captchaValidate" to (captchaToken.value ?: ""),
        )
        val callback = object : AccountLoginViewModelCallback {
            override fun onSuccess() {
                sendPasscodeResult.value = SendPasscodeResult(null, null)
                listener?.onSendSuccess()
            }

            override fun onFailure() {}
        }
        // run() is called directly, so the runnable executes on the caller's thread rather than
        // being handed to an executor.
        AccountLoginTaskRunnable(args, this, callback, phone).run()
    }

    /**
     * Same as sendPasscode with lastType 0.
     */
    fun sendContactPasscode(phone: String, type: Int, countryCode: String, listener: PasscodeSendListener) =
        sendPasscode(phone, type, 0, countryCode, listener)

    /**
     * Same as sendPasscode with no listener, so the outcome shows only through sendPasscodeResult.
     */
    fun requestPasscode(phone: String, type: Int, lastType: Int, countryCode: String) =
        sendPasscode(phone, type, lastType, countryCode)

    fun loginByPassword(account: String, password: String, countryCode: String) {
        // Scene 1 and the stored account and password are kept so pages can read this login back,
        // for example to call retryAfterCaptcha with them.
        loginScene.value = 1
        passwordAccount.value = account
        this.password.value = password
        // tmpSid example: an empty password with tmpLoginInfo holding tmpSid "s1" sends "s1"; any
        // non-empty password, or no tmpLoginInfo, sends an empty string.
        val args = hashMapOf<String, Any>(
            "mobile" to account, "password" to password, "regionCode" to countryCode,
            "captchaValidate" to (captchaToken.value ?: ""),
            // Only the risky-login dialog's continue (no password) repeats the held-back login.
            "tmpSid" to (if (password.isEmpty()) tmpLoginInfo.value?.tmpSid ?: "" else ""),
        )
        // The observer gets this view model plus the account and password that were sent.
        call(api.loginByPassword(args), PasswordLoginObserver(this, account, password))
    }

    /**
     * Same request as loginByPassword, named for a phone account.
     */
    fun loginWithPassword(phone: String, password: String, countryCode: String) =
        loginByPassword(phone, password, countryCode)

    /**
     * Same request again; the new captcha answer goes out because loginByPassword reads
     * captchaToken at call time.
     */
    fun retryAfterCaptcha(account: String, credential: String, countryCode: String) =
        loginByPassword(account, credential, countryCode)

    fun loginByPasscode(phone: String, passcode: String, countryCode: String) {
        // Unlike loginByPassword, the phone and passcode are not kept in LiveData.
        loginScene.value = 2
        val args = hashMapOf<String, Any>("mobile" to phone, "passcode" to passcode, "regionCode" to countryCode)
        call(api.loginByPasscode(args), object : BaseObserver<UserProfile>() {
            override fun onSuccess(data: UserProfile) {
                // Result code 0 is reported with the new user's id before the profile is posted.
                AccountReportHelper.reportLoginResult(0, data.user_id)
                onLoginSuccess(this@AccountLoginViewModel, data)
                // Saving type 2 makes onPageCreated show passcode as the last login way next time;
                // updateLoginType only changes the current page's LiveData.
                ConfigProvider.getInstance().setLastLoginType(2)
                updateLoginType(this@AccountLoginViewModel, 2)
            }

            override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                // Logged under method sms and stage login_request, with no profile.
                reportLoginError(this@AccountLoginViewModel, "sms", "login_request", e, msg, code, null)
                passcodeError.value = msg
                com.callaria.superclass.ui.toast.ToastManager.getInstance().showToast(getApplication(), msg, Gravity.CENTER)
                return false
            }
        })
    }

    fun loginByWechat(code: String) {
        loginScene.value = 3
        // Kept so startBindPhone can forward the same code if the account must bind a phone.
        thirdPartyId.value = code
        call(api.loginWithWechat(hashMapOf<String, Any>("code" to code)), WeChatLoginObserver(this, wechatBindMobile.value ?: ""))
    }

    /** Checks a passcode of the phone (type 2) with the server; onSuccess or onError on the main thread. */
    fun checkPasscode(phone: String, passcode: String, countryCode: String, onSuccess: () -> Unit, onError: () -> Unit) {
        val args = hashMapOf<String, Any>("mobile" to phone, "passcode" to passcode, "regionCode" to countryCode, "type" to 2)
        call(api.verifyCurrentPhone(args), object : BaseObserver<SendPasscodeResult>() {
            // The response body is ignored; its type allows null.
            override fun onSuccess(data: SendPasscodeResult?) = onSuccess.invoke()

            override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                com.callaria.superclass.ui.toast.ToastManager.getInstance().showToast(getApplication(), msg, Gravity.CENTER)
                onError.invoke()
                return false
            }
        })
    }

    fun checkEmergencyLogin(phone: String, token: String, callback: (Boolean) -> Unit) {
        // hashMapOf infers a HashMap<String, String> here; the region comes from phoneCountryCode,
        // not from a parameter.
        val args = hashMapOf("mobile" to phone, "token" to token, "regionCode" to (phoneCountryCode.value ?: ""))
        call(api.checkEmergencyEligibility(args), object : BaseObserver<EmergencyEligibility>() {
            override fun onSuccess(data: EmergencyEligibility) = callback(data.eligible)

            override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                // Any failure answers false, the same as an ineligible phone, so the caller cannot
                // tell the two apart.
                callback(false)
                return false
            }
        })
    }

    fun emergencyLogin(phone: String, token: String) {
        // Shares scene 2 with passcode login.
        loginScene.value = 2
        val args = hashMapOf("mobile" to phone, "token" to token, "regionCode" to (phoneCountryCode.value ?: ""))
        call(api.loginByEmergency(args), object : BaseObserver<UserProfile>() {
            // Success completes the login but, unlike loginByPasscode, neither reports it nor
            // saves a last login type.
            override fun onSuccess(data: UserProfile) = onLoginSuccess(this@AccountLoginViewModel, data)

            override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                // A rejected emergency login drops the stored token for this phone, so that token
                // is not used again.
                EmergencyTokenStorage.removeToken(phone)
                com.callaria.superclass.ui.toast.ToastManager.getInstance().showToast(getApplication(), msg, Gravity.CENTER)
                return false
            }
        })
    }

    private fun <T> call(request: Observable<Result<T>>, observer: BaseObserver<T>) {
        // Results arrive on the main thread, where observers may set LiveData.value directly; no
        // subscribeOn is applied here.
        request.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    override fun onCleared() {
        // Stops the countdown so its ticks no longer write countdown once the view model is
        // cleared.
        countDownTimer?.cancel()
    }

    companion object {
        /** A signed-in profile: the page (LoginActivity) completes the login from it. */
        @JvmStatic
        fun onLoginSuccess(viewModel: AccountLoginViewModel, profile: UserProfile) {
            // Clearing first means a held-back risky login's tmpSid cannot be sent again with a
            // later empty password.
            viewModel.tmpLoginInfo.value = null
            viewModel.userProfile.value = profile
        }

        @JvmStatic
        fun updateLoginType(viewModel: AccountLoginViewModel, type: Int) {
            // Only updates the LiveData; saving the type is the caller's job, as loginByPasscode
            // does.
            viewModel.loginTypeWay.value = type
        }

        @JvmStatic
        fun reportLoginError(
            viewModel: AccountLoginViewModel, method: String, stage: String, e: Throwable,
            msg: String, code: Int, profile: UserProfile?,
        ) {
            // A null profile prints as user=null, giving for example method=sms
            // stage=login_request code=… msg=… user=null error=….
            AccountReportHelper.reportLog("LoginError", "method=$method stage=$stage code=$code msg=$msg user=${profile?.user_id} error=$e")
        }

        /** The send-passcode request of params for the phone key (AccountLoginTaskRunnable). */
        @JvmStatic
        fun executeLoginTask(params: HashMap<String, Any>, viewModel: AccountLoginViewModel, callback: AccountLoginViewModelCallback, key: String) {
            // SendPasscodeObserver gets the phone key and the callback, whose onSuccess posts
            // sendPasscodeResult.
            viewModel.call(viewModel.api.sendPasscode(params), SendPasscodeObserver(viewModel, key, callback))
        }

        /**
         * A WeChat account with no phone (code 140): open the bind-phone page with the WeChat code,
         * and the login page's one-key data (the SIM's number) for binding by one-key.
         */
        @JvmStatic
        fun startBindPhone(viewModel: AccountLoginViewModel, phone: String) {
            // Navigates from the application context; IS_SHANYAN_INIT_SUCC is true exactly when
            // LoginActivity.shanYanData is not empty, and the WeChat code falls back to an empty
            // string.
            ARouter.getInstance().build("/account/WechatBindPhoneActivity")
                .withString("wechatCode", viewModel.thirdPartyId.value ?: "")
                .withString("phoneNumber", phone)
                .withString(WechatBindPhoneActivity.SHANYAN_DATA, LoginActivity.shanYanData)
                .withBoolean(WechatBindPhoneActivity.IS_SHANYAN_INIT_SUCC, LoginActivity.shanYanData.isNotEmpty())
                .navigation(viewModel.getApplication())
        }
    }
}
