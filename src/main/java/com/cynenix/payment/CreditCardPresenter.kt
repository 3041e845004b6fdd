/*
 * Drives CreditCardView. It loads a stored card; on save it checks the form and takes one of four
 * paths; on delete it removes the loaded card. existingPaymentMethod, written only by
 * loadPaymentMethod, is the shared state that switches save between edit and add and lets delete
 * run. Every request runs on the io scheduler and reports on the main thread. Saves and deletes
 * show loading around themselves, but the initial load does not.
 */
package com.cynenix.payment

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.ClearingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.processor.PaymentProcessorModule
import com.cynenix.payment.repository.PaymentRepository
import io.reactivex.Single
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

/**
 * Adds, edits and removes a card. A new card is tokenized by the payment processor first: for the
 * account it is then stored (on the server and the device); for a purchase it is handed back with
 * the rider's choice to keep it. Subscriptions live until the screen is destroyed, so a save in
 * flight is not cut off by a pause.
 */
class CreditCardPresenter @Inject constructor(
        private val paymentProcessorModule: PaymentProcessorModule,
        private val paymentMethodsModule: PaymentMethodsModule,
        private val paymentRepository: PaymentRepository,
        private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<CreditCardView>(), DisposableHandler by ClearingDisposableHandler() {

    /** The stored card being edited; null while adding a new one. */
    var existingPaymentMethod: PaymentMethod? = null
        /**
         * Only loadPaymentMethod writes it, so the fragment can read the mode but not change it.
         */
        private set

    fun loadPaymentMethod(paymentMethodId: String) {
        // false asks for stored data without a server sync. firstElement fills the form only once,
        // and an empty source completes without calling either handler, leaving the form blank.
        subscriptions.add(paymentMethodsModule.getPaymentMethodById(paymentMethodId, false)
                .firstElement()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ paymentMethod ->
                    existingPaymentMethod = paymentMethod
                    // existingPaymentMethod is set first, so the text watcher fired by filling the
                    // form already sees edit mode.
                    view?.showPaymentMethod(paymentMethod)
                }, { throwable ->
                    Timber.e(throwable, "Error loading payment method")
                    view?.showError(throwable.message)
                }))
    }

    /**
     * Checks the form, then saves the edited card, or tokenizes the new one and stores it
     * ([forPurchase] false) or hands it back for the purchase ([forPurchase] true).
     */
    fun saveCard(formData: CreditCardFormData, forPurchase: Boolean, shouldStorePayment: Boolean,
                 now: Calendar = Calendar.getInstance()) {
        // Read once so every check below sees the same card.
        val existing = existingPaymentMethod
        // The edit flag and stored expiry tell the check what may be left as it is. now defaults
        // to the current time and can be passed in to fix the date used for expiry checks.
        if (!formData.contentsAreValid(existing != null, existing?.expirationInMMyy(), now)) {
            view?.showInvalidCardError()
            return
        }

        when {
            // An edit with unchanged card metadata, judged against the stored expiry, is saved
            // directly without going to the processor.
            existing != null && formData.cardMetadataUnchanged(existing.expirationInMMyy()) ->
                save(updatedPaymentMethod(existing, formData)) { view?.onPaymentMethodUpdated(it) }
            // the card's new details (its number is not entered again) go to the server in the processor's token
            existing != null -> save(paymentProcessorModule.tokenizeCreditCard(formData.copy(cardNumber = "")).flatMap {
                // The new token replaces the stored one; the nickname and expiry come from the
                // form, as in the direct-save branch.
                paymentMethodsModule.savePaymentMethod(updatedPaymentMethod(existing, formData).copy(token = it.token))
            }) { view?.onPaymentMethodUpdated(it) }
            // The purchase path ends after tokenizing and never calls savePaymentMethod. The card
            // goes back to the view together with the checkbox choice, and this path is reached
            // only when no stored card is loaded.
            forPurchase -> subscriptions.add(paymentProcessorModule.tokenizeCreditCard(formData)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .doOnSubscribe { view?.toggleLoading(true) }
                    .doFinally { view?.toggleLoading(false) }
                    .subscribe({ view?.onPaymentMethodGenerated(it, shouldStorePayment) }, ::onError))
            else -> save(paymentProcessorModule.tokenizeCreditCard(formData)
                    .flatMap { paymentMethodsModule.savePaymentMethod(it) }) { view?.onPaymentMethodAdded(it) }
        }
    }

    fun deleteCard() {
        // Returns without doing anything when no stored card is loaded.
        val paymentMethodId = existingPaymentMethod?.id ?: return
        // fromCallable defers the repository call until subscription, so it runs on io. A false
        // result shows the generic error text.
        subscriptions.add(Single.fromCallable { paymentRepository.removePaymentMethod(paymentMethodId) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoading(true) }
                .doFinally { view?.toggleLoading(false) }
                .subscribe({ removed ->
                    if (removed) view?.onPaymentMethodDeleted() else view?.showError(null)
                }, ::onError))
    }

    /**
     * Takes a ready PaymentMethod, wraps it in savePaymentMethod, and shares the loading and error
     * handling below.
     */
    private fun save(paymentMethod: PaymentMethod, onSaved: (PaymentMethod) -> Unit) =
            save(paymentMethodsModule.savePaymentMethod(paymentMethod), onSaved)

    private fun save(saving: Single<PaymentMethod>, onSaved: (PaymentMethod) -> Unit) {
        // doFinally runs after success, error or disposal, so the loading indicator is cleared
        // even when the screen is destroyed mid-request; view?. skips the calls once the view is
        // detached.
        subscriptions.add(saving
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoading(true) }
                .doFinally { view?.toggleLoading(false) }
                .subscribe({ onSaved(it) }, ::onError))
    }

    private fun onError(throwable: Throwable) {
        // Shared by every save and delete failure. The failure's own message, possibly null, goes
        // to the view, which substitutes the generic text.
        Timber.e(throwable, "Error saving card")
        view?.showError(throwable.message)
    }

    /** The edited card: its new nickname and, when entered, its new expiry. */
    private fun updatedPaymentMethod(existing: PaymentMethod, formData: CreditCardFormData): PaymentMethod {
        // Non-integer parts are dropped, so "07/29" gives [7, 29] while "07/xx" gives just [7].
        val expires = formData.expires.split("/").mapNotNull { it.trim().toIntOrNull() }
        // Exactly two numeric parts replace the stored expiry, and years below 100 get 2000 added:
        // "07/29" becomes month 7 of 2029, while "07/2029" stays 2029. A blank entry or "0729"
        // keeps the stored month and year.
        val (month, year) = if (expires.size == 2) expires[0] to (if (expires[1] < 100) 2000 + expires[1] else expires[1])
                            else existing.expirationMonth to existing.expirationYear
        // A blank nickname becomes null, which clears it.
        return existing.copy(nickname = formData.nickName.ifBlank { null },
                expirationMonth = month, expirationYear = year)
    }
}
