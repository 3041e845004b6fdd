/*
 * Validates a promo code the rider typed and reports the outcome to the view. confirmPromoCode
 * runs the module's validation on the io scheduler and delivers the result on the main thread.
 * Success shows a redemption alert naming the product; a GraphQL error shows a localized message.
 * Each subscription is added to the delegated DisposableHandler's subscriptions. onResume
 * reapplies the configured style on every resume.
 */
package com.cynenix.rider.account.ui

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.user.PromoCodeModule
import javax.inject.Inject

class PromoCodesPresenter @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val schedulerProvider: SchedulerProvider,
    private val phraseManager: PhraseManager,
    private val promoCodeModule: PromoCodeModule
) : CynenixBasePresenter<PromoCodesView>(),
    DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
    }

    fun confirmPromoCode(promoCode: String) {
        // Loading is shown on subscribe and hidden in doFinally, so it clears on success, error or
        // disposal alike; both sit below observeOn, so they touch the view on the main thread.
        subscriptions.add(
            promoCodeModule.validate(promoCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoadingView(true) }
                .doFinally { view?.toggleLoadingView(false) }
                .subscribe(
                    { promoCodeProduct ->
                        view?.showPromoCodeRedemptionAlert(promoCodeProduct.productName)
                    },
                    { throwable ->
                        if (throwable is GraphQLErrorException) {
                            // Only GraphQLErrorException produces a message, built by turning its
                            // error slug into a phrase through phraseManager. Any other throwable
                            // shows nothing, though doFinally still hides the loading view.
                            view?.showError(throwable.errorSlug().toPhrase(phraseManager))
                        }
                    }
                )
        )
    }
}
