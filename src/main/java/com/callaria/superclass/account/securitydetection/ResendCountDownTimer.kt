/*
 * Counts down a sixty-second resend wait in one-second ticks, publishing the remaining seconds to
 * the view model's countdown value.
 */
package com.callaria.superclass.account.securitydetection

import android.os.CountDownTimer
import kotlin.math.ceil

class ResendCountDownTimer(private val activity: AbstractSecurityDetectionActivity) : CountDownTimer(
    60000L, 1000L
) {
    override fun onTick(millisUntilFinished: Long) {
        // Remaining seconds, rounded up
        val seconds = ceil(millisUntilFinished.toFloat() / 1000).toInt()
        activity.accountViewModel.countDownSeconds().value = seconds
    }

    override fun onFinish() {
        // Int.MIN_VALUE marks the countdown as finished
        activity.accountViewModel.countDownSeconds().value = Int.MIN_VALUE
    }
}
