/*
 * Holds one carrier one-key auth page's controls and what its buttons do. Callers hand in views
 * through the set...View methods before setOptionConfig or setLoginConfig, because those only
 * change views already held. configAuthPage clears any earlier registered layout, and overrides
 * build on that. The buttons route into OneKeyLoginManager: close tears down the whole login flow,
 * other-ways quits the page and runs otherLoginAction, and login fetches a carrier token for
 * loginWithToken.
 */
package com.callaria.superclass.alishanyan

import android.content.Context
import android.view.View
import com.callaria.superclass.account.LoginABTestWorkflowFactory
import com.callaria.superclass.account.LoginPageDismissAction
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.shanyan.ShanYanHelper
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A one-key auth page set-up: its context, the carrier SDK helper, a scope living as long as the
 * page, the login type shown, and the page's controls (close, back, other ways, option, login).
 */
abstract class BaseOneKeyLoginConfig(val context: Context, @get:JvmName("authHelperValue") val authHelper: PhoneNumberAuthHelper) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; all of them run
     * on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** What "other ways to log in" opens (the login page by default). */
    var otherLoginAction: ((Context) -> Unit)? = null

    var loginType: Int = 0
        private set

    private var viewCreatedListener: ((View) -> Unit)? = null
    private var viewCallback: (() -> Unit)? = null
    private var optionView: View? = null
    private var optionTipView: View? = null
    private var otherLoginView: View? = null
    private var switchPhoneView: View? = null

    /** The same helper and context under the names the page variants use. */
    val phoneNumberAuthHelper: PhoneNumberAuthHelper get() = authHelper
    /**
     * The property getter is renamed to authHelperValue on the JVM, so this explicit
     * getAuthHelper() does not clash with it.
     */
    fun getAuthHelper(): PhoneNumberAuthHelper = authHelper
    fun getLoginContext(): Context = context

    fun updateLoginType(loginType: Int) {
        this.loginType = loginType
    }

    open fun configAuthPage() {
        authHelper.removeAuthRegisterXmlConfig()
    }

    fun setViewCreatedListener(listener: (View) -> Unit) {
        viewCreatedListener = listener
    }

    fun setViewCallback(callback: () -> Unit) {
        viewCallback = callback
    }

    /** The option row shows when the option config turns it on. */
    fun setOptionView(view: View) {
        optionView = view
    }

    fun setOptionTipView(view: View) {
        optionTipView = view
    }

    fun setOptionConfig(config: OneKeyOptionConfig) {
        // Only views already set change, so calling this before setOptionView or setOptionTipView
        // leaves them alone. Example: enabled with tip "" shows the option row and hides the tip.
        optionView?.visibility = if (config.enabled) View.VISIBLE else View.GONE
        optionTipView?.visibility = if (config.enabled && config.tip.isNotEmpty()) View.VISIBLE else View.GONE
        (optionTipView as? android.widget.TextView)?.text = config.tip
    }

    fun setOtherLoginView(view: View) {
        otherLoginView = view
    }

    fun setSwitchPhoneView(view: View) {
        switchPhoneView = view
    }

    /** The "switch phone" entry shows when the login config allows switching. */
    fun setLoginConfig(config: OneKeyOptionConfig) {
        switchPhoneView?.visibility = if (config.enabled) View.VISIBLE else View.GONE
        // The other-ways entry is shown whatever the config says.
        otherLoginView?.visibility = View.VISIBLE
    }

    /** Closes the auth page (and the login flow behind it). */
    fun onCloseClick(view: View? = null) {
        // Teardown runs in this order: the loading page, the login page behind it, the login
        // workflow, the carrier page, and finally the manager drops its held config.
        ShanYanHelper.closeLoadingPage(Env.getCurrentActivity())
        LoginPageDismissAction.dismiss(Env.getCurrentActivity(), false)
        LoginABTestWorkflowFactory.getInstance().release()
        authHelper.quitLoginPage()
        OneKeyLoginManager.closeAuthPage()
    }

    fun onOtherWayClick() {
        // The carrier page is quit before the action runs; the action set by openAuthPage also
        // releases the manager's held config.
        authHelper.quitLoginPage()
        otherLoginAction?.invoke(context)
    }

    /** Logs in with the number shown: the carrier token goes to the login. */
    fun onLoginClick() {
        ShanYanHelper.getLoginToken { token -> OneKeyLoginManager.loginWithToken(context, token) }
    }
}
