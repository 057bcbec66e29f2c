/*
 * Keeps a LoginEditTextView's clear control and action views in step with its text, reacting once
 * each edit has been applied to the editable.
 */
package com.callaria.superclass.account

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val view: LoginEditTextView): TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        view.updateClearVisibility(editable.toString())
        view.refreshActionViews()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
