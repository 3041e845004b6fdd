/*
 * Supplies font typefaces loaded from the app's assets and default icon strings, caching each
 * typeface by name so later requests for it reuse the loaded object.
 */
package com.cynenix.ui.font

import android.content.Context
import android.graphics.Typeface

class DefaultFontProvider(private val applicationContext: Context) : FontProvider {

    private val fontCache = mutableMapOf<String, Typeface>()

    override fun icon(iconName: String): String {
        // Falls back to an empty string when no IconType has a matching key.
        return IconType.values().find { it.key == iconName }?.defaultValue ?: ""
    }

    override fun typeface(typefaceName: String): Typeface {
        if (fontCache[typefaceName] == null) {
            val fontPath = "$FONT_DIR/$typefaceName"
            fontCache[typefaceName] = Typeface.createFromAsset(applicationContext.assets, fontPath)
        }
        return fontCache[typefaceName] ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Resolves the resource to a file name first, so it shares the same name-keyed cache.
     */
    override fun typeface(stringResId: Int) = typeface(applicationContext.getString(stringResId))

    companion object {
        private const val FONT_DIR = "fonts"
    }
}
