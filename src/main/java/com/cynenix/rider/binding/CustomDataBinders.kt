/*
 * Defines Data Binding adapters that turn string attributes from layouts into fonts, typeface
 * styles, colors, images and tints on standard and custom views. Every adapter skips null values,
 * and all of them except riderFont also skip blank ones. Most adapters check the view's type and
 * ignore views they don't handle. Colors go through Color.parseColor, and most adapters catch
 * NumberFormatException and log it with the shared message, leaving the view unchanged. Fonts are
 * looked up by name through the application component's FontProvider, and images are loaded from
 * the app's assets.
 */
package com.cynenix.rider.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter

import com.cynenix.rider.RiderApp
import com.cynenix.ui.ClickableTextLayout
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.FullScreenGlyphMessageView
import com.cynenix.ui.customtoggle.TextViewWithCustomToggle
import com.cynenix.ui.font.FontProvider

import java.io.IOException
import java.io.InputStream

import timber.log.Timber

/**
 * The %s receives the raw attribute value, so a bad "#12" is logged as "Unable to show color #12".
 */
private const val UNABLE_TO_SHOW_COLOR_ERROR = "Unable to show color %s"

/**
 * Because this is a custom getter, the provider is fetched from RiderApp's component on every use
 * rather than once. RiderApp.instance must therefore exist before any font binding runs.
 */
private val fontProvider: FontProvider
    get() = RiderApp.instance.appComponent().fontProvider()

@BindingAdapter("riderFont")
fun setFont(view: View, font: String?) {
    // Only null is screened here, unlike the color adapters, so an empty or blank font name still
    // reaches the provider.
    if (font != null) {
        val typeface = fontProvider.typeface(font)

        // TextView is tested first, and the first matching branch wins. Any other view type gets
        // nothing, although the typeface has already been looked up.
        if (view is TextView) {
            Timber.d("Setting font on textview: %s", typeface)
            view.typeface = typeface
        } else if (view is CustomToolbar) {
            Timber.d("Setting font on toolbar: %s", typeface)
            view.titleTypeface = typeface
        }
    }
}

/**
 * Matching is exact and case-sensitive. "bold|italic" and "italic|bold" both give BOLD_ITALIC,
 * while "Bold", or "bold | italic" with spaces, falls through to NORMAL.
 */
private fun mapTypefaceStyle(typefaceStyle: String?) =
    when (typefaceStyle) {
        "bold" -> Typeface.BOLD
        "italic" -> Typeface.ITALIC
        "italic|bold", "bold|italic" -> Typeface.BOLD_ITALIC
        else -> Typeface.NORMAL
    }

@BindingAdapter("textColor")
fun setTextColor(view: View, textColor: String?) {
    // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"; for example, "#FF0000" gives opaque red.
    // Malformed hex such as "#GG0000" raises NumberFormatException, which is logged, and the view
    // keeps its color.
    if (textColor.isNullOrBlank().not()) {
        try {
            // Parsing happens inside each branch, so a view of an unlisted type never parses the
            // string and logs nothing, even for a malformed value.
            if (view is TextView) {
                view.setTextColor(Color.parseColor(textColor))
            } else if (view is CustomToolbar) {
                view.mvTitleTextColor = Color.parseColor(textColor)
            } else if (view is TextViewWithCustomToggle) {
                view.setTitleTextColor(Color.parseColor(textColor))
            } else if (view is ClickableTextLayout) {
                view.setMessageColor(Color.parseColor(textColor))
            }
        } catch(e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, textColor)
        }
    }
}


@BindingAdapter("subTextColor")
fun setSubtextColor(view: View, textColor: String?) {
    // Only TextViewWithCustomToggle takes a sub-text color; other views are ignored.
    if (textColor.isNullOrBlank().not()) {
        try {
            if(view is TextViewWithCustomToggle) {
                view.subTextColor = Color.parseColor(textColor)
            }
        } catch(e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, textColor)
        }
    }
}

@BindingAdapter("glyphMessageBackgroundColor")
fun setGlyphMessageBackgroundColor(view: View, colorString: String?) {
    // The type check is part of the guard, so the parse and its log run only for
    // FullScreenGlyphMessageView. The glyph adapters below follow the same pattern.
    if (!colorString.isNullOrBlank() && view is FullScreenGlyphMessageView) {
        try {
            view.setLayoutBackgroundColor(Color.parseColor(colorString))
        } catch (e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, colorString)
        }
    }
}

