/*
 * Sets up the gateway SDK's phone-number one-key login page with an XML overlay that holds a close
 * button, an "other way" entry and a WeChat login area, plus the SDK's own number field, login
 * button and three-item privacy line. The constructor registers for EventBus and joins a single
 * process-wide collector of the view model's login events. configAuthPage must run before the page
 * is shown; it wires the SDK click callbacks that keep privacyChecked in step with the checkbox
 * and starts watching signed-in state once the overlay is inflated. release undoes the
 * registrations; it is reached from the close button, SDK cancel codes, a switch-login event and
 * login success.
 */
package com.callaria.superclass.alishanyan

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.account.AccountLoginViewModelV2
import com.callaria.superclass.account.AccountLoginHelper
import com.callaria.superclass.account.LoginABTestWorkflowFactory
import com.callaria.superclass.account.LoginPageDismissAction
import com.callaria.superclass.account.R
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.logger.MyLogger
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.base.session.SignInUser
import com.callaria.superclass.base.statistical.Tracker
import com.callaria.superclass.common.account.BindWeChatEvent
import com.callaria.superclass.common.channel.ChannelHelper
import com.callaria.superclass.router.common.LoginIntentData
import com.callaria.superclass.router.service.IntentService
import com.callaria.superclass.shanyan.ShanYanHelper
import com.callaria.superclass.ui.toast.ToastManager
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.callaria.superclass.common.LoginStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * 一键登录页面配置
 * 使用 XML 布局
 */
open class OneKeyLoginXmlConfig(context: Context, authHelper: PhoneNumberAuthHelper, loginType: Int, wechatCode: String, loginIntentData: LoginIntentData? = null) : BaseOneKeyLoginConfig(context, authHelper) {

    /**
     * Also read by the nested UiClickListener through config.tag, so its log lines carry the same
     * tag.
     */
    private var tag = "OneKeyLoginXmlConfig"

    // 视图容器
    private var mainLoginView: View? = null  // 主登录布局
    private var switchLoginView: View? = null // 切换登录布局

    /**
     * The shared instance from getInstance, the same one whose loginEvent the companion collects;
     * WeChat codes from onEvent are handed to it.
     */
    private val viewModel: AccountLoginViewModelV2

    // 标记变量
    private var privacyChecked = false  // 协议是否同意

    private var wechatCode = ""

    /**
     * Must be assigned before reportChannel runs in init, because reportChannel reads
     * intentData?.channel; a null intentData passes a null channel on.
     */
    private var intentData: LoginIntentData? = null

    /**
     * Order matters: intentData is set before reportChannel reads it, and the EventBus
     * registration and login-event collection made here are what release later undoes.
     */
    init {
        viewModel = AccountLoginViewModelV2.getInstance(IAppContext.application)
        Tracker.d(tag, "初始化开始：loginType=${loginType}, wechatCode=${wechatCode}")
        this.wechatCode = wechatCode
        updateLoginType(loginType)
        this.intentData = loginIntentData
        // 注册 EventBus
        EventBus.getDefault().register(this)
        LoginPageDismissAction.attach()
        ShanYanHelper.init(this.context)
        reportChannel()
        LoginEventDedup.startCollecting(this, scope)
        Tracker.d(tag, "初始化完成")
    }

    /**
     * EventBus unregisters first, then unregister2, which may hand the shared collector to another
     * live config, and only then is this config's scope cancelled. The close button, the SDK
     * cancel codes, SwitchLogin and the signed-in callback all call this.
     */
    fun release() {
        Tracker.d(tag, "onDestroy 调用")

        // 取消 EventBus 注册
        EventBus.getDefault().unregister(this)

        // 取消 LoginEvent 收集
        LoginEventDedup.unregister2(this)

        // 取消协程 Job
        scope.cancel()

        LoginPageDismissAction.detach()
    }

    private fun reportChannel() {
        Tracker.d(tag, "初始化渠道：channel=${intentData?.channel}")
        ChannelHelper.setChannel(intentData?.channel)
    }

    /**
     * 更新视图可见性
     */
    private fun updateViewVisibility(loginType: Int) {
        // With loginType 3 and the quick layout visible, the alternative-login block is shown;
        // with 3 but the quick layout hidden, it keeps whatever visibility the layout gave it; any
        // other type hides it.
        if (loginType == 3) {
            if (mainLoginView?.isVisible == true) {
                switchLoginView?.visibility = View.VISIBLE
            }
        } else {
            switchLoginView?.visibility = View.GONE
        }
    }

