/*
 * Selection drawer that leaves the cell unchanged, for payment types that need nothing drawn.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption

internal object NoOpDraw : PaymentSelectionDrawDelegate {
    /**
     * Every argument is ignored, so calling it any number of times has no effect on the cell.
     */
    override fun updateSelectedPaymentView(paymentSelectionCell: PaymentSelectionCell,
                                           paymentMethodPurchaseOption: PaymentMethodPurchaseOption,
                                           currencyFormatter: CurrencyFormatter,
                                           context: Context,
                                           monthsToExpire: Int,
                                           style: Style?) {
        //Noop
    }
}
