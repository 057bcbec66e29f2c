/*
 * Tries to read data as JSON. When it parses, the title and content come from it; otherwise the
 * dialog has no title and shows the raw string as its message.
 */
package com.callaria.superclass.common.share.manager

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject

/** Shows a page's blind-box prize; [onClosed] runs when the dialog is closed. */
object ShareBlindBoxManager {
    fun interface OnClosed {
        fun onClosed()
    }

    fun showBlindBoxDialog(activity: FragmentActivity, data: String, onClosed: OnClosed) {
        // A parsed object without a content key shows an empty message, not the raw data, because
        // optString returns an empty string rather than null.
        val box = runCatching { JSONObject(data) }.getOrNull()
        // onClosed runs on every dismissal, whether by the OK button or back, since it hangs on
        // the dismiss listener.
        AlertDialog.Builder(activity)
            .setTitle(box?.optString("title").orEmpty())
            .setMessage(box?.optString("content") ?: data)
            .setPositiveButton("好的", null)
            .setOnDismissListener { onClosed.onClosed() }
            .show()
    }
}
