/*
 * Input filters for the login fields, all built on CharLengthFilter, which drops disallowed
 * characters from typed or pasted text and trims the rest to fit maxLength; the subclasses differ
 * only in the character test they pass.
 */
package com.callaria.superclass.account

import android.text.InputFilter
import android.text.Spanned

/** Keeps only the allowed characters of an input and cuts it at maxLength. */
open class CharLengthFilter(private val maxLength: Int, private val allowed: (Char) -> Boolean) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            if (allowed(source[i])) kept.append(source[i])
        }
        // Room is maxLength less the text that stays: with maxLength 11, an 11-char field and 3
        // chars selected for replacement, room is 3.
        val room = maxLength - (dest.length - (dend - dstart))
        // With no room the whole insertion is dropped.
        if (room <= 0) return ""
        val result = if (kept.length > room) kept.substring(0, room) else kept.toString()
        // Returning null tells Android to keep the source as typed, spans included; any changed
        // result replaces it as plain text.
        return if (result.length == end - start && result == source.subSequence(start, end).toString()) null else result
    }
}

/** Phone digits (and the '*' of the saved phone shown masked, see LoginEditTextView.setEditTextContent). */
class PhoneInputFilter(maxLength: Int) : CharLengthFilter(maxLength, { it.isDigit() || it == '*' })

/** Phone digits (and the masked saved phone's '*') after a country change. */
class CountryCodeLengthFilter(maxLength: Int) : CharLengthFilter(maxLength, { it.isDigit() || it == '*' })

/** A shown (possibly masked) number: digits, '*' and the ID card's 'X'. */
class FixedPhoneInputFilter(maxLength: Int) : CharLengthFilter(maxLength, { it.isDigit() || it == '*' || it == 'X' || it == 'x' })

/** SMS code digits. */
class SmsCodeInputFilter(maxLength: Int) : CharLengthFilter(maxLength, { it.isDigit() })

/** Password: printable ASCII without spaces. */
class PasswordInputFilter(maxLength: Int) : CharLengthFilter(maxLength, { it in '!'..'~' })

/** Password of the field with the "forgot password" action: printable ASCII without spaces. */
class PasswordActionInputFilter(maxLength: Int) : CharLengthFilter(maxLength, { it in '!'..'~' })