    /**
     * 观察登录状态
     */
    private fun observerSignedState(callback: (() -> Unit)?) {
        // Runs in this config's scope, so cancelling that scope from release or from the close
        // button also ends the observation.
        scope.launch {
            SignInUser.getInstance().signedInState.collectLatest { isSigned ->
                MyLogger.d("observer LoginActivity isSignedIn: $isSigned")
                // A not-signed-in emission is ignored, so only a transition to signed-in reaches
                // the dismiss logic.
                if (!isSigned) {
                    return@collectLatest
                }
                // The first observer to see signed-in flips the shared flag and runs the tracking
                // and dismiss steps; if the flag is already true, another path handled success,
                // and this one only cancels and runs the callback.
                if (!OneKeyLoginManager.atomicIsLoginSuccess.compareAndSet(false, true)) {
                    scope.cancel()
                    callback?.invoke()
                    return@collectLatest
                }
                Tracker.d(tag, "登录成功：isSigned=${isSigned}")
                Tracker.d("guide stage : login success ").trackToBizTable()
                LoginPageDismissAction.onLoginSuccess(context)
                LoginPageDismissAction.dismissAfterLogin(context)
                // Cancelling the scope does not stop the current block, because no suspension
                // follows, so the callback still runs on the next line.
                scope.cancel()
                callback?.invoke()
            }
        }
    }

