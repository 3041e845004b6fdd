/*
 * Holds one saved payment option and turns it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * strictly in sequence. Enums travel as ordinals, and -1 stands for a null card type or amount
 * type. A null expiration month, expiration year or amount is written as 0 and comes back as 0,
 * not as null. Companion helpers choose a Braintree type, shorten nicknames and build a Google Pay
 * placeholder.
 */
package com.cynenix.payment.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Default value for token is an empty string.
 */
data class PaymentMethod(
    val id: String? = null,
    val nickname: String? = null,
    val processor: PaymentProcessor,
    val token: String? = "",
    var accountNumber: String? = null,
    var expirationMonth: Int? = null,
    var expirationYear: Int? = null,
    var cardType: CardType? = null,
    var accountName: String? = null,
    var amountAvailable: Int? = null,
    var amountAvailableType: AmountAvailableType? = null,
    var barcode: String? = null
) : Parcelable {

    /**
     * Keeps the last two digits of a year above 100 (2027 gives 27); a year of 100 or less passes
     * through unchanged, and a null year gives 0.
     */
    private fun twoDigitExpiration(): Int {
        return expirationYear?.let {
            if (it > 100) it % 100 else it
        } ?: 0
    }

    val abbreviatedCardNickname: String
        get() = getAbbreviatedCardNickname(nickname)

    /**
     * Pads both parts to two digits, so month 3 and year 2027 give "03/27".
     */
    fun expirationInMMyy(): String {
        return String.format("%1\$02d/%2\$02d", expirationMonth, twoDigitExpiration())
    }

    /**
     * When dest is null, nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(id)
        dest?.writeString(nickname)
        dest?.writeInt(processor.ordinal)
        dest?.writeString(token)
        dest?.writeString(accountNumber)
        dest?.writeInt(expirationMonth ?: 0)
        dest?.writeInt(expirationYear ?: 0)
        // Writes -1 for a null card type so the reader can tell it apart from ordinal 0.
        dest?.writeInt(cardType?.ordinal ?: -1)
        dest?.writeString(accountName)
        dest?.writeInt(amountAvailable ?: 0)
        dest?.writeInt(amountAvailableType?.ordinal ?: -1)
        dest?.writeString(barcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {

            override fun createFromParcel(source: Parcel): PaymentMethod {
                val id = source.readString()
                val nickname = source.readString()
                // Processor has no -1 case because it is never null when written.
                val processor = PaymentProcessor.values()[source.readInt()]
                val token = source.readString()
                val accountNumber = source.readString()
                // These fields come back as 0, because nulls were written as 0.
                val expMonth = source.readInt()
                val expYear = source.readInt()
                val cardTypeOrdinal = source.readInt()
                val cardType = if (cardTypeOrdinal == -1) null else CardType.values()[cardTypeOrdinal]
                val accountName = source.readString()
                val amountAvailable = source.readInt()
                val amountAvailableType = source.readInt().takeIf { it != -1 }
                    ?.let { ordinal -> AmountAvailableType.values()[ordinal] }
                val barcode = source.readString()
                return PaymentMethod(
                    id,
                    nickname,
                    processor,
                    token,
                    accountNumber,
                    expMonth,
                    expYear,
                    cardType,
                    accountName,
                    amountAvailable,
                    amountAvailableType,
                    barcode
                )
            }

            override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
        }

        /**
         * The checks run in order: a card type wins even if accountName is also set, and any
         * method with neither field is treated as Google Pay.
         */
        fun getBraintreeType(paymentMethod: PaymentMethod): BraintreeTypes? {
            return when {
                paymentMethod.cardType != null -> BraintreeTypes.CREDIT_CARD
                paymentMethod.accountName != null -> BraintreeTypes.PAYPAL
                else -> BraintreeTypes.GOOGLE_PAY
            }
        }

        /**
         * A nickname longer than 14 characters keeps its first 14 and gains "...", so a
         * 20-character name becomes 17 characters. A null nickname gives "".
         */
        private fun getAbbreviatedCardNickname(nickname: String?): String {
            val isAbbreviated = (nickname?.length ?: 0) > 14

            return when {
                isAbbreviated -> "${nickname?.substring(0..13)}..."
                else -> nickname ?: ""
            }
        }

        /**
         * Passes an explicit null token, replacing the empty-string default.
         */
        fun getGooglePayPaymentMethod(): PaymentMethod {
            return PaymentMethod(
                id = "defaultPaymentId" + "_" + "GooglePaymentId",
                nickname = null,
                processor = PaymentProcessor.BRAINTREE,
                token = null
            )
        }
    }

    /**
     * Only Braintree cards with a known type other than OTHER can be edited.
     */
    fun areCreditCardDetailsEditable(): Boolean {
        return (cardType != null
            && cardType != CardType.OTHER
            && processor == PaymentProcessor.BRAINTREE
        )
    }
}
