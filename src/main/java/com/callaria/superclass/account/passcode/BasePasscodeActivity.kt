/*
 * onCreate lays out the page and sends the first code at once; the resend text sends again on
 * every tap, with no countdown here. Phone, type, tips and country come from the intent's extras,
 * read anew on each access, and each complete code entry goes to the subclass's onCodeEntered.
 */
package com.callaria.superclass.account.passcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.callaria.superclass.account.AccountLoginApiService
import com.callaria.superclass.account.R
import com.callaria.superclass.account.SendPasscodeResult
import com.callaria.superclass.network.retrofit.APIFactory
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.ui.base.activity.BaseActivity
import com.callaria.superclass.ui.toast.ToastManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A passcode page: sends a code of the given type to the phone, shows the tips, and hands the
 * complete code to onCodeEntered.
 */
abstract class BasePasscodeActivity : BaseActivity() {
    /**
     * Built on first use, which is the first sendPasscode in onCreate.
     */
    protected val api: AccountLoginApiService by lazy { APIFactory.getApiService(AccountLoginApiService::class.java) }
    protected val phone: String get() = intent.getStringExtra(EXTRA_PHONE).orEmpty()
    /**
     * Without a type extra the code type is 3.
     */
    protected val passcodeType: Int get() = intent.getIntExtra(EXTRA_TYPE, 3)
    /**
     * launch does not set this extra; the caller's intent must carry it, or an empty region is
     * sent.
     */
    protected val countryCode: String get() = intent.getStringExtra("countryCode").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_passcode)
        findViewById<TextView>(R.id.passcode_page_tips).text = intent.getStringExtra(EXTRA_TIPS)
        findViewById<VerificationCodeInputView>(R.id.passcode_page_code).setOnInputListener(object : VerificationCodeInputView.InputEventListener {
            override fun onInput() {}
            // A null code is passed on as empty.
            override fun onComplete(code: String?) = onCodeEntered(code ?: "")
        })
        findViewById<TextView>(R.id.passcode_page_resend).setOnClickListener { sendPasscode() }
        sendPasscode()
    }

    private fun sendPasscode() {
        // Success is not handled here; only failures show a toast.
        api.sendPasscode(hashMapOf<String, Any>("mobile" to phone, "type" to passcodeType, "regionCode" to countryCode))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SendPasscodeResult>() {
                override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                    ToastManager.getInstance().showToast(this@BasePasscodeActivity, msg, Gravity.CENTER)
                    return false
                }
            })
    }

    protected abstract fun onCodeEntered(code: String)

    companion object {
        const val EXTRA_PHONE = "phone"
        const val EXTRA_TIPS = "tips"
        const val EXTRA_TYPE = "type"

        @JvmStatic
        fun launch(activity: Activity, phone: String, tips: String, type: Int, intent: Intent) {
            // The extras are added to the caller's intent, which already names the activity class,
            // so the caller picks the subclass.
            activity.startActivity(intent.putExtra(EXTRA_PHONE, phone).putExtra(EXTRA_TIPS, tips).putExtra(EXTRA_TYPE, type))
        }
    }
}
