/*
 * Runs CreditCardPresenter with a Braintree processor and an in-memory repository, all on
 * trampoline schedulers, so saveCard has finished by the time it returns and the assertions can
 * follow directly. A recording view captures added payment methods and error messages. The
 * approved path calls CardTokenizer.approveNext first; the declined test leaves it out and expects
 * the card to be refused.
 */
package com.cynenix.payment

import com.braintreepayments.api.CardTokenizer
import com.cynenix.SchedulerProvider
import com.cynenix.payment.model.CardType
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.processor.BraintreePaymentProcessorModule
import com.cynenix.payment.repository.InMemoryPaymentRepository
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class CreditCardPresenterTest {

    private val repository = InMemoryPaymentRepository()
    private val view = RecordingCreditCardView()
    /**
     * Card data shared by both tests; VISA matches the only type the configuration below accepts.
     */
    private val card = CreditCardFormData(CardType.VISA, "4111 1111 1111 1111", "03/30", "123", "10001", "Work")

    @Before
    fun setUp() {
        // Trampoline everywhere keeps the whole save chain on the test thread.
        val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun mainThread() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
        }
        val processor = BraintreePaymentProcessorModule(repository, TestPaymentConfiguration(listOf(CardType.VISA)))
        presenter = CreditCardPresenter(processor, DefaultPaymentMethodsModule(repository), repository, schedulers)
        presenter.attachView(view)
    }

    /**
     * Assigned in setUp, which JUnit runs before each test.
     */
    private lateinit var presenter: CreditCardPresenter

    @Test
    fun approvedCardIsStored() {
        // Makes the tokenizer approve the next card, which the save needs in order to store it.
        CardTokenizer.approveNext()

        presenter.saveCard(card, forPurchase = false, shouldStorePayment = false)

        val stored = repository.getPaymentMethods().single()
        // Only the number's last four digits are kept as the account number.
        assertEquals("1111", stored.accountNumber)
        assertEquals("Work", stored.nickname)
        // A stored method must carry the token returned by tokenization.
        assertTrue(!stored.token.isNullOrEmpty())
        assertEquals(listOf(stored), view.added)
        assertTrue(view.errors.isEmpty())
    }

    @Test
    fun declinedCardIsNotStoredAndShowsTheError() {
        // No approveNext here, so tokenization fails; the view must get "Card declined" and
        // nothing is stored.
        presenter.saveCard(card, forPurchase = false, shouldStorePayment = false)

        assertTrue(repository.getPaymentMethods().isEmpty())
        assertTrue(view.added.isEmpty())
        assertEquals(listOf("Card declined"), view.errors)
    }

    private class RecordingCreditCardView : CreditCardView {
        val added = mutableListOf<PaymentMethod>()
        val errors = mutableListOf<String?>()

        override fun showPaymentMethod(paymentMethod: PaymentMethod) = Unit
        /**
         * Invalid-card errors are recorded as "invalid" so they can be told apart from server
         * messages.
         */
        override fun showInvalidCardError() { errors.add("invalid") }
        override fun showError(message: String?) { errors.add(message) }
        override fun toggleLoading(isLoading: Boolean) = Unit
        override fun onPaymentMethodAdded(paymentMethod: PaymentMethod) { added.add(paymentMethod) }
        override fun onPaymentMethodUpdated(paymentMethod: PaymentMethod) = Unit
        override fun onPaymentMethodDeleted() = Unit
        override fun onPaymentMethodGenerated(paymentMethod: PaymentMethod, shouldStorePayment: Boolean) = Unit
    }
}
