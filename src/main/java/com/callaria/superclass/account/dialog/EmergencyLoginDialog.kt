/*
 * Builds a platform AlertDialog inside a DialogFragment; show attaches the callback and shows it
 * under TAG, and the negative button only dismisses.
 */
package com.callaria.superclass.account.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.callaria.superclass.account.R

/** Asks whether to log in with the emergency token; confirming runs onConfirm. */
class EmergencyLoginDialog : DialogFragment() {
    /**
     * Kept only in this field, not in the fragment's arguments, so a dialog the system recreates
     * shows again with onConfirm null and confirming does nothing.
     */
    private var onConfirm: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.emergency_login_title)
            .setMessage(R.string.emergency_login_message)
            .setPositiveButton(R.string.emergency_login_confirm) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.continue_login_cancel, null)
            .create()

    companion object {
        private const val TAG = "EmergencyLoginDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, onConfirm: () -> Unit) {
            EmergencyLoginDialog().apply { this.onConfirm = onConfirm }.show(fragmentManager, TAG)
        }
    }
}
