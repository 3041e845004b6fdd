/*
 * Purchase option holding one PaymentMethod, which may be null, together with a kind and a flag
 * saying whether to store the method. writeToParcel and createFromParcel must use the same field
 * order: the method, then the enum ordinal, then the flag written as 1 or 0.
 */
package com.cynenix.rider.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.cynenix.payment.model.PaymentMethod

class SinglePaymentMethodPurchaseOption(val paymentMethod: PaymentMethod?, purchaseOption: PurchaseOption, val shouldStorePayment: Boolean) : PaymentMethodPurchaseOption(purchaseOption) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SinglePaymentMethodPurchaseOption> {
            override fun newArray(size: Int): Array<SinglePaymentMethodPurchaseOption?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel): SinglePaymentMethodPurchaseOption = SinglePaymentMethodPurchaseOption(
                    source.readParcelable<PaymentMethod>(PaymentMethod::class.java.classLoader),
                    PurchaseOption.values()[source.readInt()],
                    source.readInt() == 1)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(paymentMethod, flags)
        writeInt(purchaseOption.ordinal)
        writeInt(if (shouldStorePayment) 1 else 0)
        Unit
    }

    /**
     * Equality ignores purchaseOption, so instances with equal methods and flags but different
     * kinds compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        if(javaClass != other?.javaClass) {
            return false
        }
        other as SinglePaymentMethodPurchaseOption
        if(paymentMethod != other.paymentMethod) {
            return false
        }
        return shouldStorePayment == other.shouldStorePayment
    }

    /**
     * Hashes the same two fields that equals compares. For example, a null method with a true flag
     * gives 31 * 0 + 1231 = 1231.
     */
    override fun hashCode(): Int {
        var result = paymentMethod?.hashCode() ?: 0
        result = 31 * result + shouldStorePayment.hashCode()
        return result
    }
}
