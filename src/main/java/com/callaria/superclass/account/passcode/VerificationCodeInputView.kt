/*
 * An invisible EditText fills the view under a row of CODE_LENGTH boxes; all typing goes into it
 * and a TextWatcher copies its text one character per box. After every change InputEventListener
 * hears onInput, then completion with the full code goes to both listeners, or CodeInputListener
 * alone hears it is incomplete. setCode, clear and resetInput write the same EditText, so they
 * fire the listeners just as typing does.
 */
package com.callaria.superclass.account.passcode

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** A CODE_LENGTH-digit code entry: one box per digit over a hidden input; tells its listeners as digits come and when complete. */
class VerificationCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface InputEventListener {
        fun onInput()
        fun onComplete(code: String?)
    }

    interface CodeInputListener {
        fun onCodeIncomplete()
        fun onCodeComplete(code: String?)
    }

    private val input = EditText(context)
    private val boxes = ArrayList<TextView>()
    private var inputListener: InputEventListener? = null
    private var codeInputListener: CodeInputListener? = null

    init {
        val row = LinearLayout(context)
        // Each box gets an equal share of the row width through zero width and weight 1.
        repeat(CODE_LENGTH) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 22f
                setTextColor(Color.parseColor("#1B1E2E"))
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#F5F6FA"))
                    cornerRadius = 12f
                }
            }
            boxes.add(box)
            row.addView(box, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { setMargins(8, 0, 8, 0) })
        }
        input.inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter also cuts setCode's text, so the field never holds more than
        // CODE_LENGTH characters.
        input.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        // Alpha 0 hides the field but leaves it focusable and typeable; the row on top shows the
        // digits.
        input.alpha = 0f
        input.isCursorVisible = false
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the input, the row draws over it and takes the taps, which open the
        // keyboard.
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        row.setOnClickListener { showSoftInput() }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                // Text "12" fills boxes 0 and 1 and blanks the rest, so deleting a digit empties
                // its box.
                boxes.forEachIndexed { i, box -> box.text = if (i < code.length) code[i].toString() else "" }
                inputListener?.onInput()
                // Completion fires on any change that leaves CODE_LENGTH characters, including
                // setCode with a full code, not only the last typed digit.
                if (code.length == CODE_LENGTH) {
                    inputListener?.onComplete(code)
                    codeInputListener?.onCodeComplete(code)
                } else {
                    codeInputListener?.onCodeIncomplete()
                }
            }
        })
    }

    fun setOnInputListener(listener: InputEventListener) {
        inputListener = listener
    }

    fun setCodeInputListener(listener: CodeInputListener) {
        codeInputListener = listener
    }

    /** Types digits as the user would. */
    fun setCode(code: String) = input.setText(code)

    fun getCode(): String = input.text.toString()

    fun clear() = input.setText("")

    fun resetInput() {
        isEnabled = true
        // Clearing fires onInput and onCodeIncomplete just as deleting by hand would.
        clear()
        requestInputFocus()
    }

    /** A new code is on its way: the entry starts empty, enabled and focused. */
    fun startCountdown() {
        // resetInput enables the view as well, so this call has the same effect as resetInput.
        isEnabled = true
        resetInput()
    }

    fun requestInputFocus() {
        input.requestFocus()
    }

    fun showSoftInput() {
        // Focus first, since the keyboard is shown for the focused input.
        requestInputFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, 0)
    }

    fun hideSoftInput() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(input.windowToken, 0)
    }

    /**
     * Passed on to the hidden EditText, which is what actually takes input.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        input.isEnabled = enabled
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
