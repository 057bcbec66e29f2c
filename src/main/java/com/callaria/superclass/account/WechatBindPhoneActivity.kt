/*
 * Runs the step in which a user who arrives from WeChat binds a phone number, either by the
 * one-key ShanYan page or by typing a number and a passcode. The WeChat code and the ShanYan data
 * come in as intent extras and are read in onCreate and initViews, and the result of each bind
 * path returns through the view model or the EventBus. initViews must parse the ShanYan data
 * before it checks whether the one-key page can be shown, because that check reads the parsed
 * fields. backPress, showShanYanPage and the companion helpers all switch between the ShanYan
 * overlay, the passcode layout and the default screen.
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

@Route(path = "/account/WechatBindPhoneActivity")
class WechatBindPhoneActivity : AbstractSecurityDetectionActivity() {

    /**
     * The extra is read once, on first access; a missing intent or a missing extra gives false.
     */
    private val shanYanLoadSucc: Boolean by lazy {
        intent?.getBooleanExtra(IS_SHANYAN_INIT_SUCC, false) ?: false
    }

    /**
     * Empty until onCreate reads the WECHAT_CODE extra; bindByShanYan does nothing while it stays
     * empty.
     */
    var wechatCode = String()
    lateinit var bindPhoneViewModel: BindPhoneViewModel
        private set

    /**
     * These three fields stay empty unless initShanYanData parses them, and any empty one keeps
     * the one-key page hidden.
     */
    var shanYanPhoneProtocolName = String()
    var shanYanPhoneProtocolUrl = String()
    var shanYanPhoneNumber = String()

    private fun initShanYanData() {
        // A missing extra becomes an empty string, so the early return covers both null and blank
        // data.
        val data = intent?.getStringExtra(SHANYAN_DATA) ?: String()
        if (TextUtils.isEmpty(data)) {
            return
        }
        try {
            val json = JSONObject(data)
            // optString gives an empty string for an absent key, so a partial payload leaves that
            // field empty instead of throwing.
            shanYanPhoneNumber = json.optString("number")
            shanYanPhoneProtocolName = json.optString("protocolName")
            shanYanPhoneProtocolUrl = json.optString("protocolUrl")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Hands the two bind callbacks to the security-detection base class: the one-key token path
     * first, then the typed-number passcode path.
     */
    override fun getSecurityLogicFunc() = SecurityLogicFunc(::bindByShanYan, ::bindPhoneNumber)

    private fun bindByShanYan(token: String) {
        // Without a WeChat code there is nothing to bind, so the method returns before any report
        // is sent.
        if (TextUtils.isEmpty(wechatCode)) {
            return
        }
        AccountReportHelper.reportShanYanBind()
        HubbleStatisticsUtils.onEvent(this@WechatBindPhoneActivity, "5123708383946752")

        ShanYanHelper.bindAccount(this, token, wechatCode, shanYanPhoneNumber)
    }

    private fun bindPhoneNumber(passcode: String) {
        AccountReportHelper.reportBindPhoneNumber()
        // The phone number is read from the edit text when the passcode is submitted, so edits
        // made after the passcode was sent are used.
        bindPhoneViewModel.bindPhone(findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).text,
            passcode, wechatCode, countryCode)
    }

    override fun initViewModel() {
        super.initViewModel()
        bindPhoneViewModel = ViewModelProviders.of(this).get(BindPhoneViewModel::class.java)
        // The activity is the lifecycle owner, so updates to the user profile stop arriving once
        // it is destroyed.
        bindPhoneViewModel.userProfileLiveData.observe(this, WechatBindPhoneUserObserver(this))
    }

    override fun initViews() {
        super.initViews()
        initShanYanData()
        if (isShanYanInitSuccess()) {
            initShanYanPage()
            showShanYanPage(true)
        }
        // The workflow is reset only after the optional ShanYan overlay has been added.
        workflow.reset()
    }


    private fun initShanYanPage() {
        // The layout is inflated with no parent and is attached to close_layout at the end of this
        // method.
        val view = LayoutInflater.from(this).inflate(R.layout.wechat_bind_auto_phone_login_layout, null)

        // The app label decides which of the two logo views is shown; the other is hidden.
        if (IAppContext.get().appLabel == "valdenix") {
            view.findViewById<View>(R.id.shanyan_log_login_gt).visibility = View.GONE
            view.findViewById<View>(R.id.shanyan_iv_log_gt).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.shanyan_iv_log_gt).visibility = View.GONE
            view.findViewById<View>(R.id.shanyan_log_login_gt).visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.shanyan_group_phone).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.shanyan_tv_phone).text = shanYanPhoneNumber
        val agreementView = view.findViewById<TextView>(R.id.shanyan_login_privacy)
        agreementView.text = getAgreementText(getString(R.string.login_agreement_title))
        // Without LinkMovementMethod the clickable spans from getAgreementText would not respond
        // to taps.
        agreementView.movementMethod = LinkMovementMethod.getInstance()
        val agreementCheck = view.findViewById<ImageView>(R.id.shanyan_bc)
        view.findViewById<View>(R.id.shanyan_layout_select_agreement).setOnClickListener { toggleAgreementSelected(agreementCheck, it) }
        val actionView = view.findViewById<TextView>(R.id.shanyan_bt_login_gt)
        actionView.setText(R.string.share_wechat_bind_phone_confirm_text)
        // The confirm listener gets the agreement check image so it can read whether the user
        // ticked it.
        actionView.setOnClickListener(WechatBindPhoneClickListener(agreementCheck, this))
        val secondaryView = view.findViewById<TextView>(R.id.shanyan_bt_register)
        secondaryView.setText(R.string.share_wechat_bind_phone_cancel_text)
        secondaryView.setOnClickListener {
            hideShanYanPageOnClick(this, it)
        }

        findViewById<FrameLayout>(R.id.close_layout).addView(view)
    }

    // The one-key page is only usable when the SDK loaded and delivered a number with its protocol.
    private fun isShanYanInitSuccess() = isShanYanLoadSucc() && !TextUtils.isEmpty(shanYanPhoneNumber)
            && !TextUtils.isEmpty(shanYanPhoneProtocolName) && !TextUtils.isEmpty(shanYanPhoneProtocolUrl)

    private fun isShanYanLoadSucc(): Boolean {
        return shanYanLoadSucc
    }

    private fun showShanYanPage(isShow: Boolean) {
        if (isShow) {
            // INVISIBLE rather than GONE keeps the layout space, and backPress detects the hidden
            // state by checking for anything other than VISIBLE.
            specialShanyanLayout.setVisibility(View.VISIBLE)
        } else {
            specialShanyanLayout.setVisibility(View.INVISIBLE)
        }
    }

    override fun backPress() {
        // Back closes the innermost layer first: the passcode layout, then it reopens a hidden
        // ShanYan page, and only then falls back to the base behaviour.
        if (specialPasscodeLayout.getVisibility() == View.VISIBLE) {
            specialPasscodeLayout.setVisibility(View.INVISIBLE)
        } else if (isShanYanInitSuccess() && specialShanyanLayout.getVisibility() != View.VISIBLE) {
            showShanYanPage(true)
        } else {
            super.backPress()
        }
    }

    override fun getPasscodeType() = 11


    override fun getSecurityDetectionTitle() = "绑定手机号"

    override fun getSecurityDetectionDescription() = "请输入您想绑定的手机号"


    override fun onClickNext() {
        // The passcode is sent only once; later taps just reopen the entry layout without sending
        // it again.
        if (isSendPasscode.not()) {
            sendPasscode()
        }
        findViewById<FrameLayout>(R.id.special_passcode_layout).visibility = View.VISIBLE
        findViewById<VerificationCodeInputView>(R.id.code_view)
                .resetInput()
        findViewById<TextView>(R.id.passcode_tip_text).text = getString(R.string.passcode_check_send_passcode_prompt,
                countryCode, findViewById<LoginEditTextView>(R.id.seccurity_detection_phone_et).text)
        AccountReportHelper.reportNextClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageTracker.track(this, "一键绑定手机号")
        AccountReportHelper.reportPageOpen("WeChatBindingPhone", "微信绑定手机号 页面打开")
        AccountReportHelper.reportWechatBindPhoneShow()
        // A missing extra leaves the code empty, which disables the ShanYan bind path.
        wechatCode = intent.getStringExtra(WECHAT_CODE) ?: String()
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: WechatBindPhoneDestroyEvent) {
        if (isFinishing.not()) {
            finish()
        }
    }

    // Builds the agreement text with clickable links to the carrier protocol and the app's own agreements.
    private fun getAgreementText(title: String): SpannableStringBuilder {
        // Four clickable children share one colour; each opens its own page, and the carrier
        // protocol uses the URL parsed from the ShanYan data.
        val childColor = ContextCompat.getColor(this, R.color.share_wechat_bind_phone_protocol_color)
        val phoneProtocolChild = RichTextHelper.RichTextChild(getString(R.string.share_wechat_bind_phone_protocol_1, shanYanPhoneProtocolName), childColor) { NavigationUtils.openUrl(shanYanPhoneProtocolUrl) }
        val userProtocolChild = RichTextHelper.RichTextChild(getString(R.string.share_wechat_bind_phone_protocol_2, getString(R.string.app_name)), childColor) { NavigationUtils.openUrl("https://www.app.example/agreement/useragreement/${IAppContext.get().ua}.html") }
        val childListChild = RichTextHelper.RichTextChild(getString(R.string.login_agreement_info3), childColor) { NavigationUtils.openUrl("https://www.app.example/student/index.php/Poster/childcode") }
        val privacyProtocolChild = RichTextHelper.RichTextChild(getString(R.string.login_agreement_info2), childColor) { NavigationUtils.openUrl("https://www.app.example/student/index.php/privacy/privacy-${IAppContext.get().ua}.html") }
        // The title is put into the template first; onShanYanNextClick passes an empty title when
        // it builds the dialog text.
        return RichTextHelper.buildRichText(getString(R.string.share_wechat_bind_phone_protocol, title,
                shanYanPhoneProtocolName, getString(R.string.app_name)),
                phoneProtocolChild, userProtocolChild, childListChild, privacyProtocolChild)
    }

    companion object {
        /**
         * Intent extra keys read by onCreate, initShanYanData and the shanYanLoadSucc property.
         */
        const val WECHAT_CODE = "wechatCode"
        const val SHANYAN_DATA = "shanyanData"
        const val IS_SHANYAN_INIT_SUCC = "isShanYanInitSuccess"

        fun toggleAgreementSelected(view: ImageView, ignore: View) {
            // The image's selected state is the only record of whether the agreement is accepted.
            view.isSelected = !view.isSelected
        }

        @JvmStatic
        fun onShanYanNextClick(view: ImageView, activity: WechatBindPhoneActivity, ignore: View) {
            // Fast repeated taps are dropped before the agreement state is checked.
            if (AccountSwitches.isFastClick()) return
            if (view.isSelected) {
                activity.workflow.goToStep("BindShanYanPage")
            } else {
                // If the agreement is not ticked, the user must accept it in the dialog before the
                // workflow moves to the ShanYan bind step.
                activity.workflow.showAgreementDialog(activity, activity.getAgreementText(""),
                        { activity.workflow.goToStep("BindShanYanPage") })
            }
        }

        fun hideShanYanPageOnClick(activity: WechatBindPhoneActivity, ignore: View) {
            // The page is only made invisible, so backPress can show it again.
            activity.showShanYanPage(false)
        }

        @JvmStatic
        fun handleBindSuccess(activity: WechatBindPhoneActivity, user: UserProfile) {
            // A profile with no mobile completes the login with an empty number.
            AccountLoginHelper.completeLogin(activity, user, user.mobile ?: "", String())
            // The success event is posted before finish, so subscribers hear of it while this
            // activity still exists.
            EventBus.getDefault().post(BindWeChatSuccessEvent())
            activity.finish()
        }
    }

}
