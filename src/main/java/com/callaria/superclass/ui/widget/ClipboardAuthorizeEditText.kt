/*
 * Intercepts the paste context-menu action. When authorization is switched on and a message is
 * set, a dialog shows that message, and only its OK button performs the paste. Every other action,
 * or a paste with either condition missing, passes straight through.
 */
package com.callaria.superclass.ui.widget

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An EditText that asks the user before pasting from the clipboard (when enabled). */
class ClipboardAuthorizeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private var pasteAuthorization = false
    private var authorizeMessage: String? = null

    fun setClipboardPasteAuthorizationEnabled(enabled: Boolean) {
        pasteAuthorization = enabled
    }

    fun setClipboardAuthorizeMessage(message: String?) {
        authorizeMessage = message
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste && pasteAuthorization && authorizeMessage != null) {
            AlertDialog.Builder(context).setMessage(authorizeMessage)
                .setPositiveButton(android.R.string.ok) { _, _ -> super.onTextContextMenuItem(id) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // Reports the menu action as handled now, before the user answers; the paste itself
            // runs later, from the OK callback.
            return true
        }
        return super.onTextContextMenuItem(id)
    }
}
