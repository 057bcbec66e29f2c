/*
 * Binds a phone number to a WeChat sign-in, either through the ShanYan one-tap page or through a
 * typed number plus a passcode. Intent extras supply the WeChat code, a one-tap flag and a JSON
 * string with the number and protocol details. initViews parses that JSON before it decides
 * whether to show the one-tap page. The base class workflow calls bindByShanYan or bindPhoneNumber
 * through getSecurityLogicFunc. A loaded user profile from the view model, or a
 * WechatBindPhoneDestroyEvent on EventBus, ends the screen.
 */
package com.callaria.superclass.account

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.callaria.superclass.account.passcode.VerificationCodeInputView
import com.callaria.superclass.account.securitydetection.AbstractSecurityDetectionActivity
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.statistical.HubbleStatisticsUtils
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.common.pagetracker.PageTracker
import com.callaria.superclass.common.util.NavigationUtils
import com.callaria.superclass.shanyan.ShanYanHelper
import logicfunc.SecurityLogicFunc
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/account/WechatBindPhoneV2Activity")
class WechatBindPhoneV2Activity : AbstractSecurityDetectionActivity() {

    /**
     * Assigned in initViewModel; being lateinit, any use before that throws.
     */
    private lateinit var bindPhoneViewModel: BindPhoneViewModel

    /**
     * Stays empty until onCreate reads the WECHAT_CODE extra; while empty, bindByShanYan does
     * nothing.
     */
    private var wechatCode = ""

    /**
     * Read from the intent once, on first access; a missing intent or extra gives false.
     */
    private val shanYanLoadSuccLazy: Boolean by lazy {
        intent?.getBooleanExtra(IS_SHANYAN_INIT_SUCC, false) ?: false
    }

    /**
     * These three are filled by initShanYanData and stay empty if the JSON is absent or
     * unparsable, which makes isShanYanInitSuccess false.
     */
    private var shanYanPhoneNumber = ""
    private var shanYanPhoneProtocolName = ""
    private var shanYanPhoneProtocolUrl = ""

    /**
     * Steps back one layer at a time: the passcode overlay closes first, then the manual input
     * page returns to the one-tap page when it is available, and only then does the default back
     * handling run.
     */
    override fun backPress() {
        if (specialPasscodeLayout.getVisibility() == View.VISIBLE) {
            specialPasscodeLayout.setVisibility(View.INVISIBLE)
        } else if (isShanYanInitSuccess && specialShanyanLayout.getVisibility() != View.VISIBLE) {
            // Return to the one-tap page when the manual input page is showing
            showShanYanPage(true)
        } else {
            super.backPress()
        }
    }

    override fun getPasscodeType() = 11

    override fun getSecurityDetectionTitle() = "绑定手机号"

    override fun getSecurityDetectionDescription() = "请输入您想绑定的手机号"

    /**
     * The one-tap token is routed to bindByShanYan and an entered passcode to bindPhoneNumber.
     */
    override fun getSecurityLogicFunc() = SecurityLogicFunc(
        shanYanOperation = this::bindByShanYan,
        passcodeOperation = this::bindPhoneNumber
    )

    override fun initViewModel() {
        super.initViewModel()
        bindPhoneViewModel = ViewModelProviders.of(this).get(BindPhoneViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so it gets no updates once the
        // activity is destroyed.
        bindPhoneViewModel.userProfileLiveData.observe(this, WechatBindPhoneV2UserObserver(this))
    }

    override fun initViews() {
        super.initViews()
        // Must run before the isShanYanInitSuccess check, because that check reads the fields
        // parsed here.
        initShanYanData()
        if (isShanYanInitSuccess) {
            initShanYanPage()
            showShanYanPage(true)
        }
        workflow.reset()
    }

    private fun bindPhoneNumber(passcode: String) {
        AccountReportHelper.reportBindPhoneNumber()
        // The phone number is read from the edit text at call time and sent with the passcode, the
        // WeChat code and the base class countryCode.
        bindPhoneViewModel.bindPhone(findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).text, passcode, wechatCode, countryCode)
    }

