/*
 * Contract between PaymentSelectionCell and the objects that each draw one option kind. The cell
 * picks an implementation and passes itself, and the implementation fills it through its public
 * setters.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption

/**
 * Fills a [PaymentSelectionCell] for one kind of purchase option. [monthsToExpire] is how many
 * months ahead of its expiry a card is flagged as expiring.
 */
internal interface PaymentSelectionDrawDelegate {
    /**
     * style may be null, as SplitPaymentActivity passes it before its applyStyle has run.
     */
    fun updateSelectedPaymentView(paymentSelectionCell: PaymentSelectionCell,
                                  paymentMethodPurchaseOption: PaymentMethodPurchaseOption,
                                  currencyFormatter: CurrencyFormatter,
                                  context: Context,
                                  monthsToExpire: Int,
                                  style: Style?)
}
