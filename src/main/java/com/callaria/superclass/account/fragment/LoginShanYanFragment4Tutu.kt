/*
 * Builds a login screen that offers one-tap phone-number login, with SMS passcode and WeChat login
 * as alternatives, and picks one of three layouts when its view is created. onViewCreated calls
 * initViews, which hides all three layout groups and then shows exactly one: the app label and a
 * synchronous remote toggle choose between a WeChat-first, a phone-number-first and a default
 * layout. Each layout wires its buttons to small listener classes that hold the fragment and call
 * back into its private login handlers. Those handlers check a guard switch and then require the
 * privacy agreement to be accepted, either already or through the activity's dialog.
 */
package com.callaria.superclass.account.fragment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.callaria.superclass.account.AccountLoginHelper
import com.callaria.superclass.account.AccountSwitches
import com.callaria.superclass.account.LoginActivity
import com.callaria.superclass.account.LoginPrivacyAgreementHelper
import com.callaria.superclass.account.R
import com.callaria.superclass.account.RichTextHelper
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.rock.RockToggleName
import com.callaria.superclass.base.rock.RockUtils
import com.callaria.superclass.base.statistical.HubbleStatisticsUtils
import com.callaria.superclass.base.statistical.Tracker
import com.callaria.superclass.common.util.NavigationUtils
import rock.ToggleSwitch

class LoginShanYanFragment4Tutu : LoginFragment() {

    /**
     * Yields an empty string when no activity is attached; a host that is not a LoginActivity
     * makes the cast throw instead.
     */
    private fun getProtocolName() = (activity as LoginActivity?)?.shanYanPhoneProtocolName ?: ""

    private fun getProtocolUrl() = (activity as LoginActivity?)?.shanYanPhoneProtocolUrl ?: ""

    /**
     * Does nothing while the login guard switch is on. Otherwise the action runs at once only when
     * the agreement LiveData holds exactly true; both null and false go through the activity's
     * agreement dialog, and its callback runs the same action. The action reports the click and
     * then asks the workflow to start one-tap login, tagged with this page's name.
     */
    private fun handleShanYanLogin() {
        if (AccountSwitches.isLoginGuarded()) {
            return
        }
        val isAgreedFunc = {
            // 跳转吧
            AccountReportHelper.reportShanYanLoginClick()
            HubbleStatisticsUtils.onEvent(context, "5123705877325824")
            workflow.startShanYanLogin("LoginShanYanFragment")
        }

        if (accountViewModel.agreementChecked().value == true) {
            isAgreedFunc()
        } else {
            // The dialog is shown only while a context exists, so a click on a detached fragment
            // is dropped without any login or dialog.
            context?.let {
                (activity as LoginActivity).showAgreementDialog(
                    "number_login",
                    {
                        isAgreedFunc()
                    }
                )
            }
        }
    }

    /**
     * Follows the same guard-then-agreement path as handleShanYanLogin, but the dialog is keyed
     * "wechat_login" and the action starts WeChat login.
     */
    private fun handleWechatLogin() {
        if (AccountSwitches.isLoginGuarded()) {
            return
        }
        val isAgreedFunc = {
            AccountReportHelper.reportClick("PasscodeLogin", "点击微信登录按钮")
            // 跳转吧
            context?.let {
                AccountLoginHelper.loginWithWeChat(it)
            }
        }

        if (accountViewModel.agreementChecked().value == true) {
            isAgreedFunc()
        } else {
            context?.let {
                (activity as LoginActivity).showAgreementDialog(
                    "wechat_login",
                    {
                        isAgreedFunc()
                    }
                )
            }
        }
    }

    /**
     * Each layout gets its own listener set. All three passcode listeners switch the workflow to
     * the passcode page, and all three one-tap listeners call handleShanYanLogin. The two WeChat
     * listeners differ only in the tracking event they send before calling handleWechatLogin.
     */
    private class DefaultPasscodeListener(val fragment: LoginShanYanFragment4Tutu) :
        View.OnClickListener {
        override fun onClick(v: View) {
            fragment.workflow.switchPage("LoginPasscodeFragment")
        }
    }

    private class DefaultShanYanListener(val fragment: LoginShanYanFragment4Tutu) :
        View.OnClickListener {
        override fun onClick(v: View) = fragment.handleShanYanLogin()
    }

    private class PhoneFirstPasscodeListener(val fragment: LoginShanYanFragment4Tutu) :
        View.OnClickListener {
        override fun onClick(v: View) {
            fragment.workflow.switchPage("LoginPasscodeFragment")
        }
    }

