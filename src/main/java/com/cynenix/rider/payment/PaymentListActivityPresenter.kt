/*
 * Turns the payment list's taps and outcomes into calls on the host screen, which implements
 * PaymentListActivityView. On each resume it restyles the view, registers itself as the cash row's
 * listener when cash is supported, and reads the default payment method off the main thread. Every
 * choice is wrapped in a SinglePaymentMethodPurchaseOption and passed to
 * finishWithPaymentMethodSelected, whose meaning depends on the host. A PayPal choice first looks
 * the method up by its id. Subscriptions go into the handler delegated to
 * DisposingDisposableHandler.
 */
package com.cynenix.rider.payment

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.payment.PaymentMethodsModule
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.repository.PaymentRepository
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.rider.payment.ui.incomm.InCommCashPaymentListener
import com.cynenix.rider.payment.ui.incomm.setInCommCashPaymentListener
import com.cynenix.rider.payment.ui.incomm.showCreateCashAccountScreen
import com.cynenix.rider.payment.ui.incomm.showInCommCashBarcodeScreen
import com.cynenix.rider.payment.ui.incomm.showInCommCashReceiptsScreen
import com.cynenix.rider.payment.ui.incomm.showInCommCashRetailersMap
import io.reactivex.Maybe
import timber.log.Timber
import javax.inject.Inject

/**
 * The screens around the payment method list: the account's list and the choice of a payment for
 * a purchase or for the second half of a split. It opens the add screens, reports changes, hands
 * back the chosen payment, shows the default method and answers the cash row.
 */
class PaymentListActivityPresenter @Inject constructor(
        private val paymentRepository: PaymentRepository,
        private val paymentMethodsModule: PaymentMethodsModule,
        private val paymentConfigurationProvider: PaymentConfigurationProvider,
        private val configurationManager: ConfigurationManager,
        private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<PaymentListActivityView>(), DisposableHandler by DisposingDisposableHandler(),
        InCommCashPaymentListener {

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
        if (paymentConfigurationProvider.config().supportsCash) {
            view?.setInCommCashPaymentListener(this)
        }
        // The read runs on the io scheduler and the view is touched only on the main thread. A
        // value checks that method as the default. An empty Maybe, which fromCallable produces
        // when the callable returns null, passes null to the view. An error is only logged and
        // leaves the previous checkmark.
        subscriptions.add(Maybe.fromCallable<PaymentMethod> { paymentRepository.getUserDefaultPaymentMethod() }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ view?.setDefaultPaymentMethod(it) },
                        { Timber.e(it, "Error reading the default payment method") },
                        { view?.setDefaultPaymentMethod(null) }))
    }

    fun addPaymentRequested() {
        view?.navigateToAddPaymentScreen()
    }

    /**
     * The host decides whether a split screen opens; the account list's host ignores the call.
     */
    fun splitPaymentRequested() {
        view?.navigateToSplitPaymentScreen()
    }

    fun addSmartBenefitsRequested() {
        view?.navigateToAddSmartBenefitsScreen()
    }

    /**
     * Every selection funnels through here, so the host's finishWithPaymentMethodSelected decides
     * what a choice means.
     */
    fun paymentMethodSelected(paymentMethodPurchaseOption: PaymentMethodPurchaseOption) {
        view?.finishWithPaymentMethodSelected(paymentMethodPurchaseOption)
    }

    /** Google Pay chosen: it pays once and is not stored. */
    fun onGooglePaySelected(paymentMethod: PaymentMethod?) {
        // A null argument falls back to the method from PaymentMethod.getGooglePayPaymentMethod().
        paymentMethodSelected(SinglePaymentMethodPurchaseOption(paymentMethod ?: PaymentMethod.getGooglePayPaymentMethod(),
                PaymentMethodPurchaseOption.PurchaseOption.GOOGLE_PAY, false))
    }

    /** A linked PayPal account chosen to pay with. */
    fun payPalSelected(paymentMethodId: String?) {
        // A null id ends here with no message.
        paymentMethodId ?: return
        // Only the first emission is used because of firstElement. If the stream completes empty,
        // nothing is selected and no error shows.
        subscriptions.add(paymentMethodsModule.getPaymentMethodById(paymentMethodId, false)
                .firstElement()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    // The PayPal method counts as EXISTING and is marked to be stored.
                    paymentMethodSelected(SinglePaymentMethodPurchaseOption(it, PaymentMethodPurchaseOption.PurchaseOption.EXISTING, true))
                }, { throwable ->
                    Timber.e(throwable, "Error reading the PayPal payment method")
                    // The rider sees the generic server-error banner whatever the cause.
                    view?.showErrorMessage(R.string.ra_payment_server_error_label)
                }))
    }

    /**
     * These outcome hooks only choose the banner text; the host calls them from its own result
     * handling.
     */
    fun payPalAddedSuccessfully() {
        view?.showSuccessMessage(R.string.ra_payment_paypal_added_label)
    }

    fun payPalAddedFailure() {
        view?.showErrorMessage(R.string.ra_payment_paypal_add_error_label)
    }

    fun payPalDeletedSuccessfully() {
        view?.showSuccessMessage(R.string.ra_payment_paypal_removed_label)
    }

    fun paymentAddedSuccessfully() {
        view?.showSuccessMessage(R.string.ra_payment_added_label)
    }

    fun paymentEditedSuccessfully() {
        view?.showSuccessMessage(R.string.ra_payment_updated_label)
    }

    fun paymentDeletedSuccessfully() {
        view?.showSuccessMessage(R.string.ra_payment_removed_label)
    }

    override fun onCreateCashAccountClicked() {
        view?.showCreateCashAccountScreen()
    }

    override fun onLoadCashBalanceClicked(paymentMethod: PaymentMethod) {
        // A cash method without an id opens nothing.
        paymentMethod.id?.let { view?.showInCommCashBarcodeScreen(it) }
    }

    override fun onCashAccountSelected(paymentMethod: PaymentMethod) {
        // A cash account picked from the list is handled like any stored method: EXISTING and
        // stored.
        paymentMethodSelected(SinglePaymentMethodPurchaseOption(paymentMethod, PaymentMethodPurchaseOption.PurchaseOption.EXISTING, true))
    }

    override fun onFindRetailersClicked() {
        // The biller id comes from an optional chain in the rider configuration; any missing link
        // passes null to the retailer map.
        view?.showInCommCashRetailersMap(configurationManager.get().riderApp.features?.config?.payment?.cash?.incomm?.billerId)
    }

    override fun onReceiptsClicked(paymentMethod: PaymentMethod) {
        // Without a barcode, the tap is ignored.
        paymentMethod.barcode?.let { view?.showInCommCashReceiptsScreen(it) }
    }
}
