/*
 * show builds the fragment, copies the title, message, button text and click action into its
 * fields, and shows it under the tag AlertDialog. onCreateDialog then builds a platform dialog
 * from those fields.
 */
package com.valdenix.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A one-button message dialog (title, message, button text, what the button does). */
class AlertDialog : DialogFragment() {
    private var title = ""
    private var message = ""
    private var button = ""
    private var onClick: () -> Unit = {}

    /**
     * Fully qualified because this class's own name hides the platform AlertDialog. The positive
     * button runs onClick, and the dialog then closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button) { _, _ -> onClick() }
            .create()

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String, message: String, button: String, onClick: () -> Unit) {
            AlertDialog().also {
                it.title = title
                it.message = message
                it.button = button
                it.onClick = onClick
            }.show(fragmentManager, "AlertDialog")
        }
    }
}
