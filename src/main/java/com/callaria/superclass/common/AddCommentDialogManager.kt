/*
 * Builds the dialog and shows it, then passes that same showing instance to onShown so the caller
 * can keep or dismiss it.
 */
package com.callaria.superclass.common

import android.app.Activity
import com.callaria.superclass.common.comment.CommentInfo

/** Shows a lesson's comment dialog and hands it to [onShown]. */
fun showAddCommentDialog(activity: Activity, clazzNumber: String, lessonId: String, type: Int, onShown: (CommentInfo) -> Unit) {
    val dialog = CommentInfo(activity, clazzNumber, lessonId, type)
    dialog.show()
    onShown(dialog)
}
