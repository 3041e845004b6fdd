package com.cynenix.payment.processor

import com.google.android.gms.wallet.PaymentMethodTokenizationParameters

/**
 * Tokenization parameters and allowed card networks for Google Pay.
 */
open class TokenizationParameters(
        val parameters: PaymentMethodTokenizationParameters,
        val allowedCardNetworks: Collection<Int>
)
