package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate
import java.util.Currency

data class Payment(
        val paypal: PaymentMethodProcessing,
        val googlePay: GooglePay,
        val creditCard: PaymentMethodProcessing,
        val warnMonthsToExpire: Int?,
        val maxPaymentMethods: Int?,
        val minPurchaseAmount: Int?,
        val maxPurchaseAmount: Int?,
        val currencyCode: String?,
        val cash: Cash?
): ValidatedModel {

    /**
     * Resolved from currencyCode on each read, since Gson fills only the fields and runs no
     * initializer. An unrecognised code makes Currency.getInstance throw IllegalArgumentException.
     * A null code gives a null currency.
     */
    val currency: Currency? get() = currencyCode?.let { Currency.getInstance(it) }

    @Throws(IllegalStateException::class)
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
