/*
 * Declares three abstract look-ups: a typeface by file name, a typeface by a string resource
 * holding a file name, and an icon glyph by key. Default methods build the glyph, light-italic and
 * bold faces on top of these look-ups, so an implementer only supplies the three look-ups.
 */
package com.cynenix.ui.font;

import android.graphics.Typeface;

import com.cynenix.ui.R;

/**
 * The typeface look-ups behind {@link FontProvider}, in Java so that callers can read the glyph
 * and bold typefaces both as properties and through their getters.
 */
public interface FontSource {

    /** File name of the bold text font under assets/fonts. */
    String BOLD_FONT = "cynenix_bold.ttf";

    /** The glyph string for an icon key, or an empty string for an unknown key. */
    String icon(String iconName);

    /** The typeface stored under assets/fonts with this file name. */
    Typeface typeface(String typefaceName);

    /** The typeface whose file name is the string resource stringResId. */
    Typeface typeface(int stringResId);

    /** The icon font that draws the {@link IconType} glyphs. */
    default Typeface getGlyphTypeface() {
        return typeface(R.string.cynenix_glyphs);
    }

    /** The light text font, slanted. */
    default Typeface getLightItalicTypeface() {
        // Typeface.create derives the italic style from the light font itself; no separate italic
        // file is loaded.
        return Typeface.create(typeface(R.string.cynenix_light), Typeface.ITALIC);
    }

    /** The bold text font. */
    default Typeface getBoldTypeface() {
        // Unlike the other defaults, this one goes through typeface(String) with the file-name
        // constant rather than a string resource.
        return typeface(BOLD_FONT);
    }
}
