/*
 * Handles the result of a WeChat login request. Success reports the login, passes the profile to
 * onLoginSuccess and records login type 3 in the view model and ConfigProvider. Failure, unless
 * BaseObserver handles it, reports the error and rebuilds a UserProfile from the error payload
 * where it can. It then branches on the code: 140 starts phone binding with the phone given at
 * construction, 130 hands over a captcha guid, 51 fills the risk and temporary login values, and
 * any other code shows the server message.
 */
package com.callaria.superclass.account

import android.view.Gravity
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.exception.ApiException
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.ui.toast.ToastManager
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import config.ConfigProvider

class WeChatLoginObserver constructor(private val viewModel: AccountLoginViewModel, private val phone: String) : BaseObserver<UserProfile>() {
    public override fun onSuccess(data: UserProfile) {
        super.onSuccess(data)
        AccountReportHelper.reportLoginResult(0, data.user_id)
        AccountReportHelper.reportLog("WeChatLogin", "微信登录请求成功")
        AccountReportHelper.reportWeChatLogin(true, data.isRegister)
        AccountReportHelper.reportUserAction("登录", data.user_id)
        AccountLoginViewModel.onLoginSuccess(viewModel, data)
        AccountLoginViewModel.updateLoginType(viewModel, 3)
        ConfigProvider.getInstance().setLastLoginType(3)
        ToastManager.getInstance().showToast(viewModel.getApplication(), "登录成功", Gravity.CENTER)
    }

    public override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
        // A true result from the base observer ends handling here, with no report and no toast.
        if (super.onFailure(e, msg, code)) {
            return true
        }
        AccountReportHelper.reportLoginResult(code)
        AccountReportHelper.reportLog("WeChatLogin", "微信登录请求失败 code " + code + " msg " + msg)
        var userProfile: UserProfile? = null
        try {
            // Re-read the error payload as a UserProfile
            var apiException = e as ApiException
            val gson = GsonBuilder().enableComplexMapKeySerialization().create()
            // Any exception here, including a failed cast of e or of its data, is swallowed and
            // leaves userProfile null.
            userProfile = gson.fromJson(gson.toJson(apiException.getData() as LinkedTreeMap<*, *>), UserProfile::class.java)
        } catch (e: Exception) {
        }
        AccountLoginViewModel.reportLoginError(viewModel, "third_party", "login_request", e, msg, code, userProfile)
        when (code) {
            140 -> {
                // With no profile, the registration flag that is reported falls back to false.
                AccountReportHelper.reportWeChatLogin(false, userProfile?.isRegister ?: false)
                AccountReportHelper.reportEvent("wx_bind_phone")
                AccountLoginViewModel.startBindPhone(viewModel, phone)
            }
            130 -> {
                // No captcha scene of its own: the answer retries no earlier password login or send.
                viewModel.getCaptchaScene().setValue(null)
                viewModel.getCaptchaGuid().setValue(userProfile?.getCaptchaGuid())
            }
            51 -> {
                // Unlike the password path, this branch also copies the risk info's mobile and
                // region code into their own live values. Each is null when the profile or its
                // risk info is missing.
                viewModel.getRiskMobile().setValue(userProfile?.getRiskInfo()?.mobile)
                viewModel.getRiskRegionCode().setValue(userProfile?.getRiskInfo()?.regionCode)
                viewModel.getTmpLoginInfo().setValue(userProfile?.getTmpLoginInfo())
                viewModel.getRiskInfo().setValue(userProfile?.getRiskInfo())
            }
            else -> ToastManager.getInstance().showToast(viewModel.getApplication(), msg, Gravity.CENTER)
        }
        return false
    }
}
