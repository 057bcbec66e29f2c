/*
 * Abstract base for agreement dialog flows where subclasses show the dialog with optional confirm
 * and cancel callbacks and handle name and token input, while results default to accepted.
 */
package com.callaria.superclass.account.abTestlogic.workflow

import android.content.Context
import android.text.SpannableStringBuilder

abstract class AgreementDialogBase {
    abstract fun showAgreementDialog(
        ctx: Context,
        agreementText: SpannableStringBuilder,
        okClick: (() -> Unit)? = null,
        cancelClick: (() -> Unit)? = null
    )

    abstract fun onUserNameInput(name: String)

    abstract fun onTokenReceived(token: String)

    open fun onAgreementResult(
        code: Int,
        result: String
    ): Boolean {
        return true
    }

    /**
     * Not open, so subclasses cannot override this no-op.
     */
    fun onDismiss() {}
}