    private fun bindByShanYan(shanyanToken: String) {
        // With no WeChat code the call returns before any report or bind request.
        if (TextUtils.isEmpty(wechatCode)) {
            return
        }
        AccountReportHelper.reportShanYanBind()
        HubbleStatisticsUtils.onEvent(this, "5123708383946752")
        ShanYanHelper.bindAccount(this, shanyanToken, wechatCode, shanYanPhoneNumber)
    }

    private fun isShanYanLoadSucc() = shanYanLoadSuccLazy

    /**
     * Recomputed on each read. For example, if the flag is true but protocolUrl is missing, the
     * result is false and only the manual page is used.
     */
    private val isShanYanInitSuccess: Boolean
        get() = isShanYanLoadSucc()
                && !TextUtils.isEmpty(shanYanPhoneNumber)
                && !TextUtils.isEmpty(shanYanPhoneProtocolName)
                && !TextUtils.isEmpty(shanYanPhoneProtocolUrl)

    private fun initShanYanData() {
        val shanyanData = intent?.getStringExtra(SHANYAN_DATA) ?: ""
        if (!TextUtils.isEmpty(shanyanData)) {
            try {
                // optString yields an empty string for a missing key. Malformed JSON is caught and
                // logged, leaving all fields empty.
                JSONObject(shanyanData).run {
                    shanYanPhoneNumber = optString("number")
                    shanYanPhoneProtocolName = optString("protocolName")
                    shanYanPhoneProtocolUrl = optString("protocolUrl")
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    private fun initShanYanPage() {
        // Built once when initViews runs and only when one-tap is available; it is attached to
        // shanYanContainer at the end.
        val shanyanContent = LayoutInflater.from(this).inflate(R.layout.layout_wechat_bind_shanyan, null)
        // The alternate header is shown only for the "valdenix" app label. Every other label uses the
        // default header.
        if (IAppContext.get().getAppLabel() == "valdenix") {
            shanyanContent.findViewById<View>(R.id.defaultHeader).visibility = View.GONE
            shanyanContent.findViewById<View>(R.id.valdenixHeader).visibility = View.VISIBLE
        } else {
            shanyanContent.findViewById<View>(R.id.valdenixHeader).visibility = View.GONE
            shanyanContent.findViewById<View>(R.id.defaultHeader).visibility = View.VISIBLE
        }
        shanyanContent.findViewById<View>(R.id.shanYanAgreementGroup).visibility = View.VISIBLE
        shanyanContent.findViewById<TextView>(R.id.shanYanPhoneNumberText).text = shanYanPhoneNumber
        shanyanContent.findViewById<TextView>(R.id.shanYanAgreementText).run {
            text = getAgreementText(getString(R.string.login_agreement_title))
            movementMethod = LinkMovementMethod.getInstance()
        }
        val agreementCheck = shanyanContent.findViewById<ImageView>(R.id.shanYanAgreementCheck)
        shanyanContent.findViewById<View>(R.id.shanYanAgreementCheckArea).setOnClickListener(WechatBindPhoneV2ClickListener(agreementCheck, this))
        shanyanContent.findViewById<TextView>(R.id.shanYanBindButton).run {
            setText(R.string.shanyan_bind_button)
            setOnClickListener {
                // When the guard is active, the tap is ignored.
                if (AccountSwitches.isLoginGuarded()) return@setOnClickListener
                // The check image's selected state is toggled by the check-area listener. If
                // selected, binding proceeds at once; if not, the dialog's confirm action runs the
                // same step.
                if (agreementCheck.isSelected) {
                    workflow.onUserNameInput("BindShanYanPage")
                } else {
                    // Agreement not accepted yet: ask for confirmation before binding
                    workflow.showAgreementDialog(this@WechatBindPhoneV2Activity, getAgreementText(""), {
                        workflow.onUserNameInput("BindShanYanPage")
                    })
                }
            }
        }
        shanyanContent.findViewById<TextView>(R.id.shanYanOtherPhoneButton).run {
            setText(R.string.shanyan_other_phone)
            setOnClickListener {
                showShanYanPage(false)
            }
        }
        findViewById<FrameLayout>(R.id.shanYanContainer).addView(shanyanContent)
    }

    /**
     * INVISIBLE keeps the layout's space, and backPress tests visibility against VISIBLE to tell
     * which page is on screen.
     */
    private fun showShanYanPage(show: Boolean) {
        if (show) {
            specialShanyanLayout.setVisibility(View.VISIBLE)
        } else {
            specialShanyanLayout.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Fills the login_agreement_content template with the title, protocol name and app name.
     * RichTextHelper is given four substrings, each in the link color, that open the ShanYan
     * protocol URL, the user agreement, the privacy policy and the child privacy policy.
     */
    private fun getAgreementText(title: String): SpannableStringBuilder {
        val color = ContextCompat.getColor(this, R.color.login_agreement_link)
        val shanyanSpannableStr = getString(R.string.login_shanyan_protocol, shanYanPhoneProtocolName)
        val agreeInfo1 = getString(R.string.login_agreement_info1, getString(R.string.app_name))
        val agreeInfo2 = getString(R.string.login_agreement_info2)
        val agreeInfo3 = getString(R.string.login_agreement_info3)
        val appAgreement = getString(
            R.string.login_agreement_content,
            title,
            shanYanPhoneProtocolName,
            getString(R.string.app_name)
        )
        return RichTextHelper.buildRichText(appAgreement,
                RichTextHelper.RichTextChild(shanyanSpannableStr, color) { NavigationUtils.openUrl(shanYanPhoneProtocolUrl) },
                RichTextHelper.RichTextChild(agreeInfo1, color) { AgreementHelper.openUserAgreement() },
                RichTextHelper.RichTextChild(agreeInfo2, color) { AgreementHelper.openPrivacyPolicy() },
                RichTextHelper.RichTextChild(agreeInfo3, color) { AgreementHelper.openChildPrivacyPolicy() }
        )
    }

    /**
     * Sends a passcode only when isSendPasscode is false. The overlay, countdown and hint are
     * shown again on every call, and the hint uses the country code and the number currently
     * typed.
     */
    override fun onClickNext() {
        if (!isSendPasscode) {
            sendPasscode()
        }
        findViewById<FrameLayout>(R.id.special_passcode_layout).visibility = View.VISIBLE
        findViewById<VerificationCodeInputView>(R.id.code_view).startCountdown()
        findViewById<TextView>(R.id.passcodeHintText).text =
                getString(R.string.passcode_sent_hint, countryCode, findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).text)
        AccountReportHelper.reportNextClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageTracker.track(this, "一键绑定手机号")
        AccountReportHelper.reportPageOpen("WeChatBindingPhone", "微信绑定手机号 页面打开")
        AccountReportHelper.reportPageShow()
        // A missing extra leaves the code empty, which disables one-tap binding.
        wechatCode = intent.getStringExtra(WECHAT_CODE) ?: ""
        // Registered here and unregistered in onDestroy, so events stop reaching this instance
        // after it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * POSTING runs on the poster's thread; the isFinishing check avoids calling finish a second
     * time.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: WechatBindPhoneDestroyEvent) {
        if (!isFinishing) {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun onAgreementCheckClick(agreementCheck: ImageView, activity: WechatBindPhoneV2Activity, ignore: View) {
            // The selected state is the only record of whether the agreement was accepted.
            agreementCheck.isSelected = !agreementCheck.isSelected
        }

        @JvmStatic
        fun onUserProfileLoaded(activity: WechatBindPhoneV2Activity, user: UserProfile) {
            // A null mobile is passed as an empty string; the success event is posted before the
            // activity finishes.
            AccountLoginHelper.completeLogin(activity, user, user.mobile ?: "", "")
            EventBus.getDefault().post(BindWeChatSuccessEvent())
            activity.finish()
        }

        /**
         * These are the intent extra keys read in onCreate, initShanYanData and
         * shanYanLoadSuccLazy.
         */
        const val WECHAT_CODE = "wechatCode"
        const val SHANYAN_DATA = "shanyanData"
        const val IS_SHANYAN_INIT_SUCC = "isShanYanInitSuccess"
    }

}
