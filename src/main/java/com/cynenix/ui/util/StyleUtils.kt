/*
 * Styles a TextView as an outline button: text in the border colour, transparent fill, rounded
 * corners and a matching stroke.
 */
package com.cynenix.ui.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

class StyleUtils {
    companion object {

        fun setButtonStyle_Inverted(button: TextView, borderColor: Int) {
            button.setTextColor(borderColor)

            val background = GradientDrawable()
            background.setColor(Color.TRANSPARENT)
            background.cornerRadius = button.context.resources.dpToPixels(4f)
            // Width 1 is raw pixels, unlike the density-scaled corner radius.
            background.setStroke(1, borderColor)
            button.background = background
        }
    }
}
