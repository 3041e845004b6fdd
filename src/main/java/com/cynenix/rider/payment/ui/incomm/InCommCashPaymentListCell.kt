/*
 * One payment list row for the cash prepaid account. The same cell serves an existing account and
 * an account not yet created. The layout is inflated once at construction, and the retailer and
 * receipts listeners are attached once in init. bind then switches by item type: it changes
 * receipt visibility, which listener the load balance area uses, and whether the balance area is
 * clickable. The style setters retype or recolor fixed groups of text views, and most of them
 * ignore null input.
 */
package com.cynenix.rider.payment.ui.incomm

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.CurrencyFormatter
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.ExistingInCommCashPaymentMethodListItem
import com.cynenix.rider.payment.model.PaymentMethodListItem
import com.cynenix.rider.payment.ui.PaymentMethodListCell
import com.cynenix.ui.util.toColorInt

/**
 * View corresponding to {@link ExistingInCommCashPaymentMethodListItem} and to items for a cash account not yet created.
 */
class InCommCashPaymentListCell(
        viewGroup: ViewGroup,
        override val sortOrder: Int = 1,
        val currencyFormatter: CurrencyFormatter,
        val createAccountClickListener : View.OnClickListener? = null,
        val loadBalanceClickListener: View.OnClickListener? = null,
        val selectAccountClickListener: View.OnClickListener? = null,
        findRetailerLocationsClickListener : View.OnClickListener,
        receiptsClickListener : View.OnClickListener? = null
) : PaymentMethodListCell {

    /**
     * attachToRoot is false, so the parent only supplies layout params and does not receive the
     * view here.
     */
    override val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.custom_view_incomm_cash_method_li, viewGroup, false)

    init {
        // These two listeners are set once and never reset by bind. When no receipts listener was
        // given, null is set, and the receipts row is hidden for items whose account does not
        // exist yet.
        view.findViewById<TextView>(R.id.tv_incomm_locate_retailer_title).setOnClickListener(findRetailerLocationsClickListener)
        view.findViewById<TextView>(R.id.tv_incomm_receipts_title).setOnClickListener(receiptsClickListener)
    }

    /**
     * Both branches set the same properties, so rebinding the cell to the other kind of item
     * leaves no visibility or listener from the previous item.
     */
    override fun bind(paymentMethodListItem: PaymentMethodListItem) {
        val amountAvailable: Int
        if (paymentMethodListItem is ExistingInCommCashPaymentMethodListItem) {
            // A null amount is treated as 0, so the row then shows the same balance as an account
            // not yet created.
            amountAvailable = paymentMethodListItem.cashPaymentMethod.amountAvailable ?: 0

            view.findViewById<TextView>(R.id.tv_incomm_receipts_title).visibility = View.VISIBLE
            view.findViewById<View>(R.id.v_incomm_receipts_separator).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_incomm_prepaid_load_balance_container).setOnClickListener(loadBalanceClickListener)
            view.findViewById<LinearLayout>(R.id.ll_incomm_available_balance_container).setOnClickListener(selectAccountClickListener)
        } else {
            amountAvailable = 0
            view.findViewById<TextView>(R.id.tv_incomm_receipts_title).visibility = View.GONE
            view.findViewById<View>(R.id.v_incomm_receipts_separator).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_incomm_prepaid_load_balance_container).setOnClickListener(createAccountClickListener)
            // Clearing the listener removes any select action left by an earlier bind to an
            // existing account.
            view.findViewById<LinearLayout>(R.id.ll_incomm_available_balance_container).setOnClickListener(null)
        }

        // The integer is passed unchanged to the formatter's hundredths method. Both branches
        // reach this line, so the balance text is refreshed on every bind.
        view.findViewById<TextView>(R.id.tv_incomm_prepaid_balance).text = currencyFormatter.formatHundredthsToAmountWithSymbol(amountAvailable)
    }

    override fun setTypeface(typeface: Typeface?) {
        // A null typeface leaves the current fonts in place. The balance and all titles share one
        // typeface, but the check glyph is handled separately by setGlyphFont.
        if (typeface != null) {
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_balance).setTypeface(typeface)
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_balance_title).setTypeface(typeface)
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_load_balance_subtitle).setTypeface(typeface)
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_load_balance_title).setTypeface(typeface)
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_title).setTypeface(typeface)
            view.findViewById<TextView>(R.id.tv_incomm_locate_retailer_title).setTypeface(typeface)
            view.findViewById<TextView>(R.id.tv_incomm_receipts_title).setTypeface(typeface)
        }
    }

    override fun setGlyphFont(typeface: Typeface?) {
        // There is no null check here, so a null typeface is passed straight to the glyph view.
        view.findViewById<TextView>(R.id.tv_default_payment_check_glyph).setTypeface(typeface)
    }

    override fun setGlyphColor(color: String?) {
        if (color != null) {
            // Parsed with Color.parseColor, while the text and subtext colors use toColorInt.
            view.findViewById<TextView>(R.id.tv_default_payment_check_glyph).setTextColor(Color.parseColor(color))
        }
    }

    /**
     * Only the titles take this color. The balance amount is colored by setConfirmationColor, and
     * the subtitles by setSubtextColor.
     */
    override fun setTextColor(color: String?) {
        if (color != null) {
            val colorValue = color.toColorInt()
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_balance_title).setTextColor(colorValue)
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_load_balance_title).setTextColor(colorValue)
            view.findViewById<TextView>(R.id.tv_incomm_locate_retailer_title).setTextColor(colorValue)
            view.findViewById<TextView>(R.id.tv_incomm_receipts_title).setTextColor(colorValue)
        }
    }

    override fun setSubtextColor(color: String?) {
        if (color != null) {
            val colorValue = color.toColorInt()
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_load_balance_subtitle).setTextColor(colorValue)
            // The prepaid title takes the subtext color rather than the text color, together with
            // the load balance subtitle.
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_title).setTextColor(colorValue)
        }
    }

    override fun toggleCheckmarkVisibility(isChecked: Boolean) {
        // GONE rather than INVISIBLE, so a hidden checkmark takes no space in the row.
        view.findViewById<TextView>(R.id.tv_default_payment_check_glyph).visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * A null glyph keeps whatever text the glyph view already has.
     */
    override fun setCheckmarkGlyph(glyph: String?) {
        if (glyph != null) {
            view.findViewById<TextView>(R.id.tv_default_payment_check_glyph).text = glyph
        }
    }

    override fun setConfirmationColor(color: String?) {
        if (color != null) {
            // The balance amount is the only view colored here. Like the glyph color, it is parsed
            // with Color.parseColor.
            view.findViewById<TextView>(R.id.tv_incomm_prepaid_balance).setTextColor(Color.parseColor(color))
        }
    }


}