    /**
     * Sends the phone-first tracking label, so WeChat clicks can be told apart by layout.
     */
    private class PhoneFirstWechatListener(val fragment: LoginShanYanFragment4Tutu) :
        View.OnClickListener {
        override fun onClick(v: View) {
            Tracker.event("微信授权登录点击-手机号优先").track("14623756953479168")
            fragment.handleWechatLogin()
        }
    }

    private class PhoneFirstShanYanListener(val fragment: LoginShanYanFragment4Tutu) :
        View.OnClickListener {
        override fun onClick(v: View) = fragment.handleShanYanLogin()
    }

    private class WechatFirstPasscodeListener(val fragment: LoginShanYanFragment4Tutu) :
        View.OnClickListener {
        override fun onClick(v: View) {
            fragment.workflow.switchPage("LoginPasscodeFragment")
        }
    }

    private class WechatFirstWechatListener(val fragment: LoginShanYanFragment4Tutu) :
        View.OnClickListener {
        override fun onClick(v: View) {
            Tracker.event("微信授权登录点击 wechat_first").track("14528280037582848")
            fragment.handleWechatLogin()
        }
    }

    private class WechatFirstShanYanListener(val fragment: LoginShanYanFragment4Tutu) :
        View.OnClickListener {
        override fun onClick(v: View) = fragment.handleShanYanLogin()
    }

