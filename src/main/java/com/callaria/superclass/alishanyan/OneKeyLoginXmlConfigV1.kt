/*
 * Sets up the full-screen one-key phone-number login page on the auth helper by combining the base
 * class's setup with a custom XML layout and a UI config. configAuthPage first runs the base
 * setup. It then registers a layout delegate that wires the layout's views to the base class's
 * close and other-way handlers and reports a show event. Last, it assigns a UI config that hides
 * the helper's built-in chrome and places the number, login button and privacy links.
 */
package com.callaria.superclass.alishanyan

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.callaria.superclass.account.R
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.router.common.LoginIntentData
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

import config.LoginConfigManager

class OneKeyLoginXmlConfigV1(
    context: Context,
    authHelper: PhoneNumberAuthHelper,
    loginType: Int,
    wechatCode: String,
    loginIntentData: LoginIntentData? = null
) : OneKeyLoginXmlConfig(context, authHelper, loginType, wechatCode, loginIntentData) {

    /**
     * Keep super first so the base setup runs before this page's layout and UI config are applied.
     */
    override fun configAuthPage() {
        super.configAuthPage()
        // Android 8.0 follows the activity behind, other versions use sensor portrait
        val screenOrientation = if (Build.VERSION.SDK_INT == 26) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // The delegate's onViewCreated runs with the view inflated from one_key_login_auth_page,
        // so all view lookups and listeners are set there rather than here.
        val authRegisterXmlConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(
                R.layout.one_key_login_auth_page,
                object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        // apply makes the outer config the receiver, so the setters and click
                        // handlers below are its members, not the delegate's.
                        this@OneKeyLoginXmlConfigV1.apply {
                            setViewCreatedListener { onCloseClick(it) }
                            setOptionView(findViewById(R.id.one_key_login_option))
                            setOptionTipView(findViewById(R.id.one_key_login_option_tip))
                            setOptionConfig(LoginConfigManager.getInstance().getOptionConfig())
                            findViewById(R.id.one_key_login_back).setOnClickListener {
                                onCloseClick()
                            }
                            findViewById(R.id.one_key_login_other_way).setOnClickListener {
                                onOtherWayClick()
                            }
                            // Tapping the option view goes to the same handler as the other-way
                            // link.
                            findViewById(R.id.one_key_login_option).setOnClickListener {
                                onOtherWayClick()
                            }
                        }

                        // Reported after the listeners are attached, so each created page view
                        // counts as one show.
                        AccountReportHelper.reportOneKeyLoginShow()
                    }
                })
            .build()
        // Registers the custom layout with the helper before its UI config is assigned below.
        phoneNumberAuthHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig)
        // The application context supplies the privacy label strings, with the first label
        // formatted around a second string resource.
        val application = IAppContext.application
        phoneNumberAuthHelper.setAuthPageUseDayLight(false)
        // Hiding the nav bar, logo, slogan and switch-account leaves the custom layout to supply
        // those parts. The transparent status bar with LAYOUT_FULLSCREEN lets the page draw under
        // it. The number field sits 244 dp down and the 44 dp button at 292, so their tops are 48
        // dp apart. setPrivacyState(false) starts the checkbox unchecked. The three privacy links
        // take their URLs from IAppContext.
        phoneNumberAuthHelper.authUIConfig = AuthUIConfig.Builder()
            .setNavHidden(true)
            .setLogoHidden(true)
            .setSloganHidden(true)
            .setSwitchAccHidden(true)

            .setLightColor(true)
            .setWebViewStatusBarColor(Color.TRANSPARENT)
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag((View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))

            .setWebNavTextSizeDp(20)

            // 设置网络认证页面显示的手机号码
            .setNumberSizeDp(18)
            .setNumberColor(Color.parseColor("#1B1E2E"))
            .setNumFieldOffsetY(244)

            // 设置登录按钮
            .setLogBtnOffsetY(292)
            .setLogBtnHeight(44)
            .setLogBtnMarginLeftAndRight(32)
            .setLogBtnBackgroundDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.one_key_login_btn_bg
                )
            )
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextSizeDp(14)

            // 自定义勾选框
            .setUncheckedImgDrawable(context.resources.getDrawable(R.drawable.privacy_checkbox_unchecked))
            .setCheckedImgDrawable(context.resources.getDrawable(R.drawable.privacy_checkbox_checked))

            // 设置隐私条款
            .setPrivacyState(false)
            .setPrivacyMargin(45)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setAppPrivacyOne(
                application.getString(
                    R.string.one_key_login_privacy_one,
                    application.getString(R.string.one_key_login_privacy_one_arg)
                ), IAppContext.get().userProtocolUrl
            )
            .setAppPrivacyTwo(
                application.getString(R.string.one_key_login_privacy_two),
                IAppContext.get().userPrivacyPolicyUrl
            )
            .setAppPrivacyThree(
                application.getString(R.string.one_key_login_privacy_three),
                IAppContext.get().childPolicyUrl
            )
            .setAppPrivacyColor(Color.parseColor("#DE000000"), Color.parseColor("#FF443D"))
            .setScreenOrientation(screenOrientation)
            .create()
    }
}