@BindingAdapter("glyphMessageTitleTextColor")
fun setGlyphMessageTitleTextColor(view: View, color: String?) {
    if (!color.isNullOrBlank() && view is FullScreenGlyphMessageView) {
        try {
            view.setTitleTextColor(Color.parseColor(color))
        } catch (e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, color)
        }
    }
}

@BindingAdapter("glyphMessageDescriptionTextColor")
fun setGlyphMessageDescriptionTextColor(view: View, color: String?) {
    if (!color.isNullOrBlank() && view is FullScreenGlyphMessageView) {
        try {
            view.setDescriptionTextColor(Color.parseColor(color))
        } catch (e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, color)
        }
    }
}

@BindingAdapter("glyphMessagePrimaryActionButtonTypefaceStyle")
fun setGlyphMessagePrimaryActionButtonTypefaceStyle(view: View, typefaceStyle: String?) {
    // An unknown style string maps to Typeface.NORMAL rather than being skipped, so a typo sets
    // the button to normal style.
    if (typefaceStyle.isNullOrBlank().not()) {
        val typeface = mapTypefaceStyle(typefaceStyle)
        if (view is FullScreenGlyphMessageView) {
            view.setPrimaryActionButtonTypefaceStyle(typeface)
        }
    }
}

@BindingAdapter("glyphMessagePrimaryActionButtonTextColor")
fun setGlyphMessagePrimaryActionButtonTextColor(view: View, color: String?) {
    if (!color.isNullOrBlank() && view is FullScreenGlyphMessageView) {
        try {
            view.setPrimaryActionButtonTextColor(Color.parseColor(color))
        } catch (e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, color)
        }
    }
}

@BindingAdapter("glyphMessageSecondaryActionButtonTypefaceStyle")
fun setGlyphMessageSecondaryActionButtonTypefaceStyle(view: View, typefaceStyle: String?) {
    if (typefaceStyle.isNullOrBlank().not()) {
        val typeface = mapTypefaceStyle(typefaceStyle)
        if (view is FullScreenGlyphMessageView) {
            view.setSecondaryActionButtonTypefaceStyle(typeface)
        }
    }
}

@BindingAdapter("glyphMessageSecondaryActionButtonTextColor")
fun setGlyphMessageSecondaryActionButtonTextColor(view: View, color: String?) {
    if (!color.isNullOrBlank() && view is FullScreenGlyphMessageView) {
        try {
            view.setSecondaryActionButtonTextColor(Color.parseColor(color))
        } catch (e: NumberFormatException) {
            Timber.e(e,UNABLE_TO_SHOW_COLOR_ERROR, color)
        }
    }
}

@BindingAdapter("glyphMessageSecondaryActionButtonGlyphString")
fun setGlyphMessageSecondaryActionButtonGlyphString(view: View, glyphString: String?) {
    // The glyph string is passed on unchanged, with no font lookup here.
    if (!glyphString.isNullOrBlank() && view is FullScreenGlyphMessageView) {
        view.setSecondaryActionButtonGlyphString(glyphString)
    }
}

@BindingAdapter("glyphMessageSecondaryActionButtonGlyphTypeface")
fun setGlyphMessageSecondaryActionButtonGlyphTypeface(view: View, typefaceString: String?) {
    if (typefaceString.isNullOrBlank().not()) {
        // The guard above has ruled out null, so the assertion does not throw. The typeface is
        // looked up even when the view is not a FullScreenGlyphMessageView.
        val typeface = fontProvider.typeface(typefaceString!!)
        if (view is FullScreenGlyphMessageView) {
            view.setSecondaryActionButtonGlyphTypeface(typeface)
        }
    }
}

@BindingAdapter("glyphMessageSecondaryActionButtonGlyphColor")
fun setGlyphMessageSecondaryActionButtonGlyphColor(view: View, glyphColor: String?) {
    if (!glyphColor.isNullOrBlank() && view is FullScreenGlyphMessageView) {
        // There is no try here, so an exception from Color.parseColor on a malformed color passes
        // to the binding call instead of being logged.
        view.setSecondaryActionButtonGlyphColor(Color.parseColor(glyphColor))
    }
}

