/*
 * Wraps one inflated payment-method row view and offers setters that push text, colors, fonts,
 * icons and visibility into its child views. The row is inflated once at construction from the
 * parent's context, and every setter looks up its child by id on each call instead of keeping
 * references. Subclasses supply bind and call the icon and text setters, mostly from their init
 * blocks, to fill the row. Setters that take a nullable color or glyph leave the view unchanged
 * when given null. The icon image and icon glyph setters toggle the same pair of views, so
 * whichever ran last decides which icon shows.
 */
package com.cynenix.rider.payment.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.rider.R

/**
 * Simple implementation of [PaymentMethodListCell] for display purposes.
 */
abstract class SimplePaymentMethodListCell constructor(
        viewGroup: ViewGroup,
        override val sortOrder: Int = 0
) : PaymentMethodListCell {
    /**
     * Inflated with attachToRoot false, so the parent only supplies context and layout params and
     * the caller decides where the row is added.
     */
    override val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.custom_view_payment_method_li, viewGroup, false)

    /**
     * Null or empty values hide the nickname TextView, so rows without a nickname collapse instead
     * of leaving a blank line; the backing field keeps the last assigned value.
     */
    var nickNameText: String? = null
        set(value) {
            field = value
            view.findViewById<TextView>(R.id.tv_nickname).visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.tv_nickname).text = value
        }

    /**
     * Unlike the nickname, this setter never changes visibility; null just clears the text.
     */
    var cardNumAbbreviationText: String? = null
        set(value) {
            field = value
            view.findViewById<TextView>(R.id.tv_card_num_abbreviation).text = value
        }

    /**
     * The listener goes on vg_parent rather than on view itself; passing null clears it.
     */
    fun setOnClickListener(l: View.OnClickListener?) {
        view.findViewById<LinearLayout>(R.id.vg_parent).setOnClickListener(l)
    }

    /**
     * Only null hides the subtext; any non-null value, even an empty string, is shown, with the
     * text set before the view becomes visible.
     */
    fun setSubtext(subtext: String?) {
        if (subtext == null) {
            view.findViewById<TextView>(R.id.tv_subtext).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_subtext).text = subtext
            view.findViewById<TextView>(R.id.tv_subtext).visibility = View.VISIBLE
        }
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for strings it cannot parse; null keeps the current color.
     */
    override fun setSubtextColor(color: String?) {
        color?.let {
            view.findViewById<TextView>(R.id.tv_subtext).setTextColor(Color.parseColor(it))
        }
    }

    /**
     * One color string is applied to both the nickname and the card abbreviation.
     */
    override fun setTextColor(color: String?) {
        color?.let {
            view.findViewById<TextView>(R.id.tv_nickname).setTextColor(Color.parseColor(it))
            view.findViewById<TextView>(R.id.tv_card_num_abbreviation).setTextColor(Color.parseColor(it))
        }
    }

    override fun setConfirmationColor(color: String?) {
        // not used in the simple cell
    }

    /**
     * A null glyph is ignored and leaves whichever icon was shown before; a non-null glyph hides
     * the image and shows the glyph text.
     */
    fun setIconGlyph(glyph: String?) {
        if (glyph != null) {
            view.findViewById<ImageView>(R.id.iv_list_picker_image).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_list_picker_glyph).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_list_picker_glyph).text = glyph
        }
    }

    override fun setCheckmarkGlyph(glyph: String?) {
        glyph?.let {
            view.findViewById<TextView>(R.id.tv_default_payment_check_glyph).text = it
        }
    }

    /**
     * Only visibility changes here; the checkmark's text comes from setCheckmarkGlyph.
     */
    override fun toggleCheckmarkVisibility(isChecked: Boolean) {
        view.findViewById<TextView>(R.id.tv_default_payment_check_glyph).visibility =
                if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Alpha is set on the root view and again on each listed child.
     */
    fun setAlpha(alpha: Float) {
        view.alpha = alpha
        view.findViewById<TextView>(R.id.tv_nickname).alpha = alpha
        view.findViewById<TextView>(R.id.tv_card_num_abbreviation).alpha = alpha
        view.findViewById<TextView>(R.id.tv_subtext).alpha = alpha
        view.findViewById<ImageView>(R.id.iv_list_picker_image).alpha = alpha
        view.findViewById<TextView>(R.id.tv_list_picker_glyph).alpha = alpha

        // Any value below 1, such as 0.5, also drops the vg_parent background, and this class has
        // no setter that puts it back, so a later call with 1 leaves the background removed.
        if (alpha < 1) {
            view.findViewById<LinearLayout>(R.id.vg_parent).background = null
        }
    }

    /**
     * Covers the text rows, including the expiration warning; the glyph views get their font from
     * setGlyphFont.
     */
    override fun setTypeface(typeface: Typeface?) {
        view.findViewById<TextView>(R.id.tv_nickname).typeface = typeface
        view.findViewById<TextView>(R.id.tv_card_num_abbreviation).typeface = typeface
        view.findViewById<TextView>(R.id.tv_subtext).typeface = typeface
        view.findViewById<TextView>(R.id.tv_expiration_warning).typeface = typeface
    }

    override fun setGlyphFont(typeface: Typeface?) {
        view.findViewById<TextView>(R.id.tv_list_picker_glyph).typeface = typeface
        view.findViewById<TextView>(R.id.tv_default_payment_check_glyph).typeface = typeface
    }

    override fun setGlyphColor(color: String?) {
        color?.let {
            view.findViewById<TextView>(R.id.tv_list_picker_glyph).setTextColor(Color.parseColor(it))
            view.findViewById<TextView>(R.id.tv_default_payment_check_glyph).setTextColor(Color.parseColor(it))
        }
    }

    /**
     * Each call makes the warning visible; this class has no setter that hides it again.
     */
    fun setExpirationText(expirationText: String) {
        view.findViewById<TextView>(R.id.tv_expiration_warning).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tv_expiration_warning).text = expirationText
    }

    /**
     * Counterpart of setIconGlyph: hides the glyph and shows the drawable.
     */
    internal fun setIconImage(imageResId: Int) {
        view.findViewById<TextView>(R.id.tv_list_picker_glyph).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_list_picker_image).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.iv_list_picker_image).setImageResource(imageResId)
    }
}
