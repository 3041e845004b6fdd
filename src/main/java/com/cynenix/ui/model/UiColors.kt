/*
 * Holds the configured palette in two forms: each color's original string and its parsed ARGB int,
 * ready for Android view and drawing APIs.
 */
package com.cynenix.ui.model

import android.graphics.Color

import com.cynenix.configuration.model.Colors

class UiColors(colors: Colors) {
    val primary = colors.primary
    /**
     * Parsing runs eagerly in the constructor, so one malformed string (not #RRGGBB, #AARRGGBB or
     * a supported color name) makes Color.parseColor throw and the whole object fails to build.
     */
    val primaryColor = Color.parseColor(colors.primary)

    val warningDark = colors.warningDark
    val warningDarkColor = Color.parseColor(colors.warningDark)
    val warningBright = colors.warningBright
    val warningBrightColor = Color.parseColor(colors.warningBright)

    val error = colors.error
    val errorColor = Color.parseColor(colors.error)
    val confirmation = colors.confirmation
    val confirmationColor = Color.parseColor(colors.confirmation)

    val black = colors.black
    val blackColor = Color.parseColor(colors.black)

    val midGray = colors.midGray
    val midGrayColor = Color.parseColor(colors.midGray)
    val lightGray1 = colors.lightGray1
    val lightGray1Color = Color.parseColor(colors.lightGray1)
    val lightGray2 = colors.lightGray2
    val lightGray2Color = Color.parseColor(colors.lightGray2)
    val white = colors.white
    val whiteColor = Color.parseColor(colors.white)
    val white2 = colors.white2
    val white2Color = Color.parseColor(colors.white2)
}
