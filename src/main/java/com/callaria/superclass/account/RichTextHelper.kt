/*
 * Builds styled text for Android TextViews in two ways. buildRichText attaches one tappable,
 * coloured span to the first occurrence of each child string. setColoredText uses a map filled by
 * a builder lambda to paint one or all occurrences of each key with its colour. Both find targets
 * with String.indexOf. Taps reach RichTextChild.onClick only when the TextView uses a movement
 * method such as LinkMovementMethod.
 */
package com.callaria.superclass.account

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

object RichTextHelper {
    /**
     * The span keeps this object and reads color and onClick whenever it draws or is tapped, so
     * changing them later affects the existing span; changing text does not move it.
     */
    class RichTextChild(text: String, @ColorInt var color: Int, onClickFun: () -> Unit) {
        var text: String = text
        var onClick: () -> Unit = onClickFun
    }

    /**
     * 创建一个可点击的SpannableStringBuilder
     */
    @JvmStatic
    fun buildRichText(parentString: String, vararg richChilds: RichTextChild): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(parentString)
        for (richChild in richChilds) {
            // Only the first match is used, e.g. "Agree to Terms" with child "Terms" gives start
            // 9, end 14.
            val start: Int = indexStart(parentString, richChild.text)
            val end: Int = indexAfter(parentString, richChild.text)
            // A child absent from the parent string is skipped, leaving no span.
            if (start >= 0 && end >= 0) {
                spannableStringBuilder.setSpan(RichTextClickSpan(richChild), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableStringBuilder
    }

    /**
     * Returns -1 exactly when indexStart does, so start and end are negative together.
     */
    private fun indexAfter(parentString: String, childString: String): Int {
        val indexStart = parentString.indexOf(childString)
        if (indexStart >= 0) {
            return indexStart + childString.length
        }
        return -1
    }

    private fun indexStart(parentString: String, childString: String): Int {
        return parentString.indexOf(childString)
    }

    private class RichTextClickSpan(private val child: RichTextChild) : ClickableSpan() {
        override fun onClick(widget: View) {
            this.child.onClick()
        }

        /**
         * Applies the child's colour and drops the default link underline.
         */
        override fun updateDrawState(drawState: TextPaint) {
            drawState.color = child.color
            drawState.isUnderlineText = false
        }
    }

    private fun applyColorSpans(textView: TextView?, fullText: String, colorTexts: Map<String, Int>, matchAll: Boolean) {
        // A null view leaves nothing to style.
        if (textView == null) return

        val spannableString = SpannableString(fullText)

        colorTexts.forEach { (target, color) ->
            var startIndex = fullText.indexOf(target)
            while (startIndex >= 0) {
                val endIndex = startIndex + target.length
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (!matchAll) break
                // Searching from startIndex + 1 allows overlapping matches: "aa" in "aaa" gets
                // spans at [0,2) and [1,3).
                startIndex = fullText.indexOf(target, startIndex + 1)
            }
        }

        textView.text = spannableString
    }

    /**
     * Repeated keys in the builder overwrite earlier colours; matchAll false colours only each
     * first occurrence.
     */
    fun TextView.setColoredText(fullText: String, matchAll: Boolean = true, builder: MutableMap<String, Int>.() -> Unit) {
        val colorTexts = mutableMapOf<String, Int>()
        builder.invoke(colorTexts)
        applyColorSpans(this, fullText, colorTexts, matchAll)
    }
}
