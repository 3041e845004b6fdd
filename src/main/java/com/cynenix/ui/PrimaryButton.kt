/*
 * A button styled from XML attributes: it reads its text, text colour and background colour, and
 * falls back to black text on white. setButtonEnabled ties the enabled state to opacity, so a
 * disabled button is also shown faded.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    /**
     * Used only when attrs is given but a colour attribute is missing; with null attrs no styling
     * is applied.
     */
    private val defaultButtonColor = Color.WHITE
    private val defaultButtonTextColor = Color.BLACK
    
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PrimaryButton, 0, 0)
            
            // Set button attributes
            text = typedArray.getString(R.styleable.PrimaryButton_primary_button_text)
            setTextColor(typedArray.getColor(R.styleable.PrimaryButton_primary_button_text_color, defaultButtonTextColor))
            setBackgroundColor(typedArray.getColor(R.styleable.PrimaryButton_primary_button_color, defaultButtonColor))
            // Released after all three reads.
            typedArray.recycle()
        }
    }

    /**
     * Enabled shows at full opacity and disabled at 60%.
     */
    fun setButtonEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            setEnabled(true)
            setAlpha(1.0f)
        } else {
            setEnabled(false)
            setAlpha(0.6f)
        }
    }
}
