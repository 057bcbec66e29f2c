/*
 * Item wraps a RichTextHelper.RichTextChild when built, and build unwraps the items in order into
 * buildRichText's varargs.
 */
package com.callaria.superclass.account

import android.text.SpannableStringBuilder

/** Agreement text with clickable coloured parts (RichTextHelper under the login page's names). */
object AgreementSpanHelper {
    class Item(text: String, color: Int, onClick: () -> Unit) {
        val child = RichTextHelper.RichTextChild(text, color, onClick)
    }

    @JvmStatic
    fun build(text: String, vararg items: Item): SpannableStringBuilder =
        RichTextHelper.buildRichText(text, *items.map { it.child }.toTypedArray())
}
