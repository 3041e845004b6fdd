/*
 * Checks that tokenizeCreditCard, with no CardTokenizer.approveNext beforehand, emits no value and
 * ends with TokenizationException.
 */
package com.cynenix.payment

import com.braintreepayments.api.TokenizationException
import com.cynenix.payment.model.CardType
import com.cynenix.payment.processor.BraintreePaymentProcessorModule
import com.cynenix.payment.repository.InMemoryPaymentRepository
import org.junit.Test

class PaymentProcessorModuleTest {

    @Test
    fun declinedCardTokenizationEndsInAnError() {
        val module = BraintreePaymentProcessorModule(
            InMemoryPaymentRepository(), TestPaymentConfiguration(listOf(CardType.VISA))
        )
        val card = CreditCardFormData(CardType.VISA, "4111 1111 1111 1111", "03/30", "123", "10001", "Work")

        // The assertions run right after subscribing, without awaiting, so they rely on the error
        // arriving during subscription.
        module.tokenizeCreditCard(card).test()
            .assertNoValues()
            .assertError(TokenizationException::class.java)
    }
}