    /**
     * 配置授权页（使用 XML 布局）
     */
    override fun configAuthPage() {
        // The click listener is set first, and old XML and view registrations are removed, so that
        // calling this again replaces the earlier overlay instead of stacking another one.
        Tracker.d(tag, "配置授权页开始")
        // 1. 先设置 UI 点击监听器
        authHelper.setUIClickListener(UiClickListener(this))

        // 2. 清除旧配置
        authHelper.removeAuthRegisterXmlConfig()
        authHelper.removeAuthRegisterViewConfig()
        authHelper.removePrivacyAuthRegisterViewConfig()
        authHelper.removePrivacyRegisterXmlConfig()
        Tracker.d(tag, "移除旧配置完成")

        // 3. 设置屏幕方向
        val orientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Only on API 26 exactly does the page follow the activity behind it; every other
            // level uses sensor portrait.
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // 4. 添加自定义布局 XML
        authHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.account_layout_login_half_page_main_other, object :
                    AbstractPnsViewDelegate() {
                    // Runs each time the SDK inflates the overlay. Signed-in observation starts
                    // here, and its callback quits the auth page and releases this config.
                    override fun onViewCreated(view: View) {
                        this@OneKeyLoginXmlConfig.observerSignedState {
                            this@OneKeyLoginXmlConfig.scope.cancel()
                            this@OneKeyLoginXmlConfig.authHelper.quitLoginPage()
                            this@OneKeyLoginXmlConfig.release()
                        }
                        this@OneKeyLoginXmlConfig.mainLoginView = findViewById(R.id.quick_layout)
                        this@OneKeyLoginXmlConfig.switchLoginView = findViewById(R.id.other_way_layout)
                        // Visibility is decided by the login type in LoginStateHolder, not by the
                        // loginType given to the constructor.
                        this@OneKeyLoginXmlConfig.updateViewVisibility(LoginStateHolder.getInstance().getLoginType())
                        // 关闭按钮
                        findViewById(R.id.shanyan_iv_close).setOnClickListener {
                            Tracker.d(this@OneKeyLoginXmlConfig.tag, "关闭按钮点击")
                            // Besides closing the page, the handler clears process-wide state: the
                            // AB test workflow, the report source and entrance fields, the ShanYan
                            // helper and the channel. It then cancels the scope, quits the page
                            // and releases.
                            ShanYanHelper.closeLoadingPage(Env.getCurrentActivity())
                            LoginPageDismissAction.dismiss(Env.getCurrentActivity(), false)
                            // 退出AB测流程
                            LoginABTestWorkflowFactory.getInstance().release()
                            AccountReportHelper.loginSource = ""
                            AccountReportHelper.loginEntrance = ""
                            ShanYanHelper.destroy()
                            ChannelHelper.reset(1)
                            this@OneKeyLoginXmlConfig.scope.cancel()
                            // 退出授权页面
                            this@OneKeyLoginXmlConfig.authHelper.quitLoginPage()
                            this@OneKeyLoginXmlConfig.release()
                        }

                        // 其他登录方式按钮
                        findViewById(R.id.tv_other).setOnClickListener {
                            Tracker.d(this@OneKeyLoginXmlConfig.tag, "切换到其他登录方式点击")
                            // If otherLoginAction is null, the click does nothing.
                            this@OneKeyLoginXmlConfig.otherLoginAction?.invoke(this@OneKeyLoginXmlConfig.context)
                        }

                        // 微信登录按钮
                        findViewById(R.id.quick_layout).setOnClickListener {
                            // 开始微信登录
                            Tracker.d(this@OneKeyLoginXmlConfig.tag, "微信登录布局点击, privacyIsChecked: ${this@OneKeyLoginXmlConfig.privacyChecked}")
                            // WeChat login uses the same privacyChecked flag as the SDK checkbox,
                            // so until the checkbox has been toggled once, a tap only shows the
                            // agreement toast.
                            if (this@OneKeyLoginXmlConfig.privacyChecked) {
                                AccountLoginHelper.loginWithWeChat(this@OneKeyLoginXmlConfig.context)
                            } else {
                                ToastManager.getInstance().show(this@OneKeyLoginXmlConfig.context, "请阅读并同意协议")
                            }
                        }
                    }
                }).build()
        )

        // 5. 设置授权页 UI 配置
        val application = IAppContext.application

        authHelper.setAuthPageUseDayLight(false)
        // setPrivacyState(false) starts the checkbox unchecked, which matches privacyChecked's
        // initial false. Code 700003 only flips the flag, so the two stay equal only while both
        // start unchecked.
        authHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setLightColor(true)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(18)
                .setNumberColor(Color.parseColor("#1B1E2E"))

                .setNumFieldOffsetY(244)
                .setLogBtnOffsetY(292)
                .setLogBtnHeight(44)
                .setLogBtnMarginLeftAndRight(32)
                .setLogBtnBackgroundDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.account_bg_shape_rect_solid_eb47_6
                    )
                )
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSizeDp(14)

                .setUncheckedImgDrawable(context.resources.getDrawable(R.drawable.account_dynamic_icon_check_default))

                .setCheckedImgDrawable(context.resources.getDrawable(R.drawable.account_dynamic_icon_check_checked))
                .setPrivacyState(false)
                .setPrivacyMargin(45)

                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne(
                    application.getString(R.string.account_content_login_agreement, application.getString(R.string.superclass_base_privacy_name)),
                    IAppContext.get().getUserProtocolUrl()
                )
                .setAppPrivacyTwo(
                    application.getString(R.string.account_content_register_and_login_privacy),
                    IAppContext.get().getUserPrivacyPolicyUrl()
                )
                .setAppPrivacyThree(
                    application.getString(R.string.account_content_login_protect),
                    IAppContext.get().getChildPolicyUrl()
                )
                .setAppPrivacyColor(Color.parseColor("#DE000000"), Color.parseColor("#FF443D"))
                .setScreenOrientation(orientation)
                .create()
        )
    }

    /**
     * 处理微信绑定事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: BindWeChatEvent?) {
        Tracker.d(tag, "接收到 BindWeChatEvent")
        // With ThreadMode.POSTING this runs on whatever thread posted the event.
        if (event == null) {
            Tracker.d(tag, "BindWeChatEvent： event == null")
            return
        }
        // TextUtils.equals returns false for a null state, so events without a state are dropped
        // here too.
        if (!TextUtils.equals("wechat_state_login", event.state)) {
            return
        }
        // Only bind results carry a code to the view model; any other event with the login state
        // is ignored.
        if (event.isBindResult) {
            Tracker.d(tag, "微信绑定结果：code=${event.code}")
            // 微信回调
            viewModel.handleWeChatCode(event.code)
        }
    }

    /**
     * 一键登录监听事件
     */
    class UiClickListener(private val config: OneKeyLoginXmlConfig) : AuthUIControlClickListener {
        override fun onClick(code: String, context: Context, jsonString: String) {
            Tracker.d(config.tag, "UI 点击事件：code=${code}")
            var jsonObject: JSONObject? = null
            try {
                // An empty or null jsonString leaves jsonObject null, so the 700002 branch logs
                // nothing. Malformed JSON gives an empty object, whose optBoolean("isChecked") is
                // false, so that branch logs.
                if (!TextUtils.isEmpty(jsonString)) {
                    jsonObject = JSONObject(jsonString)
                }
            } catch (e: JSONException) {
                Tracker.d(config.tag, "JSON 解析异常：${e.message}")
                jsonObject = JSONObject()
            }

            when (code) {
                "700002" -> {
                    if (jsonObject != null && !jsonObject.optBoolean("isChecked")) {
                        Tracker.d(config.tag, "一键登录按钮点击，但未同意协议")
                    }
                }

                "700003" -> {
                    // 修改 Checkbox 状态
                    config.privacyChecked = !config.privacyChecked
                    Tracker.d(config.tag, "Checkbox 状态改变：privacyIsChecked=${config.privacyChecked}")
                }

                "700004" -> {
                    Log.d(config.tag, "onClick: ")
                    Tracker.d(config.tag, "点击协议栏")
                }

                "700010" -> {
                    Tracker.d(config.tag, "用户取消授权：通过按钮")
                    // A cancel by the button (700010) or by the back key (700011) only releases
                    // the config; neither quits the page here.
                    config.release()
                }

                "700011" -> {
                    Tracker.d(config.tag, "用户取消授权：通过返回键")
                    config.release()
                }

                else -> { /* ignore */
                }
            }

        }
    }

    // 管理 LoginEvent 的收集
    companion object LoginEventDedup {
        /**
         * Used as a weak set (values are Unit): a config collected without release drops out.
         * first() in unregister2 picks the successor.
         */
        private val configs = WeakHashMap<OneKeyLoginXmlConfig, Unit>()

        /**
         * Set while a collector is running, so a second config only joins the set and never starts
         * a second collector.
         */
        private var collecting = false
        private var collectJob: Job? = null
        /**
         * Compared by identity in unregister2 to tell whether the config leaving is the one whose
         * scope hosts collectJob.
         */
        private var owner: OneKeyLoginXmlConfig? = null

        fun startCollecting(config: OneKeyLoginXmlConfig, scope: CoroutineScope) {
            configs[config] = Unit
            if (!collecting) {
                collecting = true
                owner = config
                // The collector is launched only while no collection is running, in the scope of
                // the config that started it (its owner). Its handlers use the owner's context and
                // authHelper; when the owner leaves, a remaining config takes the collector over.
                collectJob = scope.launch {
                    AccountLoginViewModelV2.getInstance(IAppContext.application).loginEvent.collect { event ->
                        Tracker.d("OneKeyLoginXmlConfig", "接收到 loginEvent：event=$event")
                        when (event) {
                            is AccountLoginViewModelV2.LoginEvent.LoginSuccess -> {
                                // A null mobile on the profile is passed on as an empty string.
                                AccountLoginHelper.completeLogin(config.context, event.userProfile, event.userProfile.mobile ?: "", event.extra)
                            }

                            is AccountLoginViewModelV2.LoginEvent.SwitchLogin -> {
                                // The config is released before the page quits. Release cancels
                                // this collector's job, but the rest of the block still runs,
                                // since it has no suspension point, so the route to the login
                                // screen is still made.
                                config.release()
                                config.authHelper.quitLoginPage()
                                ARouter.getInstance()
                                    .build("/scheme/intent_service")
                                    .navigation()
                                    .let {
                                        (it as IntentService).openLoginWithFlag(
                                            config.context,
                                            2,
                                            event.loginData,
                                            false,
                                            null
                                        )
                                    }
                            }

                            is AccountLoginViewModelV2.LoginEvent.Loading -> {
                            }

                            is AccountLoginViewModelV2.LoginEvent.Idle -> {
                            }

                            is AccountLoginViewModelV2.LoginEvent.Failure -> {
                                // Shown with the application context, so it does not depend on the
                                // auth page still being on screen.
                                ToastManager.getInstance().showToast(Env.getApplication(), event.message, Gravity.CENTER)
                            }

                            else -> { /* ignore */
                            }
                        }
                    }
                }
            }
        }

        /**
         * Example: A starts collecting and B joins. Releasing A finds A is the owner with B left,
         * so A's job is cancelled and a new collector starts in B's scope. Releasing B then
         * empties the set and stops collection.
         */
        fun unregister2(config: OneKeyLoginXmlConfig) {
            Tracker.d("OneKeyLoginXmlConfig", "停止收集：config=$config")
            configs.remove(config)
            if (configs.isEmpty()) {
                collecting = false
                collectJob?.cancel()
                collectJob = null
            } else if (owner === config) {
                // The owner's scope is cancelled on release: collection moves to a remaining config.
                collecting = false
                collectJob?.cancel()
                // startCollecting sees collecting false, so it makes this config the new owner and
                // launches in its scope.
                configs.keys.first().let { startCollecting(it, it.scope) }
            }
        }
    }
}
