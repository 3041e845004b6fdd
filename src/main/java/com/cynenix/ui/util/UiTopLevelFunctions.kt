@file:JvmName("UiTopLevelFunctions")

package com.cynenix.ui.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.cynenix.configuration.model.Colors
import com.cynenix.ui.font.CustomTypefaceSpan
import com.cynenix.ui.model.UiColors

/**
 * util functions that depend on the ui layer
 */

val Resources.isRTL: Boolean
    get() = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * Example: 4dp on a density of 2.0 gives 8 pixels.
 */
fun Resources.dpToPixels(dpMeasurement: Float): Float {
    return dpMeasurement * this.displayMetrics.density
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard regardless of how it was shown; a detached view has a null token.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Colors the last valueLength characters; valueLength must not exceed length or the start goes
 * negative.
 */
fun SpannableStringBuilder.setColorSpanEnd(valueLength: Int, color: Int) {
    setSpan(
            ForegroundColorSpan(color),
            length - valueLength,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Same range as setColorSpanEnd: the trailing valueLength characters get the typeface.
 */
fun SpannableStringBuilder.setTypefaceSpanEnd(valueLength: Int, typeface: Typeface) {
    setSpan(
            CustomTypefaceSpan(typeface),
            length - valueLength,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun Colors.uiColors(): UiColors = UiColors(this)

/**
 * Color.parseColor throws IllegalArgumentException on an unknown format.
 */
inline fun String.toColorInt(): Int = Color.parseColor(this)

/**
 * The same as [Colors.uiColors], for calls that pass the colours in.
 */
@JvmName("uiColorsOf")
fun uiColors(colors: Colors): UiColors = colors.uiColors()

/**
 * The same as [Resources.dpToPixels], for calls that pass the resources in.
 */
@JvmName("dpToPixelsOf")
fun dpToPixels(resources: Resources, dpMeasurement: Float): Float = resources.dpToPixels(dpMeasurement)

/**
 * The same as [Resources.isRTL], for calls that pass the resources in.
 */
@JvmName("isRTLOf")
fun isRTL(resources: Resources): Boolean = resources.isRTL

/**
 * These functions under a name, for calls written as `UiTopLevelFunctions.uiColors(colors)`.
 */
object UiFunctions {
    fun uiColors(colors: Colors): UiColors = colors.uiColors()
}

typealias UiTopLevelFunctions = UiFunctions
