/*
 * Parcelable base tagging every purchase choice with a PurchaseOption kind; each subclass handles
 * its own parcelling.
 */
package com.cynenix.rider.payment.model

import android.os.Parcelable

abstract class PaymentMethodPurchaseOption(val purchaseOption: PurchaseOption) : Parcelable {

    enum class PurchaseOption {
        ONE_TIME, EXISTING, GOOGLE_PAY, SPLIT_PAYMENT
    }
}
