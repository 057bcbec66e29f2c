/*
 * Builds a login input row from the login_edit_text layout: an edit field, a country code label, a
 * divider, an action text, and password and clear icons, set up for one of the EditTextType
 * values. The init block inflates the layout and reads the inputType, countryCodeEnabled and
 * showDivider attributes. It then sets a default country code and, when a type was given, calls
 * setEditTextInputType. That call picks the filters, length, hint and keyboard for the type,
 * refreshes the icon row and binds the click, focus and text listeners. The type and
 * currentCountryCode together decide the length limit, which handleCountryResult and
 * applyCountryLengthFilter recompute after a country is chosen, while setEditTextContent and the
 * text getter mask and unmask the last login phone.
 */
package com.callaria.superclass.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.callaria.superclass.base.logger.MyLogger
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.common.choosecountry.ChooseCountryActivity
import com.callaria.superclass.common.util.PhoneUtils
import com.callaria.superclass.ui.widget.ClipboardAuthorizeEditText

class LoginEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), LifecycleObserver {

    /**
     * Callback for taps on the action text, delivered through onActionTextClick; the default body
     * is empty, so implementers override it only when they react to the tap.
     */
    interface ActionListener {
        fun onActionClick(textView: TextView) {
        }
    }

    //类型常量
    @Retention(AnnotationRetention.SOURCE)
    annotation class EditTextType {
        /**
         * Values stored in inputType and compared against it throughout the class; the layout
         * attribute supplies one of them, or -1 when absent, in which case init applies no type.
         */
        companion object {
            const val PHONE = 0
            const val PASSWORD = 1
            const val SMS_CODE = 2
            const val NUMBER = 3
            const val ID_CARD = 4
        }
    }

    /**
     * Receives the action text view when it is tapped; while null, taps are ignored.
     */
    var editTextListener: ActionListener? = null
    /**
     * Length limit handed to the input filters; it stays 0 until a setup method or
     * applyCountryLengthFilter assigns it.
     */
    private var maxLength: Int = 0
    /**
     * Current EditTextType value, or -1 when neither the attribute nor setEditTextInputType has
     * supplied one.
     */
    private var inputType: Int = 0

