/*
 * Lets the user set a new password for a phone number they have already verified, then completes
 * login with the profile the server returns. The lunch function packs the phone number, passcode
 * and reset flag into the intent, and onCreate reads them back into fields. On every edit,
 * PasswordTextWatcher calls refreshTipsText, which picks a tip and enables the action button only
 * for an acceptable password. A click runs Submit, which stores the typed password in lastPassword
 * and passes all four values to AccountPasswordViewModel. When the view model publishes a
 * UserProfile, the observer completes login, records it with lastPassword, returns result code 1
 * and finishes.
 */
package com.callaria.superclass.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.callaria.superclass.account.statistical.AccountReportHelper
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.common.pagetracker.PageTracker
import com.callaria.superclass.common.util.KeyboardHelper
import com.callaria.superclass.ui.base.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar

@Route(path = "account/set_password")
class SetNewPasswordActivity : BaseActivity() {
    private lateinit var immersionBar: ImmersionBar
    private lateinit var accountPasswordViewModel: AccountPasswordViewModel
    /**
     * Filled from the launch intent in onCreate and read later by Submit and the profile observer.
     */
    var phoneNumber: String = ""
    var passcode: String = ""
    var resetPassword = false
    /**
     * Written by Submit just before submitting, so the observer can log the password that was
     * actually sent.
     */
    var lastPassword: String = ""
    private fun initViewModel() {
        accountPasswordViewModel =
            ViewModelProviders.of(this).get(AccountPasswordViewModel::class.java)
        // Observing the view model's profile LiveData keeps this activity's reaction tied to its
        // lifecycle; the lambda runs only after a successful submit publishes a profile.
        accountPasswordViewModel.getUserProfileLiveData().observe(this, SetNewPasswordObserver { userProfile: UserProfile ->
            AccountLoginHelper.completeLogin(
                this,
                userProfile,
                this.phoneNumber,
                this.findViewById<LoginEditTextView>(R.id.password_et).text
            )
            // The action type is "3" for a password reset and "2" otherwise.
            LoginGuard.recordLogin(
                this, mapOf("" to
                        userProfile.session_id,
                    "password" to lastPassword,
                    "actionType" to if (resetPassword) "3" else "2",
                    "regionCode" to userProfile.regionCode
                )
            )
            val result = Intent()

            // Result code 1 pairs with request code 1 used by lunch, so the calling activity can
            // tell that login finished.
            this.setResult(1, result)
            this.finish()
        })
    }

    private fun isAvalidPassword(passwordString: String): Boolean = AccountValidator.isValidPassword(passwordString)
    private fun initViews() {
        this.findViewById<Button>(R.id.action_bt).setOnClickListener(Submit(this))
        this.findViewById<LoginEditTextView>(R.id.password_et).attachTextWatcher(
            PasswordTextWatcher(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_set_new_password)
        PageTracker.track(this, "")
        AccountReportHelper.reportPageShow()
        immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor("#FFFFFF")
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        // Missing extras fall back to empty strings and false, so the fields are never null.
        phoneNumber = intent.getStringExtra(PHONE_NUMBER) ?: ""
        passcode = intent.getStringExtra(PASS_CODE) ?: ""
        resetPassword = intent.getBooleanExtra(RESET_PASSWORD, false)
        // The view model is created before the click listener is attached, because Submit reads
        // the lateinit field on click.
        initViewModel()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountReportHelper.reportPageClose()
    }

    private class Submit(private val activity: SetNewPasswordActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // The click is reported before the guard check, so blocked clicks are counted too.
            AccountReportHelper.reportSubmitClick()
            if (AccountSwitches.isLoginGuarded()) {
                return
            }

            activity.lastPassword = activity.findViewById<LoginEditTextView>(R.id.password_et).text
            // Submits the phone number, passcode, new password and reset flag together; the result
            // arrives later through the LiveData observed in initViewModel.
            this.activity.accountPasswordViewModel.submitPassword(
                activity.phoneNumber,
                activity.passcode,
                activity.lastPassword,
                activity.resetPassword
            )
            KeyboardHelper.hideKeyboard(this.activity)
        }
    }


    companion object {
        /** The submit result's observer (SetNewPasswordObserver) hands the profile to its lambda. */
        @JvmStatic
        fun forwardViewModelResult(callback: (Any?) -> Unit, value: Any?) = callback(value)

        const val PHONE_NUMBER = "phoneNumber"
        const val PASS_CODE = "passcode"
        const val RESET_PASSWORD = "resetPassword"

        /**
         * Starts this screen for a result with request code 1, passing the three values under the
         * companion's extra keys.
         */
        @JvmStatic
        fun lunch(
            activity: Activity,
            phoneNumber: String,
            passcode: String,
            resetPassword: Boolean
        ) {
            val intent = Intent(activity, SetNewPasswordActivity::class.java)
            intent.putExtra(PHONE_NUMBER, phoneNumber)
            intent.putExtra(PASS_CODE, passcode)
            intent.putExtra(RESET_PASSWORD, resetPassword)
            activity.startActivityForResult(intent, 1)
        }
    }

    /**
     * Called on every text change and checks the cases in order, so only the first match applies.
     * For example, an empty field shows the first tip in its own color; "abc" (3 chars) shows the
     * length tip; an 8-character string that AccountValidator rejects shows the number/char tip.
     * The button is disabled in all three.
     */
    fun refreshTipsText(curPassword: String) {
        when {
            curPassword.isEmpty() -> {
                findViewById<TextView>(R.id.password_tips).text =
                    getString(R.string.user_center_bindphone_setpwd_tips_get_verify_code)
                findViewById<TextView>(R.id.password_tips).visibility = View.VISIBLE
                findViewById<Button>(R.id.action_bt).isEnabled = false
                findViewById<TextView>(R.id.password_tips).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_F97373_FF6969
                    )
                )
            }
            // The isNotEmpty check is redundant after the first branch, but it keeps the range
            // explicit: 1 to 7 characters.
            curPassword.isNotEmpty() && curPassword.length < 8 -> {
                findViewById<TextView>(R.id.password_tips).text =
                    getString(R.string.user_center_bindphone_setpwd_tips_length)
                findViewById<TextView>(R.id.password_tips).visibility = View.VISIBLE
                findViewById<Button>(R.id.action_bt).isEnabled = false
                findViewById<TextView>(R.id.password_tips).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_999999_888888
                    )
                )
            }
            curPassword.length >= 8 && !isAvalidPassword(curPassword) -> {
                findViewById<TextView>(R.id.password_tips).text =
                    getString(R.string.user_center_bindphone_setpwd_tips_number_char)
                findViewById<TextView>(R.id.password_tips).visibility = View.VISIBLE
                findViewById<Button>(R.id.action_bt).isEnabled = false
                findViewById<TextView>(R.id.password_tips).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_999999_888888
                    )
                )
            }
            else -> {
                findViewById<TextView>(R.id.password_tips).visibility = View.VISIBLE
                findViewById<Button>(R.id.action_bt).isEnabled = true
            }
        }
    }

    internal class PasswordTextWatcher(private val activity: SetNewPasswordActivity) : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        /**
         * Validation runs here rather than in afterTextChanged, using the full current text each
         * time.
         */
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            activity.refreshTipsText(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }
}
