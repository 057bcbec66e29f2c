/*
 * Sets up the phone-number one-key login page of the gateway auth SDK on top of
 * OneKeyLoginXmlConfig, using a custom XML layout and a tuned AuthUIConfig. When configAuthPage
 * runs, the base setup runs first. Then the layout is registered together with a view delegate,
 * and the UI config is applied to the shared PhoneNumberAuthHelper. Once the SDK inflates the
 * layout, the delegate passes its views back to the base class and sends their clicks to the base
 * handlers or to a tip dialog. Both lazy properties are first built inside configAuthPage.
 */
package com.callaria.superclass.alishanyan

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import config.ConfigProvider
import com.valdenix.ui.dialog.AlertDialog
import com.callaria.superclass.account.AccountResources
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.extensions.getScreenWidth
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.base.statistical.Tracker
import com.callaria.superclass.base.utils.DisplayUtils
import com.callaria.superclass.router.common.LoginIntentData
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

class OneKeyLoginXmlConfigV2(
    context: Context,
    authHelper: PhoneNumberAuthHelper,
    loginType: Int,
    wechatCode: String,
    loginIntentData: LoginIntentData? = null,
) : OneKeyLoginXmlConfig(context, authHelper, loginType, wechatCode, loginIntentData) {

    /**
     * Built once and reused, so repeated configAuthPage calls register the same delegate instance.
     */
    private val viewDelegate by lazy {
        createViewDelegate()
    }

    /**
     * Built on first access, so the tablet width and the drawables are read once; later screen
     * changes do not update this config.
     */
    private val uiConfig by lazy {
        createUIConfig(context)
    }

    override fun configAuthPage() {
        // The base setup runs first, and the layout and UI config here are applied after it.
        super.configAuthPage()
        val registerConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(AccountResources.LayoutIds.account_activity_login_v2, viewDelegate)
            .build()
        getAuthHelper().addAuthRegisterXmlConfig(registerConfig)
        getAuthHelper().setAuthPageUseDayLight(false)
        getAuthHelper().setAuthUIConfig(uiConfig)
    }

    private fun createUIConfig(context: Context): AuthUIConfig {
        // Only API 26 follows the orientation of the activity beneath; every other level uses
        // sensor-driven portrait.
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Navigation, logo, slogan and switch-account are hidden, so the SDK draws only the
        // number, the login button and the privacy row over the XML layout; the privacy box starts
        // unchecked.
        return AuthUIConfig.Builder()
            .setNavHidden(true)
            .setLogoHidden(true)
            .setSloganHidden(true)
            .setSwitchAccHidden(true)
            .setLightColor(true)
            .setWebViewStatusBarColor(0x00000000)
            .setStatusBarColor(0x00000000)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setWebNavTextSizeDp(20)
            .run {
                // Tablets size the button to 70% of the screen width, truncated: a width of 1600
                // gives 1120. Other devices use 260.
                val width = if (DisplayUtils.isTablet(getLoginContext())) {
                    (getScreenWidth() * 0.7f).toInt()
                } else {
                    260
                }

                // Both offsets are measured from the bottom: the button spans 210 to 254, and the
                // number row starts at 278, leaving a gap of 24.
                setNumberSizeDp(24)
                    .setNumberTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .setNumberColor(ContextCompat.getColor(getLoginContext(), AccountResources.ColorIds.numberColor))
                    .setNumFieldOffsetY_B(278)
                    .setLogBtnOffsetY_B(62 + 148)
                    .setLogBtnHeight(44)
                    .setLogBtnWidth(width)
                    .setLogBtnBackgroundDrawable(AppCompatResources.getDrawable(getLoginContext(), AccountResources.AccountResourceDrawable.loginButtonBackground))
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextSizeDp(16)
            }
            .setCheckBoxWidth(12)
            .setCheckBoxHeight(12)
            .setCheckBoxMarginTop(2)
            .setUncheckedImgDrawable(getLoginContext().resources.getDrawable(AccountResources.AccountResourceDrawable.privacyUnchecked))
            .setCheckedImgDrawable(getLoginContext().resources.getDrawable(AccountResources.AccountResourceDrawable.privacyChecked))
            .setPrivacyState(false)
            .setPrivacyTextSizeDp(11)
            .setPrivacyMargin(45)
            .setPrivacyOffsetY_B(if (DisplayUtils.isTablet(getLoginContext())) 54 else 46)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setAppPrivacyOne(
                context.getString(AccountResources.StringIds.userProtocolTitle, context.getString(AccountResources.StringIds.appName)),
                IAppContext.get().getUserProtocolUrl()
            )
            .setAppPrivacyTwo(context.getString(AccountResources.StringIds.privacyPolicyTitle), IAppContext.get().getUserPrivacyPolicyUrl())
            .setAppPrivacyThree(context.getString(AccountResources.StringIds.childPolicyTitle), IAppContext.get().getChildPolicyUrl())
            .setAppPrivacyColor(Color.parseColor("#8C90A2"), Color.parseColor("#FF443D"))
            .setScreenOrientation(screenOrientation)
            .create()

    }

    private fun createViewDelegate(): AbstractPnsViewDelegate {
        // The SDK calls onViewCreated with the inflated layout, and findViewById looks up views
        // inside it.
        return object : AbstractPnsViewDelegate() {

            override fun onViewCreated(view: View) {
                this@OneKeyLoginXmlConfigV2.setViewCallback { }
                // The base class receives these views and the login config, which its own handlers
                // rely on.
                this@OneKeyLoginXmlConfigV2.setOtherLoginView(findViewById(AccountResources.ViewIds.otherLoginText))
                this@OneKeyLoginXmlConfigV2.setSwitchPhoneView(findViewById(AccountResources.ViewIds.switchPhoneText))
                this@OneKeyLoginXmlConfigV2.setLoginConfig(ConfigProvider.getInstance().getLoginConfig())
                findViewById(AccountResources.ViewIds.phoneTipIcon).setOnClickListener {
                    this@OneKeyLoginXmlConfigV2.showTogglePhoneTip()
                }
                // The container width follows the button rule, 70% of the screen on tablets, so
                // both line up; phones fill the parent.
                val authContainer = findViewById(AccountResources.ViewIds.center_ghs_iv)
                authContainer.updateLayoutParams {
                    width = if (DisplayUtils.isTablet(this@OneKeyLoginXmlConfigV2.getLoginContext())) (getScreenWidth() * 0.7f).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
                }
                findViewById(AccountResources.ViewIds.oneKeyLoginButton).setOnClickListener {
                    this@OneKeyLoginXmlConfigV2.onLoginClick()
                }
                findViewById(AccountResources.ViewIds.otherLoginButton).setOnClickListener {
                    this@OneKeyLoginXmlConfigV2.onOtherWayClick()
                }
                // This is the same view passed to setOtherLoginView above, and tapping it calls
                // the close handler.
                findViewById(AccountResources.ViewIds.otherLoginText).setOnClickListener {
                    this@OneKeyLoginXmlConfigV2.onCloseClick()
                }
                // Reported each time the layout is created, so re-inflating the page reports it
                // again.
                AccountReportHelper.reportLoginPageShow()
            }
        }
    }

    /**
     * Nothing happens, not even tracking, when the current activity is missing or is not a
     * FragmentActivity.
     */
    private fun showTogglePhoneTip() {
        (Env.getCurrentActivity() as? FragmentActivity)?.apply {
            val fm = supportFragmentManager
            // The dialog is shown through the activity's support fragment manager, and its empty
            // lambda means dismissing it triggers nothing else.
            AlertDialog.show(fm, "提示", "如果您已购买课程，请确保登录号码与下单时的手机号保持一致，否则将无法正常上课。", "我知道了", {})

            // Both events are sent right after the dialog is requested: the icon click and the
            // dialog exposure.
            Tracker.event("切换账号提示文案icon点击").track("16975055963842560")
            Tracker.event("购课手机号提示弹窗曝光").track("16975060950345728")
        }
    }
}
