/*
 * Reacts to edits in the phone field of LoginPasswordFragment. It copies the field's display text
 * into the view model, moves focus to the password field once the number reaches its type's
 * maximum length, and re-runs checkLegitimacy.
 */
package com.callaria.superclass.account.fragment

import android.text.Editable
import android.text.TextWatcher

import com.callaria.superclass.account.AccountResources.ViewIds
import com.callaria.superclass.account.LoginEditTextView
import com.callaria.superclass.base.logger.MyLogger

class PhoneNumberWatcher(private val fragment: LoginPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val accountEditable = charSequence
        // A change that removes and inserts zero characters leaves the view model untouched.
        // Typing one digit gives before 0 and count 1, so the value is updated.
        if (before + count != 0) {
            MyLogger.d("account: phoneNumber setValue $charSequence")
            fragment.accountViewModel.phoneNumber().value =
                fragment.requireView().findViewById<LoginEditTextView>(ViewIds.phone_input)
                    .getDisplayText()
            MyLogger.d("accountphoneNumber: password onTextChanged: ${fragment.accountViewModel.phoneNumber().value}")
        }
        MyLogger.d("account: textlength" + accountEditable?.length + "max " + fragment.requireView().findViewById<LoginEditTextView>(ViewIds.phone_input).getMaxLengthFromType())
        // Focus jumps only while the workflow reports this fragment as the current page. With a
        // maximum length of 11, the eleventh digit triggers it.
        if (fragment.requireView().findViewById<LoginEditTextView>(ViewIds.phone_input).getText().length == fragment.requireView().findViewById<LoginEditTextView>(ViewIds.phone_input).getMaxLengthFromType() && fragment.workflow.getCurrentPage() == "LoginPasswordFragment") {
            fragment.requireView().findViewById<LoginEditTextView>(ViewIds.password_input).requestInputFocus()
        }
        fragment.checkLegitimacy()
    }

    override fun afterTextChanged(editable: Editable?) {}
}
