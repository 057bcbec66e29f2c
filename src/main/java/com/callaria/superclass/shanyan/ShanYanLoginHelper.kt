/*
 * A single call, login, sends the one-key token to the server and handles the answer on the main
 * thread.
 */
package com.callaria.superclass.shanyan

import android.app.Activity
import android.view.Gravity
import com.callaria.superclass.account.AccountLoginApiService
import com.callaria.superclass.account.AccountLoginHelper
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.APIFactory
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.ui.toast.ToastManager
import io.reactivex.android.schedulers.AndroidSchedulers

/** Logs in with a carrier one-key token (device type 1 = Android) and completes the login. */
object ShanYanLoginHelper {
    @JvmStatic
    fun login(activity: Activity, token: String) {
        APIFactory.getApiService(AccountLoginApiService::class.java)
            .loginByFlash(token, 1, "aliyun")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserProfile>() {
                override fun onSuccess(data: UserProfile) {
                    // Unlike bindAccount, the activity finishes only from completeLogin's
                    // completion lambda, not right away. A missing mobile becomes an empty string.
                    AccountLoginHelper.completeLogin(activity, data, data.mobile ?: "", "") { activity.finish() }
                }

                override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                    // A failure only shows the server's message as a toast; the activity stays
                    // open.
                    ToastManager.getInstance().showToast(activity, msg, Gravity.CENTER)
                    return false
                }
            })
    }
}
