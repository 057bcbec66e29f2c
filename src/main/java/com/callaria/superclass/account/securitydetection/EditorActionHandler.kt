/*
 * Handles a click on the login text field's action: it sends a passcode through the activity, then
 * moves input focus back to that field.
 */
package com.callaria.superclass.account.securitydetection

import android.widget.TextView
import com.callaria.superclass.account.AccountActionTracker
import com.callaria.superclass.account.AccountResources
import com.callaria.superclass.account.LoginEditTextView

class EditorActionHandler(private val activity: AbstractSecurityDetectionActivity) :
    LoginEditTextView.OnTextClickListener {
    override fun onTextClick(textView: TextView) {
        // While sending is blocked the click does nothing, not even refocusing the field.
        if (AccountActionTracker.manager.isPasscodeSendBlocked()) {
            return
        }
        activity.sendPasscode()
        activity.findViewById<LoginEditTextView>(AccountResources.ViewIds.loginEditTextView).requestInputFocus()
    }

}
