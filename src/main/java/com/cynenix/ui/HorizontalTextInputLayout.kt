/*
 * Implements a composite text field that serves forms as DataAware, ValidationAware and HintAware.
 * One TextWatcher on the input applies the optional mask and forwards events to the caller's
 * watcher, and isMasking suppresses the echo of its own rewrite. The error flag, together with
 * focus, decides the underline colour and is also passed to every hint view. The password mode
 * switches the input type between its hidden and visible variations and updates the toggle glyph.
 * Hint views are rebuilt only when the number of hints changes, using colours, glyph and font
 * stored earlier through the setters.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.ui.util.MaskUtils
import com.cynenix.ui.util.MobilityAnimationUtils

/**
 * A form text field: a title, the input, an error line, and below them either a description and
 * subdescription or, for passwords, a headline and a list of hints (rules) marked as met or not.
 * A password field has a glyph that shows or hides the password.
 */
class HorizontalTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataAware, ValidationAware, HintAware {

    /**
     * The screen around the field, asked to scroll hint views into sight while the field has
     * focus.
     */
    interface OnFocusChangeHandler {
        fun ensureAllViewsAreVisible(outOfViews: List<View>?)

        fun getCurrentViewBounds(): Rect
    }

    private val tvTitle: TextView
    private val etInput: EditText
    private val tvPasswordToggle: TextView
    private val vUnderline: View
    private val tvError: TextView
    private val tvDescription: TextView
    private val tvSubdescription: TextView
    private val tvHintHeadline: TextView
    private val vgHints: LinearLayout

    /**
     * Null when no mask applies; setMask turns an empty string into null.
     */
    private var mask: String? = null
    /**
     * True only while afterTextChanged rewrites the text, so the nested callbacks are neither
     * masked again nor forwarded.
     */
    private var isMasking = false
    /**
     * The caller's watcher; it receives only the events of edits, never those caused by the mask
     * rewrite.
     */
    private var textWatcher: TextWatcher? = null
    private var focusChangeHandler: OnFocusChangeHandler? = null
    /**
     * Focus listener set from outside; the input's own focus listener calls it last, after
     * updating the underline and hints.
     */
    private var externalFocusListener: OnFocusChangeListener? = null

    /**
     * Set by toggleError; an error takes priority over focus when the underline is coloured.
     */
    private var isErrorShown = false
    private var editColor = Color.BLACK
    private var errorColor = Color.RED
    private var hintColor = Color.GRAY

    private var isPassword = false
    private var isPasswordShown = false
    /**
     * Both toggle glyphs are empty until set, so the toggle shows no text before then.
     */
    private var passwordShowGlyph = ""
    private var passwordHideGlyph = ""

