/*
 * The callbacks CreditCardPresenter makes on the card screen. Request results arrive on the main
 * scheduler, while the invalid-card error comes straight from the save call.
 */
package com.cynenix.payment

import com.cynenix.mvp.CynenixBaseView
import com.cynenix.payment.model.PaymentMethod

/**
 * The card form of [CreditCardFragment]: adding a card, editing or removing a stored one, or
 * making a one-time card for a purchase.
 */
interface CreditCardView : CynenixBaseView {

    /** Fills the form with the stored card being edited. */
    fun showPaymentMethod(paymentMethod: PaymentMethod)

    /** The entered card details don't pass the form's checks. */
    fun showInvalidCardError()

    /** A request failed; [message] is the failure's own text, when it has one. */
    fun showError(message: String?)

    /**
     * Called with true as a save or delete starts and with false when it ends, whatever the
     * outcome.
     */
    fun toggleLoading(isLoading: Boolean)

    fun onPaymentMethodAdded(paymentMethod: PaymentMethod)

    /**
     * Used for edits, whether saved directly or after a new token.
     */
    fun onPaymentMethodUpdated(paymentMethod: PaymentMethod)

    /**
     * Called only when the repository reports that the removal succeeded.
     */
    fun onPaymentMethodDeleted()

    /** A card tokenized for one purchase; [shouldStorePayment] says whether the purchase keeps it. */
    fun onPaymentMethodGenerated(paymentMethod: PaymentMethod, shouldStorePayment: Boolean)
}
