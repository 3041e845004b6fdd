/*
 * Holds a purchase split across two payment methods, each with its own amount, a new-card flag and
 * a should-store flag, and tags itself with the SPLIT_PAYMENT purchase option. writeToParcel and
 * CREATOR write and read the same eight fields in the same order, so a change to one must be
 * matched in the other. equals and hashCode cover the same eight fields. Both amounts are mutable,
 * so changing one changes the object's equality and hash.
 */
package com.cynenix.rider.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.cynenix.payment.model.PaymentMethod

class SplitPaymentMethodPurchaseOption(val firstPaymentMethod: PaymentMethod?,
                                       val secondPaymentMethod: PaymentMethod?,
                                       var firstPaymentAmount: Int,
                                       var secondPaymentAmount: Int,
                                       val firstPaymentIsNewCard : Boolean,
                                       val secondPaymentIsNewCard : Boolean,
                                       val firstPaymentShouldStore : Boolean,
                                       val secondPaymentShouldStore : Boolean) :
        PaymentMethodPurchaseOption(PaymentMethodPurchaseOption.PurchaseOption.SPLIT_PAYMENT) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null payment method also goes through writeParcelable, which records it as null, so
        // readParcelable gives null back on the other side.
        dest.writeParcelable(firstPaymentMethod, flags)
        dest.writeParcelable(secondPaymentMethod, flags)
        dest.writeInt(firstPaymentAmount)
        dest.writeInt(secondPaymentAmount)
        // Booleans travel as the ints 1 or 0; createFromParcel treats only 1 as true.
        dest.writeInt(if (firstPaymentIsNewCard) 1 else 0)
        dest.writeInt(if (secondPaymentIsNewCard) 1 else 0)
        dest.writeInt(if (firstPaymentShouldStore) 1 else 0)
        dest.writeInt(if (secondPaymentShouldStore) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other runtime class is rejected here, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as SplitPaymentMethodPurchaseOption

        // Payment methods compare by their own equals, and two nulls count as equal.
        if (firstPaymentMethod != other.firstPaymentMethod) return false
        if (secondPaymentMethod != other.secondPaymentMethod) return false
        if (firstPaymentAmount != other.firstPaymentAmount) return false
        if (secondPaymentAmount != other.secondPaymentAmount) return false
        if (firstPaymentIsNewCard != other.firstPaymentIsNewCard) return false
        if (secondPaymentIsNewCard != other.secondPaymentIsNewCard) return false
        if (firstPaymentShouldStore != other.firstPaymentShouldStore) return false
        if (secondPaymentShouldStore != other.secondPaymentShouldStore) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in with multiplier 31, and a null method counts as 0. For null, null
        // and amounts 5 and 3, the result after the amounts is 31*5+3 = 158.
        var result = firstPaymentMethod?.hashCode() ?: 0
        result = 31 * result + (secondPaymentMethod?.hashCode() ?: 0)
        result = 31 * result + firstPaymentAmount
        result = 31 * result + secondPaymentAmount
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag shifts the result
        // even when it is false.
        result = 31 * result + firstPaymentIsNewCard.hashCode()
        result = 31 * result + secondPaymentIsNewCard.hashCode()
        result = 31 * result + firstPaymentShouldStore.hashCode()
        result = 31 * result + secondPaymentShouldStore.hashCode()
        return result
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitPaymentMethodPurchaseOption> = object : Parcelable.Creator<SplitPaymentMethodPurchaseOption> {
            override fun createFromParcel(source: Parcel): SplitPaymentMethodPurchaseOption {
                // Each readParcelable uses PaymentMethod's class loader to find the stored type.
                // Kotlin evaluates the arguments left to right, which matches the write order in
                // writeToParcel field by field.
                return SplitPaymentMethodPurchaseOption(source.readParcelable(PaymentMethod::class.java.classLoader),
                                                        source.readParcelable(PaymentMethod::class.java.classLoader),
                                                        source.readInt(),
                                                        source.readInt(),
                                                        source.readInt() == 1,
                                                        source.readInt() == 1,
                                                        source.readInt() == 1,
                                                        source.readInt() == 1)
            }

            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<SplitPaymentMethodPurchaseOption?> {
                return arrayOfNulls(size)
            }
        }
    }

}
