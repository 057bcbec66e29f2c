/*
 * Handles the result of a password login request for AccountLoginViewModel. On success it reports
 * the login, stores the typed account and password, passes the profile to onLoginSuccess and
 * records login type 1 in both ConfigProvider and the view model. On failure, unless BaseObserver
 * takes the error first, it reports the error and tries to rebuild a UserProfile from the error
 * payload. It then feeds captcha or risk data into the view model's live values by error code, or
 * shows the server message.
 */
package com.callaria.superclass.account

import android.view.Gravity
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.base.logger.MyLogger
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.exception.ApiException
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.ui.toast.ToastManager
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import config.ConfigProvider

class PasswordLoginObserver constructor(private val viewModel: AccountLoginViewModel, private val loginAccount: String, private val loginPassword: String) : BaseObserver<UserProfile>() {
    public override fun onSuccess(data: UserProfile) {
        super.onSuccess(data)
        AccountReportHelper.reportLog("PasswordLogin", "密码登录请求成功")
        AccountReportHelper.reportPasswordLogin(data.isRegister)
        AccountReportHelper.reportUserAction("登录", data.user_id)
        AccountReportHelper.reportLoginResult(0, data.user_id)
        // The account and password are set before onLoginSuccess runs, so they are already in the
        // view model when it is called.
        viewModel.getLoginAccount().setValue(loginAccount)
        viewModel.getLoginPassword().setValue(loginPassword)
        AccountLoginViewModel.onLoginSuccess(viewModel, data)
        ConfigProvider.getInstance().setLastLoginType(1)
        AccountLoginViewModel.updateLoginType(viewModel, 1)
        ToastManager.getInstance().showToast(viewModel.getApplication(), "登录成功", Gravity.CENTER)
    }

    public override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
        // When the base observer takes the error, nothing below runs: no report, no toast, and
        // true is returned.
        if (super.onFailure(e, msg, code)) {
            return true
        }
        AccountReportHelper.reportLoginResult(code)
        AccountReportHelper.reportLog("PasswordLogin", "密码登录请求失败 code:" + code + " msg:" + msg)
        var userProfile: UserProfile? = null
        try {
            // Re-read the error payload as a UserProfile
            var apiException = e as ApiException
            val gson = GsonBuilder().enableComplexMapKeySerialization().create()
            // A round trip through JSON turns the payload map into a UserProfile. An exception
            // that is not an ApiException, or data that is not a LinkedTreeMap, throws here and
            // leaves userProfile null.
            userProfile = gson.fromJson(gson.toJson(apiException.getData() as LinkedTreeMap<*, *>), UserProfile::class.java)
        } catch (e: Exception) {
        }
        AccountLoginViewModel.reportLoginError(viewModel, "password", "login_request", e, msg, code, userProfile)
        // Only codes 130 and 51 skip the toast. With a null profile, the captcha guid or the
        // temporary login and risk values are set to null.
        when (code) {
            130 -> {
                viewModel.getCaptchaScene().setValue(0)
                viewModel.getCaptchaGuid().setValue(userProfile?.getCaptchaGuid())
            }
            51 -> {
                viewModel.getTmpLoginInfo().setValue(userProfile?.getTmpLoginInfo())
                viewModel.getRiskInfo().setValue(userProfile?.getRiskInfo())
                MyLogger.d(userProfile?.getRiskInfo().toString())
            }
            else -> ToastManager.getInstance().showToast(viewModel.getApplication(), msg, Gravity.CENTER)
        }
        return false
    }
}
