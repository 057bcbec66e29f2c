/*
 * Triggers the activity's legitimacy check from onTextChanged on each edit, exactly as
 * LegitimacyWatcherOne does; the other two TextWatcher callbacks stay empty.
 */
package com.callaria.superclass.account.securitydetection

import android.text.Editable
import android.text.TextWatcher

class LegitimacyWatcherTwo(private val activity: AbstractSecurityDetectionActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        activity.checkLegitimacy()
    }
}