/**
 * This and the next three adapters set the toggle's active and inactive text and icon colors
 * independently, so a layout may bind any subset of them.
 */
@BindingAdapter("activeColor")
fun setActiveColor(view: View, activeColor: String?) {
    if (activeColor.isNullOrBlank().not()) {
        try {
            if (view is TextViewWithCustomToggle) {
                view.activeColor = Color.parseColor(activeColor)
            }
        } catch(e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, activeColor)
        }
    }
}

@BindingAdapter("activeIconColor")
fun setActiveIconColor(view: View, activeIconColor: String?) {
    if (activeIconColor.isNullOrBlank().not()) {
        try {
            if (view is TextViewWithCustomToggle) {
                view.activeIconColor = Color.parseColor(activeIconColor)
            }
        } catch(e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, activeIconColor)
        }
    }
}

@BindingAdapter("inactiveIconColor")
fun setInactiveIconColor(view: View, inactiveIconColor: String?) {
    if (inactiveIconColor.isNullOrBlank().not()) {
        try {
            if (view is TextViewWithCustomToggle) {
                view.inactiveIconColor = Color.parseColor(inactiveIconColor)
            }
        } catch(e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, inactiveIconColor)
        }
    }
}

@BindingAdapter("inactiveColor")
fun setInactiveColor(view: View, inactiveColor: String?) {
    if (inactiveColor.isNullOrBlank().not()) {
        try {
            if (view is TextViewWithCustomToggle) {
                view.inactiveColor = Color.parseColor(inactiveColor)
            }
        } catch(e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, inactiveColor)
        }
    }
}

/**
 * The safe cast makes this a no-op for any view that is not a CynenixTabLayout.
 */
@BindingAdapter("selectedColor")
fun setSelectedColor(view: View, selectedColor: String?) {
    if (selectedColor.isNullOrBlank().not()) {
        try {
            (view as? com.cynenix.rider.navigation.ui.CynenixTabLayout)?.selectedColor = Color.parseColor(selectedColor)
        } catch(e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, selectedColor)
        }
    }
}

@BindingAdapter("unselectedColor")
fun setUnselectedColor(view: View, unselectedColor: String?) {
    if (unselectedColor.isNullOrBlank().not()) {
        try {
            (view as? com.cynenix.rider.navigation.ui.CynenixTabLayout)?.unselectedColor = Color.parseColor(unselectedColor)
        } catch(e: NumberFormatException) {
            Timber.e(e, UNABLE_TO_SHOW_COLOR_ERROR, unselectedColor)
        }
    }
}

/**
 * Applies to any View with no type check, and, like the glyph color adapter, lets a parse
 * exception pass through.
 */
@BindingAdapter("backgroundColor")
fun setBackground(view: View, backgroundColor: String?) {
    if (backgroundColor.isNullOrBlank().not()) {
        view.setBackgroundColor(Color.parseColor(backgroundColor))
    }
}

/**
 * Shares the backgroundColor adapter's name but binds a different attribute, and it sets the
 * ImageView's drawable rather than its background.
 */
@BindingAdapter("image")
fun setBackground(view: ImageView, image: String?) {
    if (image.isNullOrBlank()) {
        return
    }
    // Declared outside the try so finally can close it. If open throws, it stays null and the safe
    // call skips closing.
    var stream: InputStream? = null
    try
    {
        // The string is a path inside the app's assets folder, such as "images/logo.png". A
        // missing file raises an IOException, which is logged, and the current image stays in
        // place.
        stream = view.context.assets.open(image)
        view.setImageDrawable(Drawable.createFromStream(stream, null))
    } catch (e: IOException) {
        Timber.e(e, "Unable to set the image to the view")
    } finally {
        try {
            // Closing has its own catch, so a close failure is logged without escaping the finally
            // block.
            stream?.close()
        } catch (e: IOException) {
            Timber.e(e, "Unable to close stream")
        }
    }
}

@BindingAdapter("backgroundTint")
fun setBackgroundTint(view: View, color: String?) {
    if (color.isNullOrBlank().not()) {
        // ColorStateList.valueOf gives one color for every view state. As with backgroundColor, a
        // bad color string is not caught here.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(Color.parseColor(color)))
    }
}
