/*
 * Login screen that offers login with the phone number the hosting LoginActivity holds, plus a
 * switch to the passcode page and, for the "tutu" app label, WeChat login. onViewCreated calls
 * initViews, which picks the logo and one of two layout groups by app label and wires their
 * buttons. Both login handlers share one rule: if the agreement is already checked, the action
 * runs at once; otherwise LoginActivity's agreement dialog gets the same action as its callback.
 * onHiddenChanged and onPause use startTimeMillis to report how long the page stayed visible.
 */
package com.callaria.superclass.account.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.callaria.superclass.account.AccountLoginHelper
import com.callaria.superclass.account.AccountResources
import com.callaria.superclass.account.AccountSwitches
import com.callaria.superclass.account.LoginActivity
import com.callaria.superclass.account.LoginPrivacyAgreementHelper
import com.callaria.superclass.account.RichTextHelper
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.statistical.HubbleStatisticsUtils
import com.callaria.superclass.base.statistical.Tracker
import com.callaria.superclass.common.util.DurationFormatter
import com.callaria.superclass.common.util.NavigationUtils
import report.LoginStatisticsReporter

class LoginShanYanFragment : LoginFragment() {

    /**
     * Uses the agreement groups from LoginPrivacyAgreementHelper when there are any. Otherwise it
     * falls back to formatting login_agreement_content with the title, protocol name and app name,
     * and marking four highlighted children in that text.
     */
    override fun getAgreementText(title: String): SpannableStringBuilder {
        // 根据协议名称和链接获取协议分组
        val groups = LoginPrivacyAgreementHelper.getGroupsWithProtocol(
            requireContext(),
            getProtocolName(),
            getProtocolUrl()
        )

        // Any non-empty group list wins, so the fallback text is built only when the helper finds
        // nothing for this protocol.
        if (groups.isNotEmpty()) {
            return LoginPrivacyAgreementHelper.buildAgreementText(requireContext(), groups)
        } else {
            // 兜底：使用传统协议文本
            val color1 = ContextCompat.getColor(
                requireContext(),
                AccountResources.ColorIds.login_agreement_highlight
            )
            // Only this child has a click action. It reads getProtocolUrl() when tapped rather
            // than when the text is built.
            val agreement1 = RichTextHelper.RichTextChild(
                getString(AccountResources.StringIds.login_agreement_info4, getProtocolName()),
                color1,
            ) {
                NavigationUtils.openUrl(getProtocolUrl())
            }
            val agreement2 = RichTextHelper.RichTextChild(
                getString(
                    AccountResources.StringIds.login_agreement_info1,
                    getString(AccountResources.StringIds.app_name)
                ),
                color1
            ) {
            }
            val agreement3 = RichTextHelper.RichTextChild(
                getString(AccountResources.StringIds.login_agreement_info2),
                color1
            ) {
            }
            val agreement4 = RichTextHelper.RichTextChild(
                getString(AccountResources.StringIds.login_agreement_info3),
                color1
            ) {
            }
            val spannableStr = RichTextHelper.buildRichText(
                getString(
                    AccountResources.StringIds.login_agreement_content,
                    title, getProtocolName(), getString(AccountResources.StringIds.app_name)
                ),
                agreement1, agreement2, agreement3, agreement4
            )
            return spannableStr
        }
    }

    /**
     * Returns an empty name once the fragment is detached. While attached, it casts activity to
     * LoginActivity, so any other host activity throws ClassCastException.
     */
    private fun getProtocolName(): String {
        return if (activity != null) {
            (activity as LoginActivity).shanYanPhoneProtocolName
        } else {
            ""
        }
    }