    /**
     * Hides every layout group before one is chosen, so exactly one ends up visible whatever the
     * XML sets by default.
     */
    private fun initViews() {
        // Shows one of the two logo images depending on the app label; any label other than the
        // one compared here gets the second logo.
        if (com.callaria.superclass.base.IAppContext.get().appLabel == "valdenix") {
            requireView().findViewById<View>(R.id.iv_logo_tutu).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_logo_valdenix).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.iv_logo_valdenix).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_logo_tutu).visibility = View.VISIBLE
        }

        requireView().findViewById<Group>(R.id.group_wechat_first).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_phone_number_first).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_default).visibility = View.GONE

        // 判断是否是tutu 登录来做不同的处理
        if (com.callaria.superclass.base.IAppContext.get().appLabel == "tutu") {
            // The toggle is read synchronously, so the layout is settled in this pass. When it is
            // allowed the WeChat-first layout is used, otherwise the phone-first one; the log
            // lines only record which branch ran.
            val toggle: ToggleSwitch = RockUtils.getSyncToggle(RockToggleName.LoginWXFirstSwitch)
            Log.e("jdoe","toggle status: ${toggle.isAllowed()}")
            if (toggle.isAllowed()) {
                Log.e("jdoe","toggle status: toggle is allow")
                initWeChatLoginFirst()
            } else {
                Log.e("jdoe","toggle status: toggle is null")
                initPhoneNumberLoginFirst()
            }
        } else {
            // Any other app label gets the default layout without reading the toggle at all.
            initDefault()
        }
    }

    /**
     * Shows the default group and puts the one-tap phone number in its own text view. The exposure
     * event shares the same tracking id with the other two layouts and is told apart only by
     * page_style.
     */
    private fun initDefault() {
        requireView().findViewById<Group>(R.id.group_default).visibility = View.VISIBLE
        Tracker.event("闪验一键登录曝光").withString("page_style", "default").track("5123704345618432")

        val tvLoginTel = requireView().findViewById<TextView>(R.id.tv_phone_number_default)
        tvLoginTel.text = (activity as LoginActivity).shanYanPhoneNumber

        val tvLoginPasscode = requireView().findViewById<TextView>(R.id.tv_passcode_login_default)
        tvLoginPasscode.setOnClickListener(DefaultPasscodeListener(this@LoginShanYanFragment4Tutu))

        val tvLoginYx = requireView().findViewById<TextView>(R.id.tv_shan_yan_login_default)
        tvLoginYx.setOnClickListener(DefaultShanYanListener(this@LoginShanYanFragment4Tutu))
        tvLoginYx.text = getString(R.string.login_shan_yan_button)
    }

    /**
     * Like initDefault, but it also wires a WeChat entry; the one-tap button keeps the plain
     * string resource, and the number sits in a separate text view.
     */
    private fun initPhoneNumberLoginFirst() {
        requireView().findViewById<Group>(R.id.group_phone_number_first).visibility = View.VISIBLE

        Tracker.event("闪验一键登录曝光 phone_number_first").withString("page_style", "phone_number_first").track("5123704345618432")

        val tvLoginPasscode = requireView().findViewById<TextView>(R.id.tv_passcode_login_phone_first)
        tvLoginPasscode.setOnClickListener(PhoneFirstPasscodeListener(this@LoginShanYanFragment4Tutu))

        val llLoginWechat = requireView().findViewById<LinearLayout>(R.id.ll_wechat_login_phone_first)
        llLoginWechat.setOnClickListener(PhoneFirstWechatListener(this@LoginShanYanFragment4Tutu))

        val tvLoginTel = requireView().findViewById<TextView>(R.id.tv_phone_number_phone_first)
        tvLoginTel.text = (activity as LoginActivity).shanYanPhoneNumber

        val tvLoginYx = requireView().findViewById<TextView>(R.id.tv_shan_yan_login_phone_first)
        tvLoginYx.setOnClickListener(PhoneFirstShanYanListener(this@LoginShanYanFragment4Tutu))

        tvLoginYx.text = getString(R.string.login_shan_yan_button)
    }

    /**
     * Unlike the other layouts, this one puts the phone number inside the one-tap button text and
     * makes that number bold.
     */
    private fun initWeChatLoginFirst() {
        requireView().findViewById<Group>(R.id.group_wechat_first).visibility = View.VISIBLE

        Tracker.event("闪验一键登录曝光-微信优先").withString("page_style", "wechat_first").track("5123704345618432")

        requireView().findViewById<TextView>(R.id.tv_passcode_login_wechat_first)
            .setOnClickListener(WechatFirstPasscodeListener(this@LoginShanYanFragment4Tutu))

        val llLoginWechat = requireView().findViewById<LinearLayout>(R.id.ll_wechat_login_wechat_first)
        llLoginWechat.setOnClickListener(WechatFirstWechatListener(this@LoginShanYanFragment4Tutu))


        val phone = (activity as LoginActivity).shanYanPhoneNumber
        val text = "本机号码 $phone 登录"
        val spannable = SpannableStringBuilder(text)
        // The bold range runs from the number's first occurrence to its end. For example, with an
        // 11-character number the prefix "本机号码 " takes 5 characters, so the span covers indices 5
        // to 16.
        val startIndex = text.indexOf(phone)
        if (startIndex != -1) {
            val endIndex = startIndex + phone.length
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), // 字重设置为 BOLD
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 仅应用于该范围
            )
        }
        val tvLoginYx = requireView().findViewById<TextView>(R.id.tv_shan_yan_login_wechat_first)
        tvLoginYx.setOnClickListener(WechatFirstShanYanListener(this@LoginShanYanFragment4Tutu))

        tvLoginYx.text = spannable
    }

    /**
     * Grouped protocol text from the helper wins whenever the helper returns any groups. Otherwise
     * a single template is filled and four colored rich-text children are matched inside it. Only
     * the phone-protocol child has a click action, which opens the protocol URL; the other three
     * use empty lambdas and so only get the link color.
     */
    override fun getAgreementText(title: String): SpannableStringBuilder {
        val groupsWithProtocol = LoginPrivacyAgreementHelper.getGroupsWithProtocol(
            requireContext(),
            getProtocolName(),
            getProtocolUrl()
        )
        if (groupsWithProtocol.isNotEmpty()) {
            return LoginPrivacyAgreementHelper.buildAgreementText(
                requireContext(),
                groupsWithProtocol
            )
        }

        val color = ContextCompat.getColor(requireContext(), R.color.login_agreement_link)

        val phoneNumberProtocolListener = RichTextHelper.RichTextChild(
            getString(
                R.string.login_agreement_info4,
                getProtocolName()
            ), color
        ) {
            NavigationUtils.openUrl(getProtocolUrl())
        }

        val agreementChildList2 = RichTextHelper.RichTextChild(
            getString(
                R.string.login_agreement_info1,
                getString(R.string.app_name)
            ), color, {}
        )

        val agreementChildList3 = RichTextHelper.RichTextChild(
            getString(R.string.login_agreement_info2), color, {}
        )
        val agreementChildList4 = RichTextHelper.RichTextChild(
            getString(R.string.login_agreement_info3), color, {}
        )

        // The template is filled with the title, the protocol name and the app name in that order,
        // so it must hold three placeholders in that sequence.
        val agreementText = getString(
            R.string.login_agreement_shan_yan,
            title,
            getProtocolName(),
            getString(R.string.app_name)
        )
        return RichTextHelper.buildRichText(
            agreementText,
            phoneNumberProtocolListener,
            agreementChildList2,
            agreementChildList3,
            agreementChildList4
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot set to false because the fragment machinery adds the returned
        // view to the container itself.
        return inflater.inflate(R.layout.fragment_login_shan_yan_tutu, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super and after inflation, so every requireView lookup in initViews finds
        // this layout's views.
        initViews()
    }
}
