package com.valdenix.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A one-button message dialog (title, message, button text, what the button does). */
class AlertDialog : DialogFragment() {
    // Kept in the arguments, so a dialog restored with its activity still shows them.
    private val title get() = requireArguments().getString("title").orEmpty()
    private val message get() = requireArguments().getString("message").orEmpty()
    private val button get() = requireArguments().getString("button").orEmpty()
    private var onClick: () -> Unit = {}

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
                it.arguments = bundleOf("title" to title, "message" to message, "button" to button)
                it.onClick = onClick
            }.show(fragmentManager, "AlertDialog")
        }
    }
}
