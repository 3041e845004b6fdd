/*
 * Supplies the agency payment card drawable by asking BaseAssetProvider for the asset named
 * "agency_payment_card_md", passing its nullable Int result straight through.
 */
package com.cynenix.rider.payment

import com.cynenix.payment.configuration.PaymentIconProvider
import com.cynenix.rider.configuration.BaseAssetProvider

import javax.inject.Inject

class RiderPaymentIconProvider @Inject constructor(private val baseAssetProvider: BaseAssetProvider) :
    PaymentIconProvider() {
    override fun getMdAgencyPaymentCard(): Int? =
        baseAssetProvider.getDrawable("agency_payment_card_md")
}
