/*
 * Sends the password pages' two requests and posts their answers to LiveData the pages observe:
 * the forgot-password tips and, after a password is set, the user's profile. Both requests deliver
 * on the main thread, so the observers may set LiveData.value directly. A failed password submit
 * shows the server's message as a toast.
 */
package com.callaria.superclass.account

import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.APIFactory
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.ui.toast.ToastManager
import io.reactivex.android.schedulers.AndroidSchedulers

/** The password pages' requests: the "can't receive the code" tips, and setting a new password. */
class AccountPasswordViewModel : ViewModel() {
    /**
     * Created on the first request and reused afterwards.
     */
    private val api: AccountLoginApiService by lazy { APIFactory.getApiService(AccountLoginApiService::class.java) }
    private val forgetPasswordTips = MutableLiveData<ForgetPasswordTipsData>()
    private val userProfile = MutableLiveData<UserProfile>()

    fun getForgetPasswordTipsLiveData(): LiveData<ForgetPasswordTipsData> = forgetPasswordTips
    fun getUserProfileLiveData(): LiveData<UserProfile> = userProfile

    fun requestForgetPasswordTips() {
        // Sends an empty parameter map; only onSuccess is overridden, so a failure leaves
        // forgetPasswordTips unchanged.
        api.getForgetPasswordTips(hashMapOf()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ForgetPasswordTipsData>() {
                override fun onSuccess(data: ForgetPasswordTipsData) {
                    forgetPasswordTips.value = data
                }
            })
    }

    /** Sets the password with the passcode of the phone; reset = forgot/change (action 3), else first setup (2). */
    fun submitPassword(phone: String, passcode: String, password: String, reset: Boolean) {
        val args = hashMapOf<String, Any>(
            "mobile" to phone, "passcode" to passcode, "password" to password,
            "actionType" to if (reset) "3" else "2",
        )
        api.resetPassword(args).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserProfile>() {
                override fun onSuccess(data: UserProfile) {
                    // The profile returned once the password is set goes to the observers of
                    // getUserProfileLiveData.
                    userProfile.value = data
                }

                override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                    ToastManager.getInstance().showToast(IAppContext.application, msg, Gravity.CENTER)
                    return false
                }
            })
    }
}
