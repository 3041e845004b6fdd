/*
 * Loads the rider's payment methods on a background scheduler and turns them into list rows and
 * action flags for PaymentListView. It can also link and save a PayPal account. loadPaymentMethods
 * reads the payment configuration once per result and passes it, with the methods, to
 * buildListItems, whose result also decides which add actions still apply. Both flows show the
 * view's loading state from subscription until they end and touch the view only on the main
 * thread. They keep their subscriptions in `subscriptions`, which comes from the DisposableHandler
 * delegation, and a null view just drops the result.
 */
package com.cynenix.rider.payment.ui

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.ClearingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.payment.PaymentMethodsModule
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.model.BraintreeTypes
import com.cynenix.payment.model.PaymentConfiguration
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.payment.processor.PaymentProcessorModule
import com.cynenix.rider.payment.model.AddPaymentMethodListItem
import com.cynenix.rider.payment.model.CreditCardPaymentMethodListItem
import com.cynenix.rider.payment.model.ExistingInCommCashPaymentMethodListItem
import com.cynenix.rider.payment.model.ExistingPayPalPaymentMethodListItem
import com.cynenix.rider.payment.model.ExistingSmartBenefitsPaymentMethodListItem
import com.cynenix.rider.payment.model.GooglePaymentMethodListItem
import com.cynenix.rider.payment.model.PaymentMethodListItem
import timber.log.Timber
import javax.inject.Inject

/**
 * Builds the payment method list from the account's stored methods (then the server's) and the
 * payment configuration, and links a PayPal account from the list.
 */
class PaymentListPresenter @Inject constructor(
        private val paymentMethodsModule: PaymentMethodsModule,
        private val paymentProcessorModule: PaymentProcessorModule,
        private val paymentConfigurationProvider: PaymentConfigurationProvider,
        private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<PaymentListView>(), DisposableHandler by ClearingDisposableHandler() {

    /**
     * Shows the stored methods, then those the server has when [syncWithServer]. A split payment's
     * list leaves out [excludedPaymentMethod] (the other half), Google Pay when [excludeGooglePay],
     * and the split row itself.
     */
    fun loadPaymentMethods(syncWithServer: Boolean, isSplitPayment: Boolean,
                           excludedPaymentMethod: PaymentMethod?, excludeGooglePay: Boolean) {
        // Fetching runs on the io scheduler and the result arrives on the main thread. Loading is
        // turned on at subscription and turned off through doFinally on success, error or
        // disposal. An error is only logged, so the view keeps whatever list it already had.
        subscriptions.add(paymentMethodsModule.getPaymentMethods(syncWithServer)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoading(true) }
                .doFinally { view?.toggleLoading(false) }
                .subscribe({ paymentMethods ->
                    val config = paymentConfigurationProvider.config()
                    val items = buildListItems(paymentMethods, config, excludedPaymentMethod, excludeGooglePay)
                    // The split row shows only outside a split list. Add PayPal and add
                    // SmartBenefits show only when no such row was built, so they go by the shown
                    // rows, not by every stored method. Create cash checks every stored method,
                    // the excluded one too: with cash supported, a non-split list and one stored
                    // CASH method, the flag is false.
                    view?.showPaymentMethods(items,
                            showSplitPayment = config.supportsSplitPayment && !isSplitPayment,
                            showAddPayPal = config.supportsPayPal && items.none { it is ExistingPayPalPaymentMethodListItem },
                            showAddSmartBenefits = config.supportsSmartBenefits && items.none { it is ExistingSmartBenefitsPaymentMethodListItem },
                            showCreateCashAccount = config.supportsCash && !isSplitPayment &&
                                    paymentMethods.none { it.processor == PaymentProcessor.CASH })
                }, { throwable -> Timber.e(throwable, "Error loading payment methods") }))
    }

    /** Links a PayPal account (the billing stand-in approves it) and stores it. */
    fun addPayPal() {
        // Calls tokenizePayPal with a null argument, and savePaymentMethod runs only after
        // tokenizing succeeds, both on io. The view gets onPayPalAdded after the save, or
        // onPayPalAddFailed when either step fails; loading is cleared either way.
        subscriptions.add(paymentProcessorModule.tokenizePayPal(null)
                .flatMap { paymentMethodsModule.savePaymentMethod(it) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoading(true) }
                .doFinally { view?.toggleLoading(false) }
                .subscribe({ view?.onPayPalAdded() }, { throwable ->
                    Timber.e(throwable, "Error adding PayPal")
                    view?.onPayPalAddFailed()
                }))
    }

    /**
     * buildListItems depends only on its arguments, so it can be called without a presenter
     * instance.
     */
    companion object {
        /**
         * One row per stored method the configuration supports, in stored order, then Google Pay
         * when supported, then the add row, enabled while the account holds fewer cards and PayPal
         * accounts than the configured maximum.
         */
        fun buildListItems(paymentMethods: List<PaymentMethod>, config: PaymentConfiguration,
                           excludedPaymentMethod: PaymentMethod?, excludeGooglePay: Boolean): List<PaymentMethodListItem> {
            // The excluded method is matched by id, so every stored method with that id is
            // dropped; with no exclusion, all are kept.
            val shown = paymentMethods.filter { excludedPaymentMethod == null || it.id != excludedPaymentMethod.id }
            val items = mutableListOf<PaymentMethodListItem>()
            // Counted over every stored method, the excluded one too, as the account holds it.
            val processorMethods = paymentMethods.count {
                // Only PayPal and credit-card methods count toward the limit, and CASH and
                // SMART_BENEFIT never do, whatever their Braintree type. For example, two cards,
                // one PayPal account and one cash method against a maximum of 3 give 3 < 3, so the
                // add row is disabled.
                it.processor != PaymentProcessor.CASH && it.processor != PaymentProcessor.SMART_BENEFIT &&
                    PaymentMethod.getBraintreeType(it).let { type -> type == BraintreeTypes.PAYPAL || type == BraintreeTypes.CREDIT_CARD }
            }
            // The processor checks come first, so a CASH or SMART_BENEFIT method gets its own row
            // even when its Braintree type is a card. Credit cards are always listed, other kinds
            // only when the configuration supports them, and a method of any other type gets no
            // row.
            shown.forEach { paymentMethod ->
                when {
                    paymentMethod.processor == PaymentProcessor.CASH ->
                        if (config.supportsCash) items.add(ExistingInCommCashPaymentMethodListItem(paymentMethod))
                    paymentMethod.processor == PaymentProcessor.SMART_BENEFIT ->
                        if (config.supportsSmartBenefits) items.add(ExistingSmartBenefitsPaymentMethodListItem(paymentMethod))
                    PaymentMethod.getBraintreeType(paymentMethod) == BraintreeTypes.PAYPAL ->
                        if (config.supportsPayPal) items.add(ExistingPayPalPaymentMethodListItem(paymentMethod))
                    PaymentMethod.getBraintreeType(paymentMethod) == BraintreeTypes.CREDIT_CARD ->
                        items.add(CreditCardPaymentMethodListItem(paymentMethod))
                }
            }
            // This row is built from PaymentMethod.getGooglePayPaymentMethod(), not from the
            // stored list.
            if (config.supportsGooglePay && !excludeGooglePay) {
                items.add(GooglePaymentMethodListItem(PaymentMethod.getGooglePayPaymentMethod()))
            }
            // The add row is always present and always last; only its enabled state depends on the
            // count.
            items.add(AddPaymentMethodListItem(processorMethods < config.maxPaymentMethods))
            return items
        }
    }
}
