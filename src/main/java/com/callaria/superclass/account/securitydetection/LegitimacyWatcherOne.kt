/*
 * Runs the activity's legitimacy check on every text change, as soon as the text is edited; the
 * before and after callbacks do nothing.
 */
package com.callaria.superclass.account.securitydetection

import android.text.Editable
import android.text.TextWatcher

class LegitimacyWatcherOne(private val activity: AbstractSecurityDetectionActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        activity.checkLegitimacy()
    }

}
