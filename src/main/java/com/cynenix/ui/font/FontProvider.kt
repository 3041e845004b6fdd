package com.cynenix.ui.font

import android.graphics.Typeface
import com.cynenix.ui.R

/**
 * The app's fonts (loaded by file name from assets/fonts) and the glyphs of its icon font.
 */
interface FontProvider : FontSource {

    /**
     * The regular text font.
     */
    fun default(): Typeface = typeface(R.string.cynenix_light)
}
