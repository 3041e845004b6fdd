/*
 * Singleton purchase option with no payment method, fixed to ONE_TIME. It writes nothing to a
 * Parcel, and its creator hands back the same object.
 */
package com.cynenix.rider.payment.model

import android.os.Parcel
import android.os.Parcelable

object NoPaymentMethodPurchaseOption : PaymentMethodPurchaseOption(PaymentMethodPurchaseOption.PurchaseOption.ONE_TIME) {

    @JvmField
    val CREATOR = object: Parcelable.Creator<NoPaymentMethodPurchaseOption> {
        override fun newArray(size: Int): Array<NoPaymentMethodPurchaseOption?> = arrayOfNulls(size)
        override fun createFromParcel(source: Parcel) = NoPaymentMethodPurchaseOption
    }

    override fun describeContents(): Int = 0
    /**
     * Nothing is written because createFromParcel reads nothing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
}
