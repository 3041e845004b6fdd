/*
 * Builds a text-entry screen on a FrameLayout. It inflates a layout with a title, an optional
 * subtext, an input field and a submit button, then styles them from the given colors and font
 * provider. Each property setter writes straight into the inflated child views. Typing enables the
 * button, and a click sends the zero-padded text to onInputValueListener and hides the keyboard.
 * Clearing the field disables the button again, and inputDisplayRule caps the input length and may
 * set the input type.
 */
package com.cynenix.ticketing.selection.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.cynenix.configuration.model.Colors
import com.cynenix.ticketing.R
import com.cynenix.ticketing.model.MenuNodeDisplayRules
import com.cynenix.ticketing.model.toEditTextInputType
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.util.hideKeyboard
import com.cynenix.ui.util.uiColors

import kotlinx.android.synthetic.main.custom_view_parking_selection.view.*

class TicketSelectionInputView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1,
        var fontProvider: FontProvider,
        var colors: Colors
) : FrameLayout(context, attrs, defStyleAttr) {
    var onInputValueListener: OnInputValueSubmitted? = null

    var titleText: String? = null
        set(value) {
            field = value
            tv_parking_selection_title.text = value
        }

    var subText: String? = null
        set(value) {
            field = value
            // A null or empty value hides the subtext with GONE so it takes no space, and any
            // other value is shown.
            subText?.let { if (it.isNotEmpty()) {
                tv_parking_selection_subtext.text = it
                tv_parking_selection_subtext.visibility = View.VISIBLE
            } else {
                tv_parking_selection_subtext.visibility = View.GONE
            } } ?: run {
                tv_parking_selection_subtext.visibility = View.GONE
            }
        }

    var inputTextHint: String? = null
        set(value) {
            field = value
            et_parking_selection.hint = value
        }

    var inputDisplayRule: MenuNodeDisplayRules? = null
        set(value) {
            // A null rule is ignored, so the previous rule, filters and input type all stay in
            // place.
            if (value == null) {
                return
            }

            field = value
            // This replaces any filters already set on the field, so the rule's length becomes the
            // only cap on typed characters.
            et_parking_selection.filters = arrayOf(InputFilter.LengthFilter(value.length))
            // The input type changes only when the charset maps to one, and otherwise the current
            // type is kept.
            value.charset.toEditTextInputType()?.let {
                et_parking_selection.inputType = it
            }
        }

    // Left-pads the input with zeros up to the length required by the display rule
    private fun zeroPadInput(input: String): String {
        // With a length of 6, "42" becomes "000042". Input already at or over the length gives an
        // empty range and is returned unchanged, as it is when there is no rule.
        inputDisplayRule?.let { displayRule ->
            return (0 until displayRule.length - input.length).joinToString("") { "0" } + input
        }
        return input
    }

    var buttonText: String? = null
        set(value) {
            field = value
            tv_parking_selection_button.text = buttonText
        }

    init {
        inflate(context, R.layout.custom_view_parking_selection, this)

        val uiColors = colors.uiColors()
        tv_parking_selection_button.setBackgroundColor(uiColors.primaryColor)
        tv_parking_selection_button.setTextColor(uiColors.whiteColor)
        // The button stays disabled until the first non-empty text change.
        tv_parking_selection_button.setButtonEnabled(false)

        ViewCompat.setBackgroundTintList(et_parking_selection, ColorStateList.valueOf(uiColors.midGrayColor))
        // Gravity starts at START and is then switched to CENTER for text and to END when the
        // field is emptied.
        et_parking_selection.gravity = Gravity.START
        et_parking_selection.requestFocus()
        // The keyboard is shown through the field's message queue 30 ms after focus is requested.
        et_parking_selection.postDelayed(Runnable {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et_parking_selection, InputMethodManager.SHOW_FORCED)
        }, 30)

        //Fonts

        val defaultFont = fontProvider.default()
        tv_parking_selection_title.typeface = defaultFont
        tv_parking_selection_subtext.typeface = defaultFont
        et_parking_selection.typeface = defaultFont

        et_parking_selection.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text != null && text.isNotEmpty()) {
                    // The listener is set again on every non-empty change, and it reads the
                    // field's text at click time.
                    tv_parking_selection_button.setOnClickListener {
                        onInputValueListener?.menuNodeInputEntered(zeroPadInput(et_parking_selection.text.toString()))
                        this@TicketSelectionInputView.hideKeyboard()
                    }

                    // Keeps the cursor at the end after each change.
                    et_parking_selection.setSelection(text.length)
                    et_parking_selection.gravity = Gravity.CENTER
                    tv_parking_selection_button.setButtonEnabled(true)
                } else {
                    et_parking_selection.gravity = Gravity.END
                    tv_parking_selection_button.setButtonEnabled(false)
                    // The click listener set earlier stays attached, and only clickability and the
                    // enabled state are turned off.
                    tv_parking_selection_button.isClickable = false
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }
}
