/*
 * Handles the result of a request that sends an SMS passcode. Success clears the captcha input,
 * the captcha guid and the passcode error, starts a countdown keyed to the phone, tells the
 * optional callback and shows a toast. Failure notifies the callback first. Then, unless
 * BaseObserver handles the error, it reports it, tries to read a UserProfile from the error
 * payload, and either sets captcha scene 3 with its guid or shows the server message.
 */
package com.callaria.superclass.account

import android.os.SystemClock
import android.view.Gravity
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.exception.ApiException
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.ui.toast.ToastManager
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import resources.StringIds

class SendPasscodeObserver constructor(private val viewModel: AccountLoginViewModel, private val phone: String?, private val callback: AccountLoginViewModel.AccountLoginViewModelCallback?) : BaseObserver<SendPasscodeResult>() {
    public override fun onSuccess(data: SendPasscodeResult?) {
        super.onSuccess(data)
        AccountReportHelper.reportLog("PasscodeLogin", "发送验证码请求成功")
        viewModel.getCaptchaInput().setValue("")
        viewModel.getCaptchaGuid().setValue("")
        viewModel.getPasscodeError().setValue(null)
        // A null or blank phone leaves the previous countdown state untouched. The start time
        // comes from elapsedRealtime, which keeps counting through sleep and does not change when
        // the wall clock is changed.
        if (!(phone == null || phone.isBlank())) {
            viewModel.getPasscodeCountdown().setValue(AccountLoginViewModel.PasscodeCountdownState(phone, SystemClock.elapsedRealtime()))
        }
        if (callback != null) {
            callback.onSuccess()
        }
        ToastManager.getInstance().showToast(viewModel.getApplication(), viewModel.getApplication().getString(StringIds.passcodeSent), Gravity.CENTER)
    }

    public override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
        // The callback hears of every failure, even one the base observer then handles and returns
        // true for.
        if (callback != null) {
            callback.onFailure()
        }
        if (super.onFailure(e, msg, code)) {
            return true
        }
        AccountReportHelper.reportLog("PasscodeLogin", "发送验证码请求失败 code " + code + " msg " + msg)
        var userProfile: UserProfile? = null
        try {
            // Re-read the error payload as a UserProfile
            var apiException = e as ApiException
            val gson = GsonBuilder().enableComplexMapKeySerialization().create()
            userProfile = gson.fromJson(gson.toJson(apiException.getData() as LinkedTreeMap<*, *>), UserProfile::class.java)
        } catch (e: Exception) {
            // A failed parse is only printed. userProfile stays null, so code 130 then sets a null
            // captcha guid.
            e.printStackTrace()
        }
        AccountLoginViewModel.reportLoginError(viewModel, "sms", "send_passcode", e, msg, code, userProfile)
        if (code == 130) {
            viewModel.getCaptchaScene().setValue(3)
            viewModel.getCaptchaGuid().setValue(userProfile?.getCaptchaGuid())
        } else {
            ToastManager.getInstance().showToast(viewModel.getApplication(), msg, Gravity.CENTER)
        }
        return false
    }
}
