/*
 * Draws one purchase option into fixed child views inflated from a layout: an image, a glyph, a
 * label, a subtext, the split amounts and an expiry warning. showPaymentMethodPurchaseOption
 * chooses between the cell's own drawing of cards, splits and the empty state and a
 * PaymentSelectionDrawDelegate, which fills the cell through the public setters. Each drawing sets
 * the visibility of every part it shows or hides, because the same cell is redrawn whenever the
 * choice changes. The content description also serves as the selected label that
 * SplitPaymentActivity reads back.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.payment.model.BraintreeTypes
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.NoPaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SplitPaymentMethodPurchaseOption
import java.util.Calendar

/**
 * The chosen payment of a checkout or split screen: an image or glyph, a label, a subtext (account,
 * balance or card ending), the amounts of a split and an expiry warning. [showPaymentMethodPurchaseOption]
 * picks the drawing for the kind of option.
 */
class PaymentSelectionCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivPaymentImage: ImageView
    private val tvPaymentGlyph: TextView
    private val tvLabel: TextView
    private val tvSubText: TextView
    private val tvSplitSubText: TextView
    private val tvExpiration: TextView

    /**
     * Inflates straight into this layout, so the lookups below find the children only after
     * inflation; the fields then stay fixed for the cell's lifetime.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_view_payment_selection_cell, this, true)
        ivPaymentImage = findViewById(R.id.iv_payment_selection_image)
        tvPaymentGlyph = findViewById(R.id.tv_payment_selection_glyph)
        tvLabel = findViewById(R.id.tv_payment_checkout_label)
        tvSubText = findViewById(R.id.tv_payment_checkout_subtext)
        tvSplitSubText = findViewById(R.id.tv_payment_checkout_split_subtext)
        tvExpiration = findViewById(R.id.tv_payment_checkout_expiration)
    }

    /**
     * Draws [option]: Google Pay, PayPal, SmartBenefits and cash through their delegates, cards and
     * splits here; no option asks the rider to choose one.
     */
    fun showPaymentMethodPurchaseOption(option: PaymentMethodPurchaseOption,
                                        currencyFormatter: CurrencyFormatter,
                                        monthsToExpire: Int,
                                        style: Style?) {
        // Null both for options that are not single and for a single option that holds no method.
        val paymentMethod = (option as? SinglePaymentMethodPurchaseOption)?.paymentMethod
        // Order matters. A split is checked first, then the empty cases, then Google Pay by its
        // purchase option, so a Google Pay option uses GooglePayDraw even when it carries a
        // method. Only after that does the method's own kind decide.
        when {
            option is SplitPaymentMethodPurchaseOption -> drawSplit(option, currencyFormatter)
            option is NoPaymentMethodPurchaseOption || (option is SinglePaymentMethodPurchaseOption && paymentMethod == null) -> drawNoPayment()
            option.purchaseOption == PaymentMethodPurchaseOption.PurchaseOption.GOOGLE_PAY -> GooglePayDraw
                    .updateSelectedPaymentView(this, option, currencyFormatter, context, monthsToExpire, style)
            // A method with no delegate, credit cards included, falls back to drawCard.
            paymentMethod != null -> delegateFor(paymentMethod)
                    ?.updateSelectedPaymentView(this, option, currencyFormatter, context, monthsToExpire, style)
                    ?: drawCard(paymentMethod, monthsToExpire)
            else -> NoOpDraw.updateSelectedPaymentView(this, option, currencyFormatter, context, monthsToExpire, style)
        }
    }

    /**
     * Processor wins over Braintree type, so a CASH method is drawn as cash whatever its type.
     */
    private fun delegateFor(paymentMethod: PaymentMethod): PaymentSelectionDrawDelegate? = when {
        paymentMethod.processor == PaymentProcessor.CASH -> InCommCashPaymentDraw
        paymentMethod.processor == PaymentProcessor.SMART_BENEFIT -> SmartBenefitsDraw
        PaymentMethod.getBraintreeType(paymentMethod) == BraintreeTypes.PAYPAL -> PayPalDraw
        PaymentMethod.getBraintreeType(paymentMethod) == BraintreeTypes.GOOGLE_PAY -> GooglePayDraw
        else -> null
    }

    private fun drawNoPayment() {
        setPaymentImageVisibility(View.GONE)
        setPaymentGlyphVisibility(View.GONE)
        setPaymentCheckoutLabelText(R.string.ra_payment_select_payment_label)
        // The subtext is emptied and hidden, and the expiry warning is turned off, since there is
        // no card.
        setPaymentCheckoutSubText("")
        setPaymentCheckoutSubTextVisibility(View.GONE)
        setPaymentCheckoutSplitSubTextVisibility(View.GONE)
        setExpirationText(false)
        setPaymentCheckoutContentDescription(context.getString(R.string.ra_payment_select_payment_label))
    }

    private fun drawCard(paymentMethod: PaymentMethod, monthsToExpire: Int) {
        // The card ending always fills the subtext; a null account number is formatted as an empty
        // string.
        val ending = context.getString(R.string.ra_payment_card_ending_format, paymentMethod.accountNumber ?: "")
        // The label falls back from a non-blank nickname, to the card type's value, to the ending
        // text. A card with only an account number therefore shows its ending in both label and
        // subtext.
        val label = paymentMethod.nickname?.takeIf { it.isNotBlank() } ?: paymentMethod.cardType?.value ?: ending
        setPaymentImageVisibility(View.GONE)
        setPaymentGlyphVisibility(View.GONE)
        setPaymentCheckoutLabelText(label)
        setPaymentCheckoutSubText(ending)
        setPaymentCheckoutSubTextVisibility(View.VISIBLE)
        setPaymentCheckoutSplitSubTextVisibility(View.GONE)
        setExpirationText(expiresWithin(paymentMethod, monthsToExpire, Calendar.getInstance()))
        // SplitPaymentActivity reads this description back as the method's label, so it names the
        // card through the same label.
        setPaymentCheckoutContentDescription(context.getString(R.string.ra_payments_checkout_payment_accessibility_selected, label))
    }

    /**
     * Shows the split image and both amounts, each given in hundredths and formatted with the
     * currency symbol; the single-method subtext and the expiry warning are hidden.
     */
    private fun drawSplit(option: SplitPaymentMethodPurchaseOption, currencyFormatter: CurrencyFormatter) {
        val label = context.getString(R.string.ra_payment_split_payment)
        setPaymentImageVisibility(View.VISIBLE)
        setPaymentGlyphVisibility(View.GONE)
        setPaymentImage(R.drawable.split_md)
        setPaymentCheckoutLabelText(label)
        setPaymentCheckoutSubTextVisibility(View.GONE)
        setExpirationText(false)
        tvSplitSubText.text = context.getString(R.string.ra_payment_split_amounts_format,
                currencyFormatter.formatHundredthsToAmountWithSymbol(option.firstPaymentAmount),
                currencyFormatter.formatHundredthsToAmountWithSymbol(option.secondPaymentAmount))
        setPaymentCheckoutSplitSubTextVisibility(View.VISIBLE)
        setPaymentCheckoutContentDescription(context.getString(R.string.ra_payments_checkout_payment_accessibility_selected, label))
    }

    /**
     * These setters are public so PaymentSelectionDrawDelegate implementations can draw into the
     * cell; each one touches a single child view.
     */
    fun setPaymentImageVisibility(visibility: Int) {
        ivPaymentImage.visibility = visibility
    }

    fun setPaymentGlyphVisibility(visibility: Int) {
        tvPaymentGlyph.visibility = visibility
    }

    fun setPaymentImage(imageResId: Int) {
        ivPaymentImage.setImageResource(imageResId)
    }

    fun setPaymentCheckoutLabelText(label: String) {
        tvLabel.text = label
    }

    fun setPaymentCheckoutLabelText(labelResId: Int) {
        tvLabel.setText(labelResId)
    }

    fun setPaymentCheckoutSubText(subText: String) {
        tvSubText.text = subText
    }

    fun setPaymentCheckoutSubTextVisibility(visibility: Int) {
        tvSubText.visibility = visibility
    }

    fun setPaymentCheckoutSubTextColor(color: Int) {
        tvSubText.setTextColor(color)
    }

    fun setPaymentCheckoutSplitSubTextVisibility(visibility: Int) {
        tvSplitSubText.visibility = visibility
    }

    /** Shows or hides the warning that the card expires soon. */
    fun setExpirationText(expiresSoon: Boolean) {
        tvExpiration.visibility = if (expiresSoon) View.VISIBLE else View.GONE
    }

    fun setPaymentCheckoutContentDescription(contentDescription: String) {
        this.contentDescription = contentDescription
    }

    /** Colours the label with the style's black and the warning with its warning colour. */
    fun applyStyle(style: Style) {
        // The subtext and split subtext share the mid grey. Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse, so every style colour used
        // here must be valid.
        tvLabel.setTextColor(Color.parseColor(style.colors.black))
        tvSubText.setTextColor(Color.parseColor(style.colors.midGray))
        tvSplitSubText.setTextColor(Color.parseColor(style.colors.midGray))
        tvExpiration.setTextColor(Color.parseColor(style.colors.warningDark))
    }

    companion object {
        /**
         * True when the card's expiry month ends within [monthsToExpire] months of [now] (or has
         * passed). A card without an expiry never warns.
         */
        fun expiresWithin(paymentMethod: PaymentMethod, monthsToExpire: Int, now: Calendar): Boolean {
            val month = paymentMethod.expirationMonth ?: return false
            val year = paymentMethod.expirationYear ?: return false
            // Out-of-range months and non-positive years count as unknown and never warn.
            if (month !in 1..12 || year <= 0) return false
            // A year below 100 is read as two digits, and 2000 is added.
            val fullYear = if (year < 100) 2000 + year else year
            // Calendar.MONTH counts from 0, so month - 1 puts both on the same scale. For example,
            // an expiry in month 3 of next year, seen in month 6 (MONTH 5), gives 12 + (2 - 5) = 9
            // months left.
            val monthsLeft = (fullYear - now.get(Calendar.YEAR)) * 12 + (month - 1 - now.get(Calendar.MONTH))
            // The comparison is strict: with monthsToExpire 9 that card does not warn, and with 10
            // it does. With 0, only a card whose month has already passed warns.
            return monthsLeft < monthsToExpire
        }
    }
}
