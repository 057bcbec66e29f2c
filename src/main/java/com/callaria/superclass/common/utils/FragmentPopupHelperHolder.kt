/*
 * Shows a countdown dialog as a DialogFragment and runs a caller's action when the countdown
 * reaches zero. show puts the seconds and two other values in the fragment's arguments and the
 * action in a plain field. onCreateDialog starts a CountDownTimer that rewrites the message each
 * second, and onDestroy cancels it.
 */
package com.callaria.superclass.common.utils

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the "opening WeChat in N s" popup; the action runs when the countdown ends. */
object FragmentPopupHelperHolder {
    /**
     * The arguments survive activity recreation but the action lambda does not, which is why
     * onCreate dismisses a popup whose action is null.
     */
    fun show(fm: FragmentManager, action: () -> Unit, clazzNumber: String, seconds: Int, source: String) {
        val popup = CountdownPopup()
        popup.action = action
        popup.arguments = Bundle().apply {
            putString("clazzNumber", clazzNumber)
            putInt("seconds", seconds)
            putString("source", source)
        }
        popup.show(fm, "jump_wechat_countdown")
    }

    class CountdownPopup : DialogFragment() {
        var action: (() -> Unit)? = null
        private var timer: CountDownTimer? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Restored with a recreated activity, the popup has lost its action: it goes at once.
            if (action == null) dismissAllowingStateLoss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // A missing "seconds" reads as 0, which gives a zero-length timer whose onFinish fires
            // right away.
            val seconds = requireArguments().getInt("seconds")
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage("${seconds}s 后打开微信")
                .setNegativeButton("取消", null)
                .create()
            timer = object : CountDownTimer(seconds * 1000L, 1000L) {
                override fun onTick(left: Long) {
                    // Rounds the remaining time up: 4,300 ms left shows 5 s and 1 ms left shows 1
                    // s, so the message never shows 0 before onFinish.
                    dialog.setMessage("${(left + 999) / 1000}s 后打开微信")
                }

                override fun onFinish() {
                    action?.invoke()
                    // Dismissing with state loss allowed covers a timer that fires after the
                    // activity has saved its state.
                    dismissAllowingStateLoss()
                }
            }.start()
            return dialog
        }

        override fun onDestroy() {
            // Stops the timer once the fragment is destroyed, for example after the cancel button
            // closes it, so onFinish can no longer run the action.
            timer?.cancel()
            super.onDestroy()
        }
    }
}
