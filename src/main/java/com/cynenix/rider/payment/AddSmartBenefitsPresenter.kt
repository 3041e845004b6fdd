/*
 * Saves a SmartBenefits card as a payment method, then reports either success or an error mapped
 * to a message to the view; it also opens a help link.
 */
package com.cynenix.rider.payment

import com.cynenix.SchedulerProvider
import com.cynenix.exception.NoNetworkException
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.payment.PaymentMethodsModule
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import timber.log.Timber
import javax.inject.Inject

/**
 * Adds a SmartBenefits card: the card number is sent as the method's token and the stored method
 * goes back to the caller.
 */
class AddSmartBenefitsPresenter @Inject constructor(
        private val paymentMethodsModule: PaymentMethodsModule,
        private val configurationManager: ConfigurationManager,
        private val phraseManager: PhraseManager,
        private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<AddSmartBenefitsView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        // The style is applied again on every resume from the current configuration.
        view?.applyStyle(configurationManager.get().riderApp.style)
    }

    fun saveSmartBenefitsCard(cardNumber: String) {
        // Only surrounding whitespace is removed; the same trimmed number fills both token and
        // accountNumber.
        val number = cardNumber.trim()
        val smartBenefits = PaymentMethod(processor = PaymentProcessor.SMART_BENEFIT, token = number, accountNumber = number)
        // doOnSubscribe comes after subscribeOn, so the loading view turns on in the thread that
        // calls this method; doFinally turns it off after the result on the main thread, or on
        // disposal.
        subscriptions.add(paymentMethodsModule.savePaymentMethod(smartBenefits)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoadingView(true) }
                .doFinally { view?.toggleLoadingView(false) }
                .subscribe({ view?.finishActivityWithSuccess(it) }, { throwable ->
                    Timber.e(throwable, "Error adding SmartBenefits")
                    // A GraphQL error shows the phrase for its slug, or the common error when
                    // there is none; no network shows the network title, and anything else shows
                    // the server error label.
                    when (throwable) {
                        is GraphQLErrorException -> view?.showError(throwable.errorSlug().toPhrase(phraseManager)
                                ?: phraseManager.get(R.string.ra_common_error))
                        is NoNetworkException -> view?.showError(R.string.ra_generic_network_error_title)
                        else -> view?.showError(R.string.ra_payment_server_error_label)
                    }
                }))
    }

    fun getAdditionalHelp() {
        // The view opens the help address held in this string resource.
        view?.launchUrl(R.string.ra_payment_smartbenefits_help_url)
    }
}
