/*
 * Runs under Robolectric's application context and checks two things: icon keys give IconType's
 * default glyph strings, with an empty string for an unknown key, and the glyph typeface is loaded
 * once and then reused.
 */
package com.cynenix.ui.font

import com.cynenix.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultFontProviderTest {

    private val fontProvider = DefaultFontProvider(RuntimeEnvironment.getApplication())

    @Test
    fun theGlyphForAnIconKeyComesFromIconTypeAndAnUnknownKeyGivesNone() {
        assertEquals(IconType.CHECKMARK_MD.defaultValue, fontProvider.icon(IconType.CHECKMARK_MD.key))
        assertEquals(IconType.BACK_MD.defaultValue, fontProvider.icon("back_md"))
        assertEquals("", fontProvider.icon("no_such_icon"))
    }

    @Test
    fun theGlyphFontLoadsFromTheAssetsOnce() {
        val glyphs = fontProvider.glyphTypeface
        // assertSame needs the identical object, so typeface must return the instance that
        // glyphTypeface already loaded, not a second load from the assets.
        assertSame(glyphs, fontProvider.typeface(R.string.cynenix_glyphs))
    }
}
