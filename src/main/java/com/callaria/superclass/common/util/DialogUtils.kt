/*
 * Reports a tracking event tagged with the page id, then shows the app's confirm message with OK
 * and cancel buttons. Only OK runs the task, and cancel just closes the dialog. The event is
 * reported once per call, whichever button is pressed.
 */
package com.callaria.superclass.common.util

import android.app.Activity
import android.app.AlertDialog
import com.callaria.superclass.base.statistical.Tracker

/** A confirm dialog (reported under pageId) that runs positiveActionTask on OK. */
object DialogUtils {
    @JvmStatic
    fun showConfirmDialog(activity: Activity, pageId: String, positiveActionTask: () -> Unit) {
        Tracker.event("确认弹窗").withString("page", pageId).track()
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(com.callaria.superclass.R.string.confirm_dialog_message))
            .setPositiveButton(android.R.string.ok) { _, _ -> positiveActionTask() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
