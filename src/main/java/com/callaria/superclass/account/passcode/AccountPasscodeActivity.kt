/*
 * Sends the entered code with the phone, region and held-back temporary session to
 * loginByPasscode, then finishes through AccountLoginHelper.completeLogin or toasts the failure.
 */
package com.callaria.superclass.account.passcode

import android.view.Gravity
import com.callaria.superclass.account.AccountLoginHelper
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.ui.toast.ToastManager
import io.reactivex.android.schedulers.AndroidSchedulers

/** A risky login verified by a passcode to the account's phone: the code logs in (with the held-back tempSid). */
class AccountPasscodeActivity : BasePasscodeActivity() {
    override fun onCodeEntered(code: String) {
        // A missing tempSid extra is sent as an empty string; the region comes from the
        // "countryCode" extra.
        val args = hashMapOf<String, Any>(
            "mobile" to phone, "passcode" to code, "regionCode" to countryCode,
            "tmpSid" to intent.getStringExtra("tempSid").orEmpty(),
        )
        api.loginByPasscode(args)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserProfile>() {
                override fun onSuccess(data: UserProfile) {
                    // The page finishes only when completeLogin runs its callback.
                    AccountLoginHelper.completeLogin(this@AccountPasscodeActivity, data, phone, "") { finish() }
                }

                override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                    // On failure the page stays open and the entry keeps the typed code.
                    ToastManager.getInstance().showToast(this@AccountPasscodeActivity, msg, Gravity.CENTER)
                    return false
                }
            })
    }
}
