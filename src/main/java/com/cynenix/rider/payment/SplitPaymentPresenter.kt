/*
 * The presenter keeps the total and the two chosen options; the view holds the two amounts as
 * text, read back in cents. loadTotalPrice must run first. Until it does, totalPrice is 0, so no
 * amount passes validation. Each amount edit recomputes the other side while that side's text
 * watcher is removed, then re-evaluates the set-payment button. setSplitPayment writes a
 * SplitPaymentMethodPurchaseOption to the checkout module.
 */
package com.cynenix.rider.payment

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.ClearingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.rider.R
import com.cynenix.rider.checkout.CheckoutModule
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.payment.model.NoPaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SplitPaymentMethodPurchaseOption
import com.cynenix.rider.payment.ui.SplitPaymentActivity
import com.cynenix.rider.ticketing.totalPriceOfAllTickets
import timber.log.Timber
import javax.inject.Inject

/**
 * Divides the cart's total (in cents) between two payment methods: each amount the rider enters
 * sets the other to the rest, and the split can be set once both methods are chosen and both
 * amounts are above zero. A card entered for this purchase only is confirmed in a dialog first.
 */
class SplitPaymentPresenter @Inject constructor(
        private val checkoutModule: CheckoutModule,
        private val configurationManager: ConfigurationManager,
        private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<SplitPaymentView>(), DisposableHandler by ClearingDisposableHandler() {

    /**
     * Holds the cart total in cents; it stays 0 until loadTotalPrice delivers it.
     */
    private var totalPrice = 0
    /**
     * NoPaymentMethodPurchaseOption stands for a half whose method is not chosen yet.
     */
    private var firstPayment: PaymentMethodPurchaseOption = NoPaymentMethodPurchaseOption
    private var secondPayment: PaymentMethodPurchaseOption = NoPaymentMethodPurchaseOption

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
    }

    /** Reads the cart's total and starts from the payment already chosen for it. */
    fun loadTotalPrice() {
        // An error is only logged. The total then stays 0, so no amount can pass the check of at
        // least one cent and less than the total.
        subscriptions.add(checkoutModule.getAllProductsInCart()
                .map { it.totalPriceOfAllTickets() }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ total ->
                    totalPrice = total
                    // Only a single-method selection seeds the first half; any other option, such
                    // as an existing split, leaves it empty.
                    firstPayment = checkoutModule.getSelectedPayment().takeIf { it is SinglePaymentMethodPurchaseOption }
                            ?: NoPaymentMethodPurchaseOption
                    view?.setTotalPrice(total)
                    view?.createSecondPaymentTextWatcher(total)
                    view?.createAndSetFirstPaymentTextWatcher(total)
                    view?.setSecondPaymentAmountTextWatcher()
                    view?.setFirstPaymentMethod(firstPayment)
                    view?.setSecondPaymentMethod(secondPayment)
                    // The button is evaluated once everything is set, so it reflects the loaded
                    // total and the seeded first method.
                    updateSetPaymentButton()
                }, { Timber.e(it, "Error reading the cart's total") }))
    }

    /** The first amount changed: the second becomes the rest of the total. */
    fun firstPaymentAmountChanged() {
        val view = view ?: return
        val amount = view.getFirstPaymentAmountTextAsCents()
        // An amount is valid when it is at least one cent and strictly less than the total, so
        // both halves stay positive. For example, with a total of 500, an entry of 200 passes and
        // sets the second half to 300, while 0 or 500 fails.
        if (amount in 1 until totalPrice) {
            view.notifyFirstAmountValidationPassed()
            // The second field's watcher is removed around the write, so this change is not
            // handled as if the rider had typed it. It is restored right after.
            view.removeSecondPaymentAmountTextWatcher()
            view.setSecondPaymentChangeAmount(totalPrice - amount)
            view.setSecondPaymentAmountTextWatcher()
            view.notifySecondAmountValidationPassed()
        } else {
            // On failure the second amount is left as it was. The sum can then differ from the
            // total, and the button check below disables the button.
            view.notifyFirstAmountValidationFailed(R.string.ra_payment_split_amount_invalid_label)
        }
        updateSetPaymentButton()
    }

    /** The second amount changed: the first becomes the rest of the total. */
    fun secondPaymentAmountChanged() {
        val view = view ?: return
        val amount = view.getSecondPaymentAmountTextAsCents()
        // This mirrors firstPaymentAmountChanged with the halves swapped. For example, with a
        // total of 500, a second amount of 120 sets the first to 380.
        if (amount in 1 until totalPrice) {
            view.notifySecondAmountValidationPassed()
            view.removeFirstPaymentAmountTextWatcher()
            view.setFirstPaymentChangeAmount(totalPrice - amount)
            view.setFirstPaymentAmountTextWatcher()
            view.notifyFirstAmountValidationPassed()
        } else {
            view.notifySecondAmountValidationFailed(R.string.ra_payment_split_amount_invalid_label)
        }
        updateSetPaymentButton()
    }

    /** Opens the choice of one half, leaving out the other half's method. */
    fun paymentSelectionClicked(whichPayment: SplitPaymentActivity.WhichPayment) {
        // The other half's current option is passed so the selection screen can leave that method
        // out; for FIRST that option is secondPayment.
        view?.navigateToPaymentSelection(whichPayment,
                if (whichPayment == SplitPaymentActivity.WhichPayment.FIRST) secondPayment else firstPayment)
        view?.setPaymentAmountSelectionsToEnd()
    }

    /**
     * Any option type is stored here, but only a SinglePaymentMethodPurchaseOption later counts in
     * setSplitPayment.
     */
    fun paymentMethodChosen(whichPayment: SplitPaymentActivity.WhichPayment, paymentMethodPurchaseOption: PaymentMethodPurchaseOption) {
        if (whichPayment == SplitPaymentActivity.WhichPayment.FIRST) {
            firstPayment = paymentMethodPurchaseOption
            view?.setFirstPaymentMethod(paymentMethodPurchaseOption)
        } else {
            secondPayment = paymentMethodPurchaseOption
            view?.setSecondPaymentMethod(paymentMethodPurchaseOption)
        }
        updateSetPaymentButton()
    }

    /** Makes the split the cart's payment. */
    fun setSplitPayment() {
        // Nothing happens unless a view exists and both halves are single-method options. The
        // amounts are read from the view again, not kept by the presenter.
        val view = view ?: return
        val first = firstPayment as? SinglePaymentMethodPurchaseOption ?: return
        val second = secondPayment as? SinglePaymentMethodPurchaseOption ?: return
        // ONE_TIME on a half becomes that half's one-time flag, and shouldStorePayment is carried
        // over unchanged. The amounts are not rechecked against the total here; only the button's
        // enabled state guards them.
        checkoutModule.updatePaymentMethod(SplitPaymentMethodPurchaseOption(
                first.paymentMethod, second.paymentMethod,
                view.getFirstPaymentAmountTextAsCents(), view.getSecondPaymentAmountTextAsCents(),
                first.purchaseOption == PaymentMethodPurchaseOption.PurchaseOption.ONE_TIME,
                second.purchaseOption == PaymentMethodPurchaseOption.PurchaseOption.ONE_TIME,
                first.shouldStorePayment, second.shouldStorePayment))
    }

    private fun updateSetPaymentButton() {
        val view = view ?: return
        val firstAmount = view.getFirstPaymentAmountTextAsCents()
        val secondAmount = view.getSecondPaymentAmountTextAsCents()
        // Both methods must be valid according to the view, and both amounts must be positive and
        // add up exactly to totalPrice. With a total of 500, 200 and 300 pass, while 200 and 200
        // do not.
        val valid = view.validFirstPaymentMethod(firstPayment) && view.validSecondPaymentMethod(secondPayment) &&
                firstAmount > 0 && secondAmount > 0 && firstAmount + secondAmount == totalPrice
        when {
            !valid -> view.disableSetPaymentButton()
            // When both halves are unstored cards, only the first half's label goes to the dialog.
            isUnstoredCard(firstPayment) -> view.enableSetPaymentButtonToLaunchDialog(view.getFirstPaymentLabel())
            isUnstoredCard(secondPayment) -> view.enableSetPaymentButtonToLaunchDialog(view.getSecondPaymentLabel())
            else -> view.enableSetPaymentButtonWithNoDialog()
        }
    }

    /**
     * A card is unstored when it is a single option bought ONE_TIME and not to be stored. EXISTING
     * methods never need the dialog.
     */
    private fun isUnstoredCard(option: PaymentMethodPurchaseOption) =
            option is SinglePaymentMethodPurchaseOption &&
                    option.purchaseOption == PaymentMethodPurchaseOption.PurchaseOption.ONE_TIME && !option.shouldStorePayment
}