    /**
     * Same detach guard and LoginActivity cast as getProtocolName, but for the protocol URL.
     */
    private fun getProtocolUrl(): String {
        return if (activity != null) {
            (activity as LoginActivity).shanYanPhoneProtocolUrl
        } else {
            ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(AccountResources.LayoutIds.fragment_login_shan_yan, container, false)
    }

    /**
     * Returns without doing anything when AccountSwitches.isLoginGuarded() is true. The login
     * action reports the click, logs the event and asks workflow to start the login with this
     * fragment's name as the caller tag.
     */
    private fun handleShanYanLogin() {
        if (AccountSwitches.isLoginGuarded()) {
            return
        }

        val doLogin = {
            AccountReportHelper.reportShanYanLoginClick()
            HubbleStatisticsUtils.onEvent(context, "5123705877325824")
            workflow.startShanYanLogin("LoginShanYanFragment")
        }

        // A null LiveData value counts as unchecked. With no context, neither branch runs and the
        // tap is ignored.
        if (accountViewModel.getAgreementChecked().value == true) {
            doLogin()
        } else if (context != null) {
            (activity as LoginActivity).showAgreementDialog(
                "number_login",
                { doLogin() }
            )
        }
    }

    /**
     * Follows the same guard and agreement flow as handleShanYanLogin, with "wechat_login" as the
     * dialog tag.
     */
    private fun handleWechatLogin() {
        if (AccountSwitches.isLoginGuarded()) {
            return
        }
        // This tracker event fires before the agreement check, so it is recorded even if the user
        // then dismisses the dialog.
        Tracker.event("点击途途微信授权登录").track("14528280037582848")

        val doLogin = {
            AccountReportHelper.reportClick("PasscodeLogin", "点击微信登录按钮")
            context?.let {
                // The context is read again when the action runs, so a fragment detached while the
                // dialog was open starts no WeChat login.
                AccountLoginHelper.loginWithWeChat(it)
            }
        }

        if (accountViewModel.getAgreementChecked().value == true) {
            doLogin()
        } else if (context != null) {
            (activity as LoginActivity).showAgreementDialog(
                "wechat_login",
                { doLogin() }
            )
        }
    }

    /**
     * Needs the view, since it is called from onViewCreated, and an attached LoginActivity host.
     * It shows exactly one logo and exactly one login group, and only the visible group's buttons
     * get listeners.
     */
    private fun initViews() {
        // The logo depends only on the "valdenix" label. The layout group depends separately on
        // "tutu", so any other label gets the default logo and the default login group.
        var isValdenixApp = IAppContext.get().getAppLabel() == "valdenix"
        if (isValdenixApp) {
            requireView().findViewById<ImageView>(AccountResources.ViewIds.iv_default_logo).visibility =
                View.GONE
            requireView().findViewById<ImageView>(AccountResources.ViewIds.iv_valdenix_logo).visibility =
                View.VISIBLE

        } else {
            requireView().findViewById<ImageView>(AccountResources.ViewIds.iv_valdenix_logo).visibility =
                View.GONE
            requireView().findViewById<ImageView>(AccountResources.ViewIds.iv_default_logo).visibility =
                View.VISIBLE
        }
        if (IAppContext.get().getAppLabel() == "tutu") {
            requireView().findViewById<Group>(AccountResources.ViewIds.group_tutu_login).visibility =
                View.VISIBLE
            requireView().findViewById<Group>(AccountResources.ViewIds.group_default_login).visibility =
                View.GONE
            requireView().findViewById<TextView>(AccountResources.ViewIds.tv_tutu_passcode_login)
                .setOnClickListener {
                    workflow.switchPage("LoginPasscodeFragment")
                }
            requireView().findViewById<LinearLayout>(AccountResources.ViewIds.ll_tutu_wechat_login)
                .setOnClickListener {
                    handleWechatLogin()
                }
            // In the tutu layout, the phone number sits inside a sentence, and only the number is
            // set in bold.
            val telNumber = (activity as LoginActivity).shanYanPhoneNumber
            val telViewText = "本机号码 $telNumber 登录"
            val telViewSpannable =SpannableStringBuilder(telViewText)
            // The prefix before the number is five characters, so, for example, an 11-digit number
            // is found at 5 and bolded over 5 until 16.
            val telNumberPositionStart = telViewText.indexOf(telNumber)
            // indexOf returns -1 when there is no match; in that case the text is shown without
            // bold.
            if (telNumberPositionStart != -1) {
                val telNumberPositionEnd = telNumberPositionStart + telNumber.length
                telViewSpannable.setSpan(
                    StyleSpan(Typeface.BOLD), // 设置字体样式为粗体
                    telNumberPositionStart,
                    telNumberPositionEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 设置样式范围（仅应用在指定电话号码部分）
                )
            }
            requireView().findViewById<TextView>(AccountResources.ViewIds.tv_tutu_shanyan_login)
                .apply {
                    setOnClickListener { handleShanYanLogin() }
                    text = telViewSpannable
                }
        } else {
            requireView().findViewById<Group>(AccountResources.ViewIds.group_tutu_login).visibility =
                View.GONE
            requireView().findViewById<Group>(AccountResources.ViewIds.group_default_login).visibility =
                View.VISIBLE
            // The default layout shows the number as plain text on its own, and the button label
            // comes from a string resource.
            val telNumber = (activity as LoginActivity).shanYanPhoneNumber
            requireView().findViewById<TextView>(AccountResources.ViewIds.tv_phone_number)
                .apply {
                    setText(telNumber)
                }
            requireView().findViewById<TextView>(AccountResources.ViewIds.tv_passcode_login)
                .setOnClickListener {
                    workflow.switchPage("LoginPasscodeFragment")
                }
            requireView().findViewById<TextView>(AccountResources.ViewIds.tv_shanyan_login).apply {
                setOnClickListener { handleShanYanLogin() }
                setText(AccountResources.StringIds.login_shanyan_button)
            }
        }
    }

    /**
     * When shown, the clock restarts. When hidden, the time since the last show is reported.
     * elapsedRealtime is monotonic, so changes to the wall clock don't affect the duration.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            startTimeMillis = SystemClock.elapsedRealtime()
        } else {
            val duration = SystemClock.elapsedRealtime() - startTimeMillis
            LoginStatisticsReporter.reportStayDuration(DurationFormatter.format(duration), "一键登录")
        }
    }

    /**
     * Reports only while the page is visible, so a page that is already hidden isn't counted a
     * second time on top of onHiddenChanged.
     */
    override fun onPause() {
        super.onPause()
        if (isVisible) {
            val duration = SystemClock.elapsedRealtime() - startTimeMillis
            LoginStatisticsReporter.reportStayDuration(DurationFormatter.format(duration), "一键登录")
        }
    }

    /**
     * initViews runs after super.onViewCreated, when requireView() can return the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