    /**
     * Public so a caller can supply its own watcher before bindListeners runs; otherwise textWatch
     * fills it lazily with a TextChangeWatcher.
     */
    var textWatcher: TextWatcher? = null
    /**
     * The initializer does not run this setter, so the field and the icon only change together
     * once a password setup method assigns false.
     */
    private var passwordVisible = false
        set(visible) {
            // Showing the text swaps in HideReturnsTransformationMethod and the open-eye icon,
            // while hiding it restores the password dots and the closed-eye icon.
            if (visible) {
                findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                findViewById<ImageView>(R.id.password_icon).setImageResource(R.drawable.account_eye_open)
            } else {
                findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).transformationMethod =
                    PasswordTransformationMethod.getInstance()
                findViewById<ImageView>(R.id.password_icon).setImageResource(R.drawable.account_eye_close)

            }
            field = visible
            findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).postInvalidate()
            // The cursor is moved to the end after the swap, so a toggle never leaves the caret in
            // the middle of the password.
            val text = findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).text
            if (text != null) {
                Selection.setSelection(text, text.length)
            }
        }

    /**
     * The JvmName keeps the generated setter from clashing on the JVM with the explicit
     * setShowDevideLine function declared below; the same reason applies to the other renamed
     * accessors.
     */
    @set:JvmName("showDevideLineValue")
    var showDevideLine = false
        set(showDevideLine) {
            // INVISIBLE rather than GONE keeps the divider's space in the layout when it is
            // hidden.
            field = showDevideLine
            findViewById<View>(R.id.divider_line).visibility =
                if (showDevideLine) VISIBLE else INVISIBLE
        }


    /**
     * 是否显示国家码
     */
    private var countryCodeEnabled = false

    val CHINA_PHONE_CODE = "+86"

    /**
     * 右侧是否显示箭头
     */
    @set:JvmName("chooseCountryAbleValue")
    var chooseCountryAble = true
        set(able) {
            field = able
            if (able) {
                val drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.account_country_arrow
                )
                if (drawable != null) {
                    // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                    // own minimum width and height before it is placed on the right.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    findViewById<TextView>(R.id.country_code_text)
                        .setCompoundDrawables(null, null, drawable, null)
                }
            } else {
                findViewById<TextView>(R.id.country_code_text)
                    .setCompoundDrawables(null, null, null, null)
            }
        }

    /**
     * The "+86" initializer is replaced in init by PhoneUtils.defaultCountryCode before any type
     * setup reads it.
     */
    private var currentCountryCode = "+86"

    fun getCountryCode(): String = currentCountryCode

    /**
     * 设置国家码，需要在countryCodeEnabled 设置之后使用
     */
    fun setCountryCode(countryCode: String?) {
        // A null or empty code leaves everything unchanged. The length limit and filters are not
        // recomputed here; applyCountryLengthFilter does that.
        if (TextUtils.isEmpty(countryCode)) {
            return
        }
        currentCountryCode = countryCode ?: PhoneUtils.defaultCountryCode(Env.getApplicationContext())
        // With the country code hidden, only the stored value changes, and it is still used for
        // length limits and masking.
        if (countryCodeEnabled) {
            findViewById<TextView>(R.id.country_code_text).text = currentCountryCode
        }


    }

    @get:JvmName("actionTextViewValue")
    val actionTextView: TextView
        get() = findViewById(R.id.account_enter_action_tv)

    @get:JvmName("displayTextValue")
    @set:JvmName("displayTextValue")
    var displayText: String
        get() {
            // Returns the raw field content, which may be the masked form; the text property
            // returns the unmasked number instead.
            return findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).text.toString()
        }
        set(displayText) {
            findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).setText(displayText)
        }

    @get:JvmName("maxLengthFromTypeValue")
    val maxLengthFromType: Int
        get() = maxLength

    // The getter/setter call forms some pages use.
    fun getText(): String = text
    /**
     * Java-style accessors that forward to the renamed properties, so calls in the getX and setX
     * form resolve to the same logic.
     */
    fun getDisplayText(): String = displayText
    fun setDisplayText(value: String) { displayText = value }
    fun getMaxLengthFromType(): Int = maxLengthFromType
    fun setShowDevideLine(show: Boolean) { showDevideLine = show }
    fun setChooseCountryAble(able: Boolean) { chooseCountryAble = able }
    fun getActionTextView(): TextView = actionTextView

    //获取真实文本
    @get:JvmName("textValue")
    val text: String
        get() {
            var text =
                findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).text.toString()
            MyLogger.d("formatter  getText curText length ${text.length}")

            if (inputType == EditTextType.PHONE || inputType == EditTextType.ID_CARD) {
                val phone = LoginInfoHelper.getLastLoginPhone(context)
                // Both values must be exactly 11 characters, because substring(7, 11) would throw
                // on a shorter stored phone.
                if (text.length == 11 && phone.length == 11) {
                    if (PhoneUtils.isChinaCode(currentCountryCode)) {
                        val prefix = phone.substring(0, 3)
                        val suffix = phone.substring(7, 11)
                        val maskPhone = "$prefix****$suffix"
                        if (text == maskPhone) {
                            text = LoginInfoHelper.getLastLoginPhone(context)
                        }
                    }
                }
            }
            MyLogger.d("formatter  getText finalText length ${text.length}")

            return text
        }

    /**
     * Creates the watcher on first access and reuses it after that, so bindListeners and
     * removeTextWatcher refer to the same instance.
     */
    private val textWatch: TextWatcher
        get() {
            if (textWatcher == null) {
                textWatcher = TextChangeWatcher(this)
            }
            return textWatcher as TextWatcher
        }

    /**
     * The layout must be inflated first, because the showDevideLine setter and the setup methods
     * look up child views by id.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.login_edit_text, this, true)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LoginEditTextView,
            0,
            0
        )
        inputType =
            typedArray.getInt(R.styleable.LoginEditTextView_inputType, -1)
        countryCodeEnabled =
            typedArray.getBoolean(R.styleable.LoginEditTextView_countryCodeEnabled, false)
        showDevideLine =
            typedArray.getBoolean(R.styleable.LoginEditTextView_showDivider, false)
        // The typed array is recycled once the three attributes are read, because it must not be
        // used after recycling.
        typedArray.recycle()

        // Must run before setEditTextInputType, since the phone setups pick an 11 or 20 length
        // limit from this code.
        currentCountryCode = PhoneUtils.defaultCountryCode(context)
        if (inputType != -1) {
            setEditTextInputType(inputType)
        }
    }

    /**
     * Shows the action text only when it has text. The icon container ends up GONE whenever
     * neither the password icon nor the clear icon is visible, whatever the action text's state.
     */
    internal fun refreshActionViews() {
        val actionText = findViewById<TextView>(R.id.account_enter_action_tv).text
        if (actionText == null || actionText.isEmpty()) {
            findViewById<TextView>(R.id.account_enter_action_tv).visibility = GONE
        } else {
            findViewById<TextView>(R.id.account_enter_action_tv).visibility = VISIBLE
        }
        //操作按钮与图标均不显示=》整体不显示
        if (findViewById<TextView>(R.id.account_enter_action_tv).visibility != VISIBLE &&
            findViewById<ImageView>(R.id.password_icon).visibility != VISIBLE &&
            findViewById<ImageView>(R.id.clear_icon).visibility != VISIBLE
        ) {
            findViewById<View>(R.id.icon_container).visibility = GONE
        } else if (findViewById<ImageView>(R.id.password_icon).visibility != VISIBLE && findViewById<ImageView>(
                R.id.clear_icon
            ).visibility != VISIBLE
        ) {
            findViewById<View>(R.id.icon_container).visibility = GONE
        } else {
            findViewById<View>(R.id.icon_container).visibility = VISIBLE
        }
    }

    /**
     * Used for ID_CARD. It sets the same 11 or 20 limit as the phone input but disables the field,
     * so the content can only come from code such as setEditTextContent.
     */
    private fun setupFixedPhoneInput() {
        maxLength = if (PhoneUtils.isChinaCode(currentCountryCode)) {
            11
        } else {
            20
        }
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).filters =
            arrayOf<InputFilter>(FixedPhoneInputFilter(maxLengthFromType))
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).isEnabled = false
    }

    /**
     * Used for the NUMBER type: a 16-character hidden field with an eye toggle and no action text.
     */
    private fun setupPasswordInput() {
        maxLength = 16
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).hint =
            resources.getString(R.string.password_hint)
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).filters =
            arrayOf<InputFilter>(PasswordInputFilter(maxLengthFromType))
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        // 添加以下代码禁用自动填充
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Autofill is switched off on API 26 and above, where importantForAutofill exists.
            findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO

        }
        findViewById<ImageView>(R.id.password_icon).visibility = VISIBLE
        // Runs the setter so the dots, the closed-eye icon and the cursor position start out
        // consistent.
        passwordVisible = false
        findViewById<ImageView>(R.id.password_icon).setOnClickListener { onPasswordIconClick(
            this@LoginEditTextView,
            it
        ) }
    }

    /**
     * A 4-character code field on the phone keyboard; on API 26 and above it is marked for SMS
     * one-time-code autofill, and the action text is given the SMS action label and color.
     */
    private fun setupSmsCodeInput() {
        maxLength = 4
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).hint =
            resources.getString(R.string.sms_code_hint)
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).filters =
            arrayOf<InputFilter>(SmsCodeInputFilter(maxLengthFromType))
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).inputType = InputType.TYPE_CLASS_PHONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 设置自动填充提示信息为验证码类型
            findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).setAutofillHints("smsOTPCode")
        }
        findViewById<TextView>(R.id.account_enter_action_tv).setText(R.string.sms_code_action)
        findViewById<TextView>(R.id.account_enter_action_tv).setTextColor(ContextCompat.getColor(context, R.color.sms_action_color))
    }

    /**
     * Used for PASSWORD: the same 16-character hidden field as setupPasswordInput, plus the
     * password action text next to the eye icon.
     */
    private fun setupPasswordWithActionInput() {
        maxLength = 16
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).hint =
            resources.getString(R.string.password_hint)
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).filters =
            arrayOf<InputFilter>(PasswordActionInputFilter(maxLengthFromType))
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        // 添加以下代码禁用自动填充
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO
        }
        findViewById<ImageView>(R.id.password_icon).visibility = VISIBLE
        findViewById<TextView>(R.id.account_enter_action_tv).setText(R.string.password_action_text)
        findViewById<TextView>(R.id.account_enter_action_tv).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.password_action_color
            )
        )
        passwordVisible = false
        findViewById<ImageView>(R.id.password_icon).setOnClickListener { onPasswordActionClick(
            this@LoginEditTextView,
            it
        ) }
    }

    /**
     * Chooses 11 characters for a China code and 20 for any other, for example "+44" gives 20.
     */
    private fun setupPhoneInput() {
        maxLength = if (PhoneUtils.isChinaCode(currentCountryCode)) {
            11
        } else {
            20
        }
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).hint =
            resources.getString(R.string.phone_hint)
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).filters =
            arrayOf<InputFilter>(PhoneInputFilter(maxLengthFromType))
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).inputType =
            InputType.TYPE_CLASS_PHONE
    }

    /**
     * The clear icon shows only while the field is focused and non-empty. For ID_CARD with content
     * and focus, neither branch runs, so the icon keeps its current visibility.
     */
    fun updateClearVisibility(content: String) {
        if (content.isEmpty() || !findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).isFocused) {
            findViewById<ImageView>(R.id.clear_icon).visibility = GONE
        } else if (inputType != EditTextType.ID_CARD && findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).isFocused) {
            findViewById<ImageView>(R.id.clear_icon).visibility = VISIBLE
        }
    }

    /**
     * Only removes the watcher passed in; the internal textWatch is removed by removeTextWatcher.
     */
    fun detachTextWatcher(watcher: TextWatcher) {
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).removeTextChangedListener(watcher)
    }

    fun enableSoftInputOnFocus() {
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).showSoftInputOnFocus = true
    }

    /**
     * Focusability is forced on first, because requestFocus fails on a view that cannot take focus
     * and showSoftInput needs the focused field.
     */
    fun showKeyboard() {
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).isFocusable = true
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).isFocusableInTouchMode = true
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).requestFocus()
        val inputManager =
            findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        inputManager.showSoftInput(
            findViewById(R.id.inputEdit),
            0
        )
        val text = findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).text
        if (text != null) {
            Selection.setSelection(text, text.length)
        }
    }

    fun setAccountEditTextListener(listener: ActionListener) {
        this.editTextListener = listener
    }

    /**
     * For PHONE and ID_CARD, content equal to the last login phone is shown in the masked form
     * from PhoneUtils.maskPhone. The text getter reverses this only when the shown string matches
     * its own 3-digit, four-asterisk, 4-digit pattern.
     */
    fun setEditTextContent(content: String) {
        var res = content
        MyLogger.d("formatter  setText content length ${content.length}")

        if (inputType == EditTextType.PHONE || inputType == EditTextType.ID_CARD) {
            val origin = LoginInfoHelper.getLastLoginPhone(context)
            if (content == origin) {
                res = PhoneUtils.maskPhone(content, currentCountryCode)
            }
        }
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).setText(res)
        MyLogger.d("formatter  setText finalContent length ${res.length}")

    }

    /**
     * Sets the type and applies its setup, then refreshActionViews and bindListeners. An integer
     * with no setup branch still runs those two calls and updates the clipboard settings.
     */
    fun setEditTextInputType(inputType: Int) {
        this.inputType = inputType
        val inputEdit = findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit)
        if (inputEdit is ClipboardAuthorizeEditText) {
            // Clipboard paste authorization is enabled for PHONE, ID_CARD and PASSWORD. PHONE and
            // ID_CARD share the id_card_clipboard_message text, and other types get a null
            // message.
            inputEdit.setClipboardPasteAuthorizationEnabled(
                inputType == EditTextType.PHONE || inputType == EditTextType.ID_CARD || inputType == EditTextType.PASSWORD
            )
            val message = when (inputType) {
                EditTextType.PASSWORD ->
                    inputEdit.context?.getString(R.string.password_clipboard_message)
                EditTextType.PHONE ->
                    inputEdit.context?.getString(R.string.id_card_clipboard_message)

                EditTextType.ID_CARD -> inputEdit.context?.getString(R.string.id_card_clipboard_message)
                else -> null
            }
            inputEdit.setClipboardAuthorizeMessage(message)
        }
        when (inputType) {
            EditTextType.PHONE -> setupPhoneInput()
            // The type constants map onto setups whose names differ: PASSWORD uses the action
            // variant, NUMBER the plain password setup, and ID_CARD the disabled fixed phone
            // setup.
            EditTextType.PASSWORD -> setupPasswordWithActionInput()
            EditTextType.SMS_CODE -> setupSmsCodeInput()
            EditTextType.NUMBER -> setupPasswordInput()
            EditTextType.ID_CARD -> setupFixedPhoneInput()
        }
        refreshActionViews()
        bindListeners()
    }

    /**
     * Adds the watcher alongside the internal textWatch; detachTextWatcher is the counterpart.
     */
    fun attachTextWatcher(watcher: TextWatcher) {
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).addTextChangedListener(watcher)
    }

    /**
     * onActivityResult 统一处理国家码逻辑
     */
    fun handleCountryResult(
        requestCode: Int, resultCode: Int, data: Intent?,
        countryCodeCallback: ((String) -> Unit)? = null
    ) {
        // A result is handled only when the country code is enabled, the request code matches
        // ChooseCountryActivity.REQUEST_CODE, the result is RESULT_OK and data is present.
        if (countryCodeEnabled) {
            if (requestCode == ChooseCountryActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                val code = data.getStringExtra("countryCode") ?: ""
                // The label is updated even when the code is empty. In that case the callback gets
                // "" and the stored code and length limit stay as they were.
                findViewById<TextView>(R.id.country_code_text).text = code
                if (TextUtils.isEmpty(code)) {
                    countryCodeCallback?.invoke("")
                    return
                }
                currentCountryCode = code
                applyCountryLengthFilter()
                countryCodeCallback?.invoke(code)
            }
        }
    }

    //应用国家码长度限制
    fun applyCountryLengthFilter() {
        if (inputType == EditTextType.PHONE || inputType == EditTextType.ID_CARD) {
            if (PhoneUtils.isChinaCode(currentCountryCode)) {
                maxLength = 11
                val current = findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).text
                if (current != null && current.length > maxLength) {
                    findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).setText(
                        current.subSequence(
                            0,
                            maxLength
                        ).toString()
                    )
                }
            } else {
                maxLength = 20
            }
            // Replaces the type's own filter with the country length filter for the new limit.
            findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).filters =
                arrayOf<InputFilter>(CountryCodeLengthFilter(maxLengthFromType))
        }
    }

    /**
     * Runs on ON_DESTROY of whatever lifecycle this view is added to as an observer; if textWatch
     * was never read, nothing was attached and nothing is removed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeTextWatcher() {
        if (textWatcher != null) {
            findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).removeTextChangedListener(
                textWatcher
            )
        }
    }

    /**
     * Attaches the click, focus and text listeners and syncs the country label and divider with
     * the current flags. setEditTextInputType calls it after every type change.
     */
    fun bindListeners() {
        findViewById<ImageView>(R.id.clear_icon).setOnClickListener { onClearClick(this, it) }
        findViewById<TextView>(R.id.account_enter_action_tv).setOnClickListener { onActionTextClick(this, it) }
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).addTextChangedListener(textWatch)
        findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onFocusChanged(
                this@LoginEditTextView,
                v,
                hasFocus
            )
        }
        findViewById<TextView>(R.id.country_code_text).visibility =
            if (countryCodeEnabled) VISIBLE else GONE
        findViewById<TextView>(R.id.country_code_text).text = currentCountryCode
        findViewById<TextView>(R.id.country_code_text).setOnClickListener { onCountryClick(this@LoginEditTextView, it) }
        findViewById<View>(R.id.divider_line).visibility =
            if (showDevideLine) VISIBLE else INVISIBLE
    }

    /**
     * The handlers take the view as thisRef, so each listener lambda passes the instance it
     * belongs to.
     */
    companion object {

        private fun onPasswordIconClick(thisRef: LoginEditTextView, view: View) {
            // Flips the visibility through the setter, then refocuses the field and keeps the
            // keyboard open after the icon tap.
            thisRef.passwordVisible = thisRef.passwordVisible != true
            thisRef.showKeyboard()
        }

        private fun onPasswordActionClick(thisRef: LoginEditTextView, view: View) {
            thisRef.passwordVisible = thisRef.passwordVisible != true
            thisRef.showKeyboard()
        }

        private fun onClearClick(thisRef: LoginEditTextView, v: View) {
            // Clearing through setText notifies the attached text watchers like any other edit.
            thisRef.findViewById<ClipboardAuthorizeEditText>(R.id.inputEdit).setText("")
            thisRef.showKeyboard()
        }

        private fun onActionTextClick(thisRef: LoginEditTextView, v: View) {
            thisRef.editTextListener?.onActionClick(thisRef.findViewById(R.id.account_enter_action_tv))
        }

        /**
         * The listener is only set on inputEdit, so v is that field. Focus changes re-evaluate the
         * clear icon from its current text.
         */
        private fun onFocusChanged(thisRef: LoginEditTextView, v: View, hasFocus: Boolean) {
            val editText = v as EditText
            thisRef.updateClearVisibility(editText.text.toString())
        }

        private fun onCountryClick(thisRef: LoginEditTextView, v: View) {
            val context = thisRef.context
            // A context that only wraps an Activity fails this check, and then no country page is
            // opened. handleCountryResult reads results that carry
            // ChooseCountryActivity.REQUEST_CODE.
            if (context is Activity) {
                //仅设置为可以切换才 启动切换页面
                if (thisRef.chooseCountryAble) {
                    ChooseCountryActivity.start(context)
                }
            }
        }
    }
}
