/*
 * Shows a CommonDialog asking to continue a risky login and returns it, or null when none is
 * shown.
 */
package com.callaria.superclass.account.passcode

import android.app.Activity
import android.app.Dialog
import com.callaria.superclass.account.R
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.ui.dialog.CommonDialog

/** The risky-login dialog: continuing repeats the held-back login (its tmpSid goes with it). */
object ContinueLoginDialogHelper {
    @JvmStatic
    fun show(
        activity: Activity,
        requiredLoginMethod: Int?,
        tmpLoginInfo: UserProfile.TmpLoginInfo?,
        onContinue: () -> Unit,
        loginScene: Int,
    ): Dialog? {
        // No dialog without a temporary session id or on a finishing activity; requiredLoginMethod
        // and loginScene don't affect it.
        if (activity.isFinishing || tmpLoginInfo?.tmpSid.isNullOrEmpty()) return null
        return CommonDialog(activity, R.style.AgreementDialog).apply {
            setTitle(activity.getString(R.string.continue_login_title))
            setContent(activity.getString(R.string.continue_login_message))
            setLeftButtonText(R.string.continue_login_cancel)
            setRightButtonText(R.string.continue_login_confirm)
            // Only the Ok click continues; any other click type does nothing here.
            setClickListener { type -> if (type == CommonDialog.CommonDialogClickType.Ok) onContinue() }
            show()
        }
    }
}
