/*
 * Sends the bind-phone request through the account API and publishes the returned profile on
 * userProfileLiveData; the observer is moved to the main thread so the LiveData setter and the
 * toast run there.
 */
package com.callaria.superclass.account

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.APIFactory
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.ui.toast.ToastManager
import io.reactivex.android.schedulers.AndroidSchedulers

/** Binds a phone (checked by its passcode) to the WeChat account of wechatCode; the signed-in profile comes back. */
class BindPhoneViewModel : ViewModel() {
    val userProfileLiveData = MutableLiveData<UserProfile>()

    fun bindPhone(phone: String, passcode: String, wechatCode: String, countryCode: String) {
        // The server's field names differ from the parameters: phone goes as mobile, wechatCode as
        // weixinCode, countryCode as regionCode.
        val args = hashMapOf<String, Any>("mobile" to phone, "passcode" to passcode, "weixinCode" to wechatCode, "regionCode" to countryCode)
        APIFactory.getApiService(AccountLoginApiService::class.java).wechatBindPhone(args)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserProfile>() {
                override fun onSuccess(data: UserProfile) {
                    userProfileLiveData.value = data
                }

                // A failure only toasts the server message; userProfileLiveData keeps its last
                // value, so its observers hear nothing.
                override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                    ToastManager.getInstance().showToast(IAppContext.application, msg, Gravity.CENTER)
                    return false
                }
            })
    }
}
