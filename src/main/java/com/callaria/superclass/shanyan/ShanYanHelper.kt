/*
 * Wraps the one-key auth SDK in a singleton that serves one pending request at a time.
 * getLoginToken stores a success and a failure callback, then init hands the SDK the shared
 * tokenListener, which calls back into this object. The listener clears the stored callbacks
 * before invoking them, so each answer reaches at most one of them. bindAccount is a separate
 * flow: it sends the token and a WeChat code to the server and, on success, completes the login
 * and finishes the activity.
 */
package com.callaria.superclass.shanyan

import android.app.Activity
import android.content.Context
import android.view.Gravity
import com.callaria.superclass.account.AccountLoginApiService
import com.callaria.superclass.account.AccountLoginHelper
import com.callaria.superclass.account.BindWeChatSuccessEvent
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.APIFactory
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.ui.toast.ToastManager
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/** The carrier one-key SDK for the app: its helper, a one-key token, and binding WeChat by it. */
object ShanYanHelper {
    /**
     * Set by every init call. The other methods reach the SDK only through this field, so they do
     * nothing before the first init.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    private var tokenCallback: ((String) -> Unit)? = null
    private var failedCallback: (() -> Unit)? = null

    /**
     * One listener for the life of the process, shared by every helper that init obtains.
     */
    private val tokenListener = object : TokenResultListener {
        override fun onTokenSuccess(json: String) {
            val token = JSONObject(json).optString("token")
            // The callback is taken out and both fields are cleared before it runs, so a new
            // getLoginToken started from inside it keeps its own callbacks.
            val callback = tokenCallback
            tokenCallback = null
            failedCallback = null
            // The auth page closes before the caller sees the token.
            authHelper?.quitLoginPage()
            callback?.invoke(token)
        }

        override fun onTokenFailed(json: String) {
            // The failure callback runs on every failure, cancellation included; only the toast
            // below is skipped on cancel.
            tokenCallback = null
            failedCallback?.invoke()
            failedCallback = null
            // The user leaving the auth page (700000) is no failure to tell.
            if (JSONObject(json).optString("code") == PhoneNumberAuthHelper.CODE_USER_CANCEL) return
            ToastManager.getInstance().showToast(Env.getApplicationContext(), "一键登录不可用，请使用其他方式", Gravity.CENTER)
        }
    }

    @JvmStatic
    fun init(context: Context): PhoneNumberAuthHelper =
        PhoneNumberAuthHelper.getInstance(context, tokenListener).also { authHelper = it }

    /** Shows the carrier's auth page; its token goes to callback (onFailed: no token, e.g. the user left). */
    @JvmStatic
    @JvmOverloads
    fun getLoginToken(onFailed: (() -> Unit)? = null, callback: (String) -> Unit) {
        val context: Context = Env.getCurrentActivity() ?: Env.getApplicationContext()
        tokenCallback = callback
        failedCallback = onFailed
        // The callbacks must be stored first, because the SDK answers through tokenListener, which
        // reads them. A second call made before the first one answers overwrites them. 5000 is the
        // SDK's timeout argument.
        init(context).getLoginToken(context, 5000)
    }

    @JvmStatic
    fun closeLoadingPage(activity: Activity?) {
        authHelper?.hideLoginLoading()
    }

    @JvmStatic
    fun destroy() {
        // Closes the auth page and drops a pending token callback, so a late token is not
        // delivered.
        authHelper?.quitLoginPage()
        tokenCallback = null
    }

    /** Binds the one-key number to the WeChat account of wechatCode, then completes the login. */
    @JvmStatic
    fun bindAccount(activity: Activity, token: String, wechatCode: String, phone: String) {
        APIFactory.getApiService(AccountLoginApiService::class.java).bindByFlash(token, 1, wechatCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserProfile>() {
                override fun onSuccess(data: UserProfile) {
                    // The profile's mobile takes priority; the phone argument is used only when
                    // the server returns none.
                    AccountLoginHelper.completeLogin(activity, data, data.mobile ?: phone, "")
                    EventBus.getDefault().post(BindWeChatSuccessEvent())
                    // BindWeChatSuccessEvent is posted before the activity finishes.
                    activity.finish()
                }

                override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                    ToastManager.getInstance().showToast(activity, msg, Gravity.CENTER)
                    return false
                }
            })
    }
}
