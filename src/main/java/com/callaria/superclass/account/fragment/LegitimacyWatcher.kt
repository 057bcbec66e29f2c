/*
 * Re-runs the fragment's checkLegitimacy on every text change of the watched field; the before and
 * after callbacks are left empty.
 */
package com.callaria.superclass.account.fragment

import android.text.Editable
import android.text.TextWatcher

class LegitimacyWatcher(private val fragment: LoginPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.checkLegitimacy()
    }

    override fun afterTextChanged(editable: Editable?) {}
}
