/*
 * Holds the raw text of a card form and validates it against the card type and a caller-supplied
 * current time. contentsAreValid combines the field checks and relaxes them when an existing card
 * is edited.
 */
package com.cynenix.payment

import com.cynenix.payment.model.CardType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.text.Regex

data class CreditCardFormData(
    val cardType: CardType?,
    val cardNumber: String,
    val expires: String,
    val cvv: String,
    val postalCode: String,
    val nickName: String
) {

    /**
     * This is not a constructor property, so it is left out of equals, hashCode and copy.
     */
    private val expirationDateFormat = SimpleDateFormat("MM/yy", Locale.ROOT)

    fun isValidCvv(): Boolean =
        cardType != null && cvv.isNotEmpty() &&
                cvv.length == cardType.cvvMask.length && cvv.matches(Regex(cardType.cvvPattern))

    private fun isValidPostalCode(): Boolean =
        postalCode.isNotEmpty() && postalCode.length >= 5

    fun isValidExpirationDate(currentTimeCalendar: Calendar): Boolean {
        val expirationDateSplit = expires.split("/")

        if (expirationDateSplit.size != 2) {
            return false
        }

        try {
            val monthOfYear = expirationDateSplit[0].toInt()
            // SimpleDateFormat is lenient by default and would roll month 13 into the next year,
            // so the month is range-checked before parsing.
            if (monthOfYear !in 1..12) {
                return false
            }
            val expirationDate = expirationDateFormat.parse(expires)
            if (expirationDate ==  null) {
                return false
            }

            // Moves the time to the last minute of the month's last day, so the card counts as
            // valid through its whole expiry month. For month 02, getActualMaximum gives 28 or 29.
            val expirationCalendar = Calendar.getInstance().apply {
                time = expirationDate
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
            }

            return expirationCalendar.timeInMillis >= currentTimeCalendar.timeInMillis

        } catch (e: ParseException) {
            return false
        } catch (e: NumberFormatException) {
            return false
        }
    }

    fun isValidCardNumber(isEditing: Boolean): Boolean =
        if (isEditing) true else {
            // Spaces are stripped first, and a missing type or pattern yields false.
            cardType?.cardPattern?.toRegex()?.matches(cardNumber.replace(" ", "")) ?: false
        }

    fun contentsAreValid(isEditing: Boolean, existingExpiration: String? = null, expirationCalendar: Calendar): Boolean {
        val cvvValid = isValidCvv()

        val inputsValid = cvvValid &&
                isValidPostalCode() &&
                isValidExpirationDate(
                    expirationCalendar
                )

        // When editing, the card number is not checked. The form also passes if CVV and postal
        // code are blank and the expiry matches the stored one.
        return if (isEditing) {
            inputsValid || cardMetadataUnchanged(existingExpiration)
        } else {
            inputsValid && isValidCardNumber(isEditing)
        }
    }

    fun cardMetadataUnchanged(existingExpiration: String?): Boolean {
        return cvv.isBlank() && postalCode.isBlank() &&
                existingExpiration == expires
    }
}
