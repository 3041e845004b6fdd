/*
 * Shows one hint row: a glyph whose colour signals accepted, error or neither, beside the hint
 * text. Text, colours and the starting acceptance come in through the primary constructor. Every
 * state change (updateValidation, toggleError or a new hintGlyph) goes through processValidation,
 * which redraws text, glyph and colour from the fields.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

class HintView constructor(
        context: Context,
        private var isAccepted: Boolean = false,
        private var hintText: String = "",
        private var satisfiedColor: Int = Color.GREEN,
        private var unsatisfiedColor: Int = Color.BLACK,
        private var errorColor: Int = Color.RED,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var validationIcon: TextView? = null
    private var hintTextView: TextView? = null
    private var isError: Boolean = false

    /**
     * This initializer runs before the init block below, so the first processValidation already
     * sees the default glyph; assigning a new value redraws at once.
     */
    var hintGlyph = "\u2B24"
        set(value) {
            field = value
            processValidation()
        }

    init {
        inflate(context, R.layout.custom_view_hint_and_validation_row, this)
        validationIcon = findViewById(R.id.validation_token)
        hintTextView = findViewById(R.id.hint_text)
        processValidation()
    }

    /**
     * Used for XML inflation: it passes isAccepted false and keeps the empty hint text and the
     * default colours, and no method in this class changes those later.
     */
    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = -1
    ) : this(context, false, attrs = attrs, defStyleAttr = defStyleAttr)

    fun updateValidation(newValidation: Boolean) {
        this.isAccepted = newValidation
        processValidation()
    }

    private fun processValidation() {
        hintTextView?.apply {
            text = hintText
        }

        validationIcon?.apply {
            text = hintGlyph
        }

        validationIcon?.apply {
            // Acceptance outranks error, so with isAccepted and isError both true the glyph takes
            // satisfiedColor; errorColor shows only while the hint is not accepted.
            setTextColor(if (isAccepted) {
                satisfiedColor
            } else if (isError) {
                errorColor
            } else {
                unsatisfiedColor
            })
        }
    }

    fun setGlyphFont(glyphs: Typeface?) {
        validationIcon?.apply {
            typeface = glyphs
        }
    }

    fun setHintTypeface(textTypeface: Typeface?) {
        hintTextView?.apply {
            typeface = textTypeface
        }
    }

    fun toggleError(isError: Boolean) {
        this.isError = isError
        processValidation()
    }
}
