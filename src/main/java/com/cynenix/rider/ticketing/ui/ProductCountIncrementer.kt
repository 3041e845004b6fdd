/*
 * A compound view that shows a product count between an increment glyph and a decrement slot. The
 * decrement slot shows either the decrement glyph in the primary color or the trash-can glyph in
 * the neutral color. The count setter and both glyph setters choose between the two with the same
 * test: a count of at most 1 with alwaysShowDecrementGlyph off gives the trash can. Colors, the
 * flag and the glyph strings are read only when a setter runs, so set them before productCount or
 * the glyphs for the display to come out right.
 */
package com.cynenix.rider.ticketing.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.cynenix.rider.R

class ProductCountIncrementer(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {
        // Inflates the child layout into this LinearLayout; every findViewById lookup below
        // depends on the ids it provides.
        inflate(context, R.layout.custom_view_product_count_incrementer, this)
    }

    /**
     * Every assignment redraws the count text and re-chooses the decrement slot, even when the
     * value is unchanged.
     */
    var productCount = 0
        set(count) {
            field = count
            updateProductCountDisplay(count)
        }

    var textTypeface: Typeface? = null
        set(value) {
            field = value
            value?.let {
                findViewById<TextView>(R.id.tv_product_count).typeface = it
            }
        }
    /**
     * Read only when a glyph or count setter runs, so changing a color later does not recolor what
     * is already shown.
     */
    var primaryColor: Int = Color.BLACK
    var neutralColor: Int = Color.BLACK

    var incrementGlyph: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_glyph_increment).text = value
            // The increment glyph always takes the primary color at the moment it is set.
            findViewById<TextView>(R.id.tv_glyph_increment).setTextColor(primaryColor)
        }

    var incrementGlyphContentDescription: String? = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_glyph_increment).contentDescription = value
        }

    var decrementGlyphContentDescription: String? = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_glyph_decrement).contentDescription = value
        }

    var decrementGlyph: String = ""
        set(value) {
            field = value
            // Writes the decrement glyph only when the slot should show it; with count 1 and the
            // flag off this is skipped and the trash can stays.
            if (alwaysShowDecrementGlyph || productCount > 1) {
                findViewById<TextView>(R.id.tv_glyph_decrement).text = value
                findViewById<TextView>(R.id.tv_glyph_decrement).setTextColor(primaryColor)
            }
        }

    var trashCanGlyph: String = ""
        set(value) {
            field = value
            // The exact inverse of the decrement glyph's test, so exactly one of the two setters
            // writes the slot.
            if (!alwaysShowDecrementGlyph && productCount <= 1) {
                findViewById<TextView>(R.id.tv_glyph_decrement).text = value
                findViewById<TextView>(R.id.tv_glyph_decrement).setTextColor(neutralColor)
            }
        }

    var trashCanGlyphContentDescription: String = ""
        set(value) {
            field = value
            // The description is stored but applied only if the slot currently shows the trash-can
            // text.
            updateTrashCanContentDescription(value)
        }

    private var glyphTypeface: Typeface? = null
    var isSingleQuantityOnly: Boolean = false
        set(value) {
            field = value
            when (value) {
                true -> {
                    // Single-quantity mode hides the count and the increment glyph, then forces
                    // the count to 1, which shows the trash can because the flag was just cleared.
                    alwaysShowDecrementGlyph = false
                    findViewById<TextView>(R.id.tv_product_count).visibility = GONE
                    findViewById<TextView>(R.id.tv_glyph_increment).visibility = GONE
                    findViewById<TextView>(R.id.tv_glyph_decrement).visibility = VISIBLE
                    productCount = 1
                }
                false -> {
                    // Restores visibility only; productCount and alwaysShowDecrementGlyph keep
                    // whatever the true branch or callers left.
                    findViewById<TextView>(R.id.tv_product_count).visibility = VISIBLE
                    findViewById<TextView>(R.id.tv_glyph_increment).visibility = VISIBLE
                    findViewById<TextView>(R.id.tv_glyph_decrement).visibility = VISIBLE
                }
            }
        }

    fun getGlyphTypeface(): Typeface? {
        return glyphTypeface
    }

    /**
     * A null value is stored but leaves the glyph views' current typeface in place.
     */
    fun setGlyphTypeface(value: Typeface?) {
        glyphTypeface = value
        value?.let {
            findViewById<TextView>(R.id.tv_glyph_increment).typeface = it
            findViewById<TextView>(R.id.tv_glyph_decrement).typeface = it
        }
    }

    fun toggleIncrementer(enabled: Boolean) {
        findViewById<TextView>(R.id.tv_glyph_increment).isEnabled = enabled
        // Enabled gives full opacity and disabled dims to 0.6; the decrement glyph is never
        // touched here.
        findViewById<TextView>(R.id.tv_glyph_increment).alpha = if (enabled) 1 * 1f else 1 * .6f
    }

    private fun updateTrashCanContentDescription(contentDescription: String) {
        // Compares the slot's current text with the trash-can string, so the description follows
        // whatever glyph the last redraw chose.
        if (findViewById<TextView>(R.id.tv_glyph_decrement).text == trashCanGlyph) {
            findViewById<TextView>(R.id.tv_glyph_decrement).contentDescription = contentDescription
        }
    }

    private fun updateProductCountDisplay(count: Int) {
        findViewById<TextView>(R.id.tv_product_count).text = count.toString()
        findViewById<TextView>(R.id.tv_product_count).setTextColor(neutralColor)
        // For example, counts 0 and 1 show the trash can in the neutral color, and 2 shows the
        // decrement glyph in the primary color; the trash-can content description is not reapplied
        // here.
        if (count <= 1 && !alwaysShowDecrementGlyph) {
            findViewById<TextView>(R.id.tv_glyph_decrement).text = trashCanGlyph
            findViewById<TextView>(R.id.tv_glyph_decrement).setTextColor(neutralColor)
        } else {
            findViewById<TextView>(R.id.tv_glyph_decrement).text = decrementGlyph
            findViewById<TextView>(R.id.tv_glyph_decrement).setTextColor(primaryColor)
        }
    }

    /**
     * Plain field with no setter; a change takes effect only on the next productCount or glyph
     * assignment.
     */
    var alwaysShowDecrementGlyph = false
}
