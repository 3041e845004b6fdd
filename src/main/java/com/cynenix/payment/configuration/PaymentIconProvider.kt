package com.cynenix.payment.configuration

/**
 * The agency's own payment icons, as drawable resource ids; null when the agency has none.
 */
abstract class PaymentIconProvider {

    /** The agency's payment card drawable at medium size. */
    abstract fun getMdAgencyPaymentCard(): Int?
}
