/*
 * Contract for a payment list row that draws itself. bind fills it from a PaymentMethodListItem,
 * while separate setters carry its colours, typefaces, glyphs and checkmark state, so styling is
 * applied apart from binding.
 */
package com.cynenix.rider.payment.ui

import android.graphics.Typeface
import android.view.View
import com.cynenix.rider.payment.model.PaymentMethodListItem

/**
 * A row of the payment method list: its view, where it sorts among the rows, the item it shows
 * and the style it is drawn in. Colors are configuration colour strings such as "#2CC26B".
 */
interface PaymentMethodListCell {
    val view: View

    /** Rows sort by this, lowest first; rows with the same order keep the order they were added. */
    val sortOrder: Int

    fun bind(paymentMethodListItem: PaymentMethodListItem)

    fun setTextColor(color: String?)

    fun setSubtextColor(color: String?)

    fun setConfirmationColor(color: String?)

    fun setTypeface(typeface: Typeface?)

    fun setGlyphFont(typeface: Typeface?)

    fun setGlyphColor(color: String?)

    fun setCheckmarkGlyph(glyph: String?)

    /** Shows the checkmark of the default payment method on this row, or hides it. */
    fun toggleCheckmarkVisibility(isChecked: Boolean)
}
