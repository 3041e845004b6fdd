/*
 * Custom row that inflates its own layout into itself. The layout holds a label, a badge, and add
 * and edit glyphs, each styled, filled or shown through its own setter. Every setter looks its
 * child up by id again instead of caching it, so the inflate in init must come before any of them.
 * Edit mode is not stored separately; it is read back from the edit glyph's visibility.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class AddEditRowLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Adds the inflated children directly to this layout; every later findViewById relies on
        // these ids.
        LinearLayout.inflate(context, R.layout.custom_view_add_edit_layout, this)
    }

    // The getter returns the last value assigned here, not the TextView's current text, so text
    // changed on the view directly is not reflected.
    var labelText: String? = null
        set(value) {
            field = value
            val label = findViewById<TextView>(R.id.tv_label)
            label.text = value
        }

    var badgeText: String? = null
        set(value) {
            field = value
            val badge = findViewById<TextView>(R.id.tv_badge)
            badge.text = value
        }

    fun setTextTypeface(typeface: Typeface) {
        val label = findViewById<TextView>(R.id.tv_label)
        label.typeface = typeface

        val badge = findViewById<TextView>(R.id.tv_badge)
        badge.typeface = typeface
    }

    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as an
    // unknown color name; the same holds for every color setter below.
    fun setLabelTextColor(color: String) {
        val label = findViewById<TextView>(R.id.tv_label)
        label.setTextColor(Color.parseColor(color))
    }

    fun setBadgeTextColor(color: String) {
        val badge = findViewById<TextView>(R.id.tv_badge)
        badge.setTextColor(Color.parseColor(color))
    }

    fun setBadgeColor(color: String) {
        val badge = findViewById<TextView>(R.id.tv_badge)
        // Expects the badge background from the layout to be a GradientDrawable; any other
        // drawable type throws ClassCastException on this cast.
        val bg = badge.background as GradientDrawable
        bg.setColor(Color.parseColor(color))
    }

    // GONE rather than INVISIBLE, so a hidden badge gives up its space in the row; the glyph
    // toggles below work the same way.
    fun toggleBadge(show: Boolean) {
        if (show) {
            val badge = findViewById<TextView>(R.id.tv_badge)
            badge.visibility = View.VISIBLE
        } else {
            val badge = findViewById<TextView>(R.id.tv_badge)
            badge.visibility = View.GONE
        }
    }

    fun setGlyphTypeface(typeface: Typeface) {
        val addGlyph = findViewById<TextView>(R.id.tv_add_glyph)
        addGlyph.typeface = typeface

        val editGlyph = findViewById<TextView>(R.id.tv_edit_glyph)
        editGlyph.typeface = typeface
    }

    fun toggleAddIcon(show: Boolean) {
        if (show) {
            val addGlyph = findViewById<TextView>(R.id.tv_add_glyph)
            addGlyph.visibility = View.VISIBLE
        } else {
            val addGlyph = findViewById<TextView>(R.id.tv_add_glyph)
            addGlyph.visibility = View.GONE
        }
    }

    fun setAddIconGlyph(glyph: String) {
        val addGlyph = findViewById<TextView>(R.id.tv_add_glyph)
        addGlyph.text = glyph
    }

    fun setAddIconColor(color: String) {
        val addGlyph = findViewById<TextView>(R.id.tv_add_glyph)
        addGlyph.setTextColor(Color.parseColor(color))
    }

    // Edit mode means exactly that the edit glyph is VISIBLE, so toggleEditIcon is what switches
    // the mode.
    fun isEditMode(): Boolean {
        val editGlyph = findViewById<TextView>(R.id.tv_edit_glyph)
        return editGlyph.visibility == View.VISIBLE
    }

    fun toggleEditIcon(show: Boolean) {
        if (show) {
            val editGlyph = findViewById<TextView>(R.id.tv_edit_glyph)
            editGlyph.visibility = View.VISIBLE
        } else {
            val editGlyph = findViewById<TextView>(R.id.tv_edit_glyph)
            editGlyph.visibility = View.GONE
        }
    }

    fun setEditIconGlyph(glyph: String) {
        val editGlyph = findViewById<TextView>(R.id.tv_edit_glyph)
        editGlyph.text = glyph
    }

    fun setEditIconColor(color: String) {
        val editGlyph = findViewById<TextView>(R.id.tv_edit_glyph)
        editGlyph.setTextColor(Color.parseColor(color))
    }

    // Rotation is in degrees about the glyph's pivot, which is its center unless set otherwise.
    fun setEditIconRotation(rotation: Float) {
        val editGlyph = findViewById<TextView>(R.id.tv_edit_glyph)
        editGlyph.rotation = rotation
    }

    // Attaches to the inner row container rather than to this layout; passing null removes the
    // listener.
    fun setRowClickListener(clickListener: OnClickListener?) {
        val viewGroup = findViewById<LinearLayout>(R.id.vg_add_edit_row)
        viewGroup.setOnClickListener(clickListener)
    }

}
