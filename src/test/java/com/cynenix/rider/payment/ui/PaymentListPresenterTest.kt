/*
 * Checks the list that PaymentListPresenter sends to its view. The presenter reads four stored
 * methods from one in-memory repository, which both payment modules share, and a stub
 * configuration. Every scheduler is a trampoline, so loadPaymentMethods does all its work on the
 * test thread and calls the view before it returns. The fake view records each call's items and
 * four action flags, and the test asserts that exactly one call was made and what it held.
 */
package com.cynenix.rider.payment.ui

import android.graphics.Typeface
import com.cynenix.SchedulerProvider
import com.cynenix.configuration.model.Style
import com.cynenix.payment.DefaultPaymentMethodsModule
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.configuration.PaymentIconProvider
import com.cynenix.payment.model.AmountAvailableType
import com.cynenix.payment.model.CardType
import com.cynenix.payment.model.GooglePayConfiguration
import com.cynenix.payment.model.PaymentConfiguration
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.payment.processor.BraintreePaymentProcessorModule
import com.cynenix.payment.repository.InMemoryPaymentRepository
import com.cynenix.rider.payment.model.AddPaymentMethodListItem
import com.cynenix.rider.payment.model.CreditCardPaymentMethodListItem
import com.cynenix.rider.payment.model.ExistingInCommCashPaymentMethodListItem
import com.cynenix.rider.payment.model.ExistingPayPalPaymentMethodListItem
import com.cynenix.rider.payment.model.GooglePaymentMethodListItem
import com.cynenix.rider.payment.model.PaymentMethodListItem
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentListPresenterTest {

    @Test
    fun listIsBuiltFromTheStoredMethodsAndTheConfiguration() {
        // A stored method with an account number and a card type. The assertion expects it to
        // become the credit-card row.
        val card = PaymentMethod(id = "c1", processor = PaymentProcessor.BRAINTREE, accountNumber = "1111", cardType = CardType.VISA)
        // Braintree with only an account name set; the assertion expects an existing-PayPal row.
        val payPal = PaymentMethod(id = "p1", processor = PaymentProcessor.BRAINTREE, accountName = "rider@example.com")
        // The cash processor with an available amount. It is expected as the InComm cash row.
        val cash = PaymentMethod(id = "k1", processor = PaymentProcessor.CASH, amountAvailable = 500,
                amountAvailableType = AmountAvailableType.CASH)
        val smartBenefits = PaymentMethod(id = "s1", processor = PaymentProcessor.SMART_BENEFIT, accountNumber = "99")
        val repository = InMemoryPaymentRepository(initialPaymentMethods = listOf(card, payPal, cash, smartBenefits))
        // Google Pay, PayPal, split payment and cash are all switched on, and the method limit is
        // two.
        val config = object : PaymentConfigurationProvider {
            override fun config() = PaymentConfiguration(
                    googlePayConfiguration = GooglePayConfiguration(PaymentProcessor.BRAINTREE),
                    maxPaymentMethods = 2, supportsGooglePay = true, supportsPayPal = true,
                    supportsSplitPayment = true, supportsCash = true,
                    payPalProcessor = PaymentProcessor.BRAINTREE, creditCardProcessor = PaymentProcessor.BRAINTREE,
                    storedValueProcessor = "BRAINTREE")
            // This throws, so a passing run shows that the loading path never calls getStyle.
            override fun getStyle(): Style = throw UnsupportedOperationException()
            override fun getGlyphsFontTypeface(): Typeface = Typeface.DEFAULT
            // Like getStyle, this throws if the loading path ever asks for the icon provider.
            override fun getPaymentIconProvider(): PaymentIconProvider = throw UnsupportedOperationException()
        }
        // Trampoline runs each task at once on the calling thread. Without it, shown could still
        // be empty when single() reads it.
        val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun mainThread() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
        }
        // One entry is added per showPaymentMethods call; single() later fails on zero calls or on
        // more than one.
        val shown = mutableListOf<Pair<List<PaymentMethodListItem>, List<Boolean>>>()
        val presenter = PaymentListPresenter(DefaultPaymentMethodsModule(repository),
                BraintreePaymentProcessorModule(repository, config), config, schedulers)
        presenter.attachView(object : PaymentListView {
            override fun showPaymentMethods(items: List<PaymentMethodListItem>, showSplitPayment: Boolean, showAddPayPal: Boolean,
                                            showAddSmartBenefits: Boolean, showCreateCashAccount: Boolean) {
                // Flag order: split payment, add PayPal, add SmartBenefits, create cash account.
                shown.add(items to listOf(showSplitPayment, showAddPayPal, showAddSmartBenefits, showCreateCashAccount))
            }
            override fun toggleLoading(isLoading: Boolean) = Unit
            override fun onPayPalAdded() = Unit
            override fun onPayPalAddFailed() = Unit
        })

        // Nothing is excluded and Google Pay is not excluded, so a Google Pay row is expected
        // among the items.
        presenter.loadPaymentMethods(false, isSplitPayment = false, excludedPaymentMethod = null, excludeGooglePay = false)

        // SmartBenefits is not supported here, so its stored method is left out; the card and
        // PayPal reach the maximum of two, so the add row is disabled.
        val (items, actions) = shown.single()
        // Expected order: stored card, PayPal, cash, then the Google Pay row, with the add row
        // always last.
        assertEquals(listOf(CreditCardPaymentMethodListItem(card), ExistingPayPalPaymentMethodListItem(payPal),
                ExistingInCommCashPaymentMethodListItem(cash), GooglePaymentMethodListItem(PaymentMethod.getGooglePayPaymentMethod()),
                AddPaymentMethodListItem(false)), items)
        // Only split payment is offered; the add-PayPal, add-SmartBenefits and create-cash actions
        // are all off.
        assertEquals(listOf(true, false, false, false), actions)
    }
}
