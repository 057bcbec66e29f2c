/*
 * Keeps at most one indeterminate progress dialog open: show closes any earlier dialog before
 * opening the new one, and dismiss closes it and forgets it.
 */
package com.callaria.superclass.ui.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context

/** The app's one loading dialog. */
class DialogHelper private constructor() {
    private var dialog: Dialog? = null

    @Suppress("DEPRECATION")
    fun show(context: Context) {
        dismiss()
        dialog = ProgressDialog.show(context, null, null, true)
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        private val instance = DialogHelper()

        @JvmStatic
        fun getInstance(context: Context): DialogHelper = instance
    }
}