    private var hintGlyph: String? = null
    private var glyphFont: Typeface? = null
    private var hintSatisfiedColor = Color.GREEN
    private var hintUnsatisfiedColor = Color.GRAY
    private var hintErrorColor = Color.RED
    /**
     * One HintView per hint, in the order of the last states passed; comparing its size with the
     * new states decides between rebuilding and updating.
     */
    private var hintViews: List<HintView> = emptyList()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.custom_view_horizontal_text_input_layout, this)
        tvTitle = findViewById(R.id.tv_title)
        etInput = findViewById(R.id.et_input)
        tvPasswordToggle = findViewById(R.id.tv_password_toggle)
        vUnderline = findViewById(R.id.v_underline)
        tvError = findViewById(R.id.tv_error_message)
        tvDescription = findViewById(R.id.tv_description)
        tvSubdescription = findViewById(R.id.tv_subdescription)
        tvHintHeadline = findViewById(R.id.tv_hint_headline)
        vgHints = findViewById(R.id.vg_hints)

        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (!isMasking) textWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isMasking) textWatcher?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable) {
                if (isMasking) return
                // With a mask such as "(###) ###-####", typed digits "5551234567" become "(555)
                // 123-4567"; an unchanged result skips the replace.
                val masked = mask?.let { MaskUtils.applyMask(it, s.toString(), true).toString() }
                if (masked != null && masked != s.toString()) {
                    // Re-entering with the masked text reports one change, not two.
                    isMasking = true
                    // The Editable is replaced in place, so the caller's watcher then receives the
                    // same object, now holding the masked text.
                    s.replace(0, s.length, masked)
                    isMasking = false
                }
                textWatcher?.afterTextChanged(s)
            }
        })

        // Set directly on the inner EditText; outside listeners are kept in externalFocusListener
        // by the overridden setter, so this listener is never replaced.
        etInput.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            vUnderline.setBackgroundColor(if (isErrorShown) errorColor else if (hasFocus) editColor else hintColor)
            if (hasFocus) {
                // On gaining focus, hint views lying outside the screen's current bounds are
                // handed to the handler so it can scroll them into view.
                focusChangeHandler?.let { it.ensureAllViewsAreVisible(hintViewsOutside(it.getCurrentViewBounds())) }
            }
            externalFocusListener?.onFocusChange(v, hasFocus)
        }

        tvPasswordToggle.setOnClickListener {
            isPasswordShown = !isPasswordShown
            applyPasswordState()
        }

        context.obtainStyledAttributes(attrs, R.styleable.HorizontalTextInputLayout).apply {
            getString(R.styleable.HorizontalTextInputLayout_input_title)?.let { setTitleText(it) }
            getString(R.styleable.HorizontalTextInputLayout_input_hint)?.let { etInput.hint = it }
            // A password attribute goes through setPassword, so the toggle shows and the input
            // type is set already at construction.
            if (getBoolean(R.styleable.HorizontalTextInputLayout_input_password, false)) {
                setPassword(true)
            }
            recycle()
        }
    }

    /** The listener is told of focus changes of the input. */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // Overriding the layout's own listener slot routes outside listeners to the input's focus
        // changes rather than to the layout's.
        externalFocusListener = listener
    }

    override fun getOnFocusChangeListener(): OnFocusChangeListener? = externalFocusListener

    fun inputField(): EditText = etInput

    fun setTitleText(title: String?) {
        tvTitle.text = title
    }

    fun setTitleText(titleResId: Int) {
        tvTitle.setText(titleResId)
    }

    fun setTitleColor(color: Int) {
        tvTitle.setTextColor(color)
    }

    fun setErrorColor(color: Int) {
        errorColor = color
        tvError.setTextColor(color)
    }

    fun setHintColor(color: Int) {
        hintColor = color
        etInput.setHintTextColor(color)
        // While an error shows, the underline keeps the error colour; the new hint colour appears
        // once the error clears.
        if (!isErrorShown) vUnderline.setBackgroundColor(color)
    }

    fun setEditColor(color: Int) {
        editColor = color
        etInput.setTextColor(color)
    }

    fun setIsEditingEnabled(enabled: Boolean) {
        etInput.isEnabled = enabled
        // Focusability follows the enabled flag, so a read-only field does not take focus and does
        // not run the focus handling above.
        etInput.isFocusable = enabled
        etInput.isFocusableInTouchMode = enabled
    }

    /**
     * A mask such as "(###) ###-####": each # takes one digit of the input. Null or empty shows the
     * input as typed.
     */
    fun setMask(mask: String?) {
        this.mask = mask?.takeIf { it.isNotEmpty() }
    }

    fun setInputType(inputType: Int) {
        etInput.inputType = inputType
        if (isPassword) applyPasswordState()
    }

    fun setKeyListener(keyListener: KeyListener) {
        // A key listener can limit which characters are accepted; the mask watcher still runs
        // after each accepted change.
        etInput.keyListener = keyListener
    }

    fun setTextWatcher(watcher: TextWatcher) {
        textWatcher = watcher
    }

    fun registerFocusChangeHandler(handler: OnFocusChangeHandler) {
        focusChangeHandler = handler
    }

    fun setAccessibilityString(label: String?, accessibilityLabel: String?) {
        // The accessibility label wins, and the plain label is used when it is null.
        etInput.contentDescription = accessibilityLabel ?: label
    }

    /**
     * Returns the text as displayed, mask characters included.
     */
    override fun getData(): String? = etInput.text?.toString()

    override fun setData(value: String?) {
        // Null is written as an empty string; the change passes through the mask watcher like
        // typed input.
        etInput.setText(value ?: "")
    }

    // region errors
    fun isError(): Boolean = isErrorShown

    fun toggleError(isError: Boolean) {
        isErrorShown = isError
        tvError.visibility = if (isError) View.VISIBLE else View.GONE
        // The underline takes the error colour while in error, otherwise the edit colour with
        // focus and the hint colour without.
        vUnderline.setBackgroundColor(if (isError) errorColor else if (etInput.hasFocus()) editColor else hintColor)
        // Each hint view is told the field's error state as well.
        hintViews.forEach { it.toggleError(isError) }
    }

    fun setErrorText(errorText: String?) {
        tvError.text = errorText
    }

    fun bounceErrorMessage() {
        MobilityAnimationUtils.getBounceAnimatorSetFor(tvError).start()
    }

    override fun notifyValidationFailed(errorMessage: String, errorMessageContentDescription: String?) {
        setErrorText(errorMessage)
        // Screen readers get the dedicated description, or the visible message when none is given.
        tvError.contentDescription = errorMessageContentDescription ?: errorMessage
        toggleError(true)
    }

    override fun notifyValidationPassed() {
        toggleError(false)
    }
    // endregion

    // region description
    fun setDescriptionText(text: String?) {
        tvDescription.text = text
    }

    fun setDescriptionColor(color: Int) {
        tvDescription.setTextColor(color)
    }

    fun setSubdescriptionText(text: String?) {
        tvSubdescription.text = text
    }

    fun setSubdescriptionColor(color: Int) {
        tvSubdescription.setTextColor(color)
    }

    /** Shows the description lines that have a text and hides the others. */
    fun notifyDescriptionBodyChanged() {
        tvDescription.visibility = if (tvDescription.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvSubdescription.visibility = if (tvSubdescription.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    // endregion

    // region password
    fun setPassword(isPassword: Boolean) {
        this.isPassword = isPassword
        // Switching mode always starts with the password hidden.
        isPasswordShown = false
        tvPasswordToggle.visibility = if (isPassword) View.VISIBLE else View.GONE
        applyPasswordState()
    }

    fun setPasswordShowGlyph(glyph: String) {
        // Applying at once updates the toggle text if the field is already a password.
        passwordShowGlyph = glyph
        applyPasswordState()
    }

    fun setPasswordHideGlyph(glyph: String) {
        passwordHideGlyph = glyph
        applyPasswordState()
    }

    fun setPasswordGlyphColor(color: Int) {
        tvPasswordToggle.setTextColor(color)
    }

    /** The font of the password toggle and of the hint marks. */
    fun setGlyphFont(typeface: Typeface) {
        glyphFont = typeface
        tvPasswordToggle.typeface = typeface
        hintViews.forEach { it.setGlyphFont(typeface) }
    }

    fun setHintGlyph(glyph: String) {
        hintGlyph = glyph
        // Existing hint views change at once; those built later read the stored glyph.
        hintViews.forEach { it.hintGlyph = glyph }
    }

    fun setHintHeadline(headline: String?) {
        tvHintHeadline.text = headline
        tvHintHeadline.visibility = if (headline.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setPasswordHintSatisfiedColorCode(color: Int) {
        // Only stored: hint colours reach views created by the next rebuild in
        // notifyHintStateChanged, not those already shown.
        hintSatisfiedColor = color
    }

    fun setPasswordHintErrorColorCode(color: Int) {
        hintErrorColor = color
    }

    fun setPasswordHintUnsatisfiedColorCode(color: Int) {
        hintUnsatisfiedColor = color
    }

    private fun applyPasswordState() {
        // Non-password fields keep their own input type and toggle text.
        if (!isPassword) return
        val variation = if (isPasswordShown) {
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Changing the input type resets the cursor, so its end position is saved and restored,
        // clamped to the text length.
        val selection = etInput.selectionEnd
        etInput.inputType = InputType.TYPE_CLASS_TEXT or variation
        if (selection >= 0) etInput.setSelection(selection.coerceAtMost(etInput.length()))
        // The glyph shows what a tap does: "show" while hidden, "hide" while shown.
        tvPasswordToggle.text = if (isPasswordShown) passwordHideGlyph else passwordShowGlyph
    }
    // endregion

    // region hints
    /**
     * Replaces the hint list when the number of hints changes, otherwise updates each hint in
     * place. Returns the hint views lying outside [viewBounds] (none when it is null).
     */
    override fun notifyHintStateChanged(hintStates: List<HintState>, viewBounds: Rect?): List<View> {
        // A changed count rebuilds every hint view with the stored colours, glyph and font; with
        // an equal count only isSatisfied is passed on and each view keeps the copy it was built
        // with.
        if (hintStates.size != hintViews.size) {
            vgHints.removeAllViews()
            hintViews = hintStates.map {
                HintView(context, it.isSatisfied, it.copy, hintSatisfiedColor, hintUnsatisfiedColor, hintErrorColor).also { hint ->
                    hintGlyph?.let { glyph -> hint.hintGlyph = glyph }
                    hint.setGlyphFont(glyphFont)
                    vgHints.addView(hint)
                }
            }
        } else {
            hintViews.zip(hintStates).forEach { (view, state) -> view.updateValidation(state.isSatisfied) }
        }
        // This runs after either branch, so new and reused hints alike show the current error
        // state.
        hintViews.forEach { it.toggleError(isErrorShown) }
        // An empty state list hides the whole hint container.
        vgHints.visibility = if (hintViews.isEmpty()) View.GONE else View.VISIBLE
        return viewBounds?.let { hintViewsOutside(it) } ?: emptyList()
    }

    private fun hintViewsOutside(bounds: Rect): List<View> = hintViews.filter {
        val rect = Rect()
        // A hint with no visible rect at all counts as outside, as does one only partly inside the
        // bounds, since contains needs the whole rect.
        !it.getGlobalVisibleRect(rect) || !bounds.contains(rect)
    }
    // endregion

    /**
     * Called once the row's configuration is applied: a field with an initial value shows it
     * masked.
     */
    fun finishedAdaptingRow() {
        notifyDescriptionBodyChanged()
        val current = etInput.text?.toString().orEmpty()
        // Text set before the mask was known is masked here once; an empty field or one without a
        // mask is left as it is.
        if (mask != null && current.isNotEmpty()) {
            setData(MaskUtils.applyMask(mask, current, true).toString())
        }
    }

    companion object {
        /**
         * Keeps only the characters a dialled phone number needs: digits and a plus.
         * "(555) 123-4567" gives "5551234567".
         */
        @JvmStatic
        fun stripOutUnsupportedPhoneDigits(phone: String): String = phone.filter { it.isDigit() || it == '+' }
    }
}
