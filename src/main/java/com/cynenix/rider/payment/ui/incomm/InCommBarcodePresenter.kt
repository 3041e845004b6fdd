/*
 * Drives the cash barcode screen along two paths. One path fetches an existing payment method by
 * id. The other saves a new CASH method, then reloads the method list to find it, because the save
 * result is discarded. Both paths end in updateViewWithData, which shows the method's data and
 * turns its barcode value into a CODE_128 bitmap off the main thread. Every Rx chain is added to
 * the shared subscriptions container. Every failure goes through handleErrorResponse for a message
 * and handleBarcodeError for the barcode error state.
 */
package com.cynenix.rider.payment.ui.incomm

import android.view.Window
import com.cynenix.CurrencyFormatter
import com.cynenix.DeviceUtils
import com.cynenix.SchedulerProvider
import com.cynenix.exception.NoNetworkException
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.payment.PaymentMethodsModule
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.R
import com.cynenix.rider.barcode.BarcodeModule
import com.cynenix.rider.barcode.BarcodeType
import com.cynenix.rider.configuration.ConfigurationManager
import javax.inject.Inject
import timber.log.Timber

class InCommBarcodePresenter @Inject constructor(
        private val barcodeModule: BarcodeModule,
        private val schedulerProvider: SchedulerProvider,
        private val configurationManager: ConfigurationManager,
        private val paymentMethodsModule: PaymentMethodsModule,
        private val currencyFormatter: CurrencyFormatter,
        private val deviceUtils: DeviceUtils,
        private val phraseManager: PhraseManager
) : DisposableHandler by DisposingDisposableHandler(), CynenixBasePresenter<InCommBarcodeView>() {

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the view picks up the style in the configuration current at
        // that moment.
        view?.applyStyle(configurationManager.get().riderApp.style)
    }

    fun readyToPresentCashPaymentMethod(paymentMethodId: String, barcodeWidth: Int, barcodeHeight: Int, window: Window) {
        // Brightness is raised before the request is subscribed, so it changes even if the fetch
        // later fails.
        deviceUtils.adjustBrightness(window, 1.0f)

        // The loading view is shown on subscribe and hidden on success, error or dispose. It
        // covers only this fetch. The barcode rendering that the success handler starts is a
        // separate chain with no loading indicator.
        subscriptions.add(paymentMethodsModule.getPaymentMethodById(paymentMethodId, true)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleBarcodeLoadingView(true) }
                .doFinally { view?.toggleBarcodeLoadingView(false) }
                .subscribe({ paymentMethod -> updateViewWithData(paymentMethod, barcodeWidth, barcodeHeight) },
                        { throwable ->
                            Timber.e(throwable, "Error getting payment method")

                            // Both calls run, so the user gets an error message and the barcode
                            // area also switches to its error state.
                            handleErrorResponse(throwable)

                            handleBarcodeError()
                        }))
    }

    /**
     * Step one to creating the cash payment method.
     */
    fun readyToCreateCashAccount(barcodeWidth: Int, barcodeHeight: Int, window: Window) {
        Timber.d("Creating cash account")

        deviceUtils.adjustBrightness(window, 1.0f)

        // Only the processor is set. Every other field keeps the PaymentMethod constructor
        // defaults.
        val cashPaymentMethod = PaymentMethod(
                processor = PaymentProcessor.CASH
        )

        // ignoreElement drops whatever the save emits. Only completion matters, and step two then
        // looks the new method up again.
        subscriptions.add(paymentMethodsModule.savePaymentMethod(cashPaymentMethod)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleBarcodeLoadingView(true) }
                .doFinally { view?.toggleBarcodeLoadingView(false) }
                .ignoreElement()
                .subscribe({ loadNewCashPaymentMethod(barcodeWidth, barcodeHeight) },
                        { throwable ->
                            Timber.e(throwable, "Error creating cash payment method")

                            handleErrorResponse(throwable)

                            handleBarcodeError()
                        }))

    }

    /**
     * Step two to creating cash payment method.
     */
    private fun loadNewCashPaymentMethod(barcodeWidth: Int, barcodeHeight: Int) {
        // This chain toggles no loading view of its own. Step one's doFinally hides the indicator
        // once its completion handler has started this request.
        subscriptions.add(paymentMethodsModule.getPaymentMethods(true)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ paymentMethods ->
                    val cashPaymentMethod = paymentMethods.find { it.processor == PaymentProcessor.CASH }

                    if (cashPaymentMethod != null) {
                        updateViewWithData(cashPaymentMethod, barcodeWidth, barcodeHeight)
                    } else {
                        Timber.e("Error getting newly created cash payment method")

                        handleBarcodeError()
                    }
                }, { throwable ->
                    Timber.e(throwable, "Error getting payment methods after creating cash payment method")

                    handleErrorResponse(throwable)

                    handleBarcodeError()
                }))
    }

    /**
     * Step four and final part of creating the cash payment method.
     */
    private fun generateAndLoadBarcode(barcode: String, barcodeWidth: Int, barcodeHeight: Int) {
        Timber.d("Generating barcode with dimens: $barcodeWidth, $barcodeHeight")

        // The width and height come unchanged from the caller's entry method.
        subscriptions.add(barcodeModule.generateBarcodeBitmap(barcode, BarcodeType.CODE_128, barcodeWidth, barcodeHeight)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ barcodeBitmap ->
                    Timber.d("Loading barcode")

                    // On failure the error and barcode error are shown, but the payment method
                    // data loaded in step three stays on screen.
                    view?.loadBarcode(barcodeBitmap)
                }, { throwable ->
                    Timber.e(throwable, "Error generating barcode")

                    handleErrorResponse(throwable)

                    handleBarcodeError()
                }))
    }

    /**
     * Step three to creating the cash payment method.
     */
    private fun updateViewWithData(paymentMethod: PaymentMethod, barcodeWidth: Int, barcodeHeight: Int) {
        // The data is shown before the barcode is checked, so the method's details appear even
        // when no barcode can be drawn.
        view?.loadPaymentMethodData(paymentMethod, currencyFormatter)

        val barcode = paymentMethod.barcode
        if (barcode != null) {
            generateAndLoadBarcode(barcode, barcodeWidth, barcodeHeight)
        } else {
            // A missing barcode gives only the barcode error state. showError is not called, so no
            // message text appears.
            handleBarcodeError()

            Timber.tag("REPORT_TAG").e("Barcode value was not populated on PaymentMethod")
        }
    }

    private fun handleErrorResponse(exception: Throwable) {
        // GraphQL errors map their slug to a phrase, and a missing network maps to the generic
        // network title. Anything else uses its message as a phrase. For example, an exception
        // whose message is null yields null here.
        val errorText = when(exception) {
            is GraphQLErrorException -> exception.errorSlug().toPhrase(phraseManager)
            is NoNetworkException -> phraseManager.get(R.string.ra_generic_network_error_title)
            else -> exception.message?.toPhrase(phraseManager)
        }

        // A null from the branch above falls back to the common error phrase, so showError always
        // gets a value.
        view?.showError(errorText ?: phraseManager.get(R.string.ra_common_error))
    }

    private fun handleBarcodeError() {
        view?.showBarcodeError()
    }

    fun showRetailerMapClicked() {
        // Each safe call means a missing level anywhere in the configuration path yields a null
        // billerId, which is passed to the view as is.
        val billerId = configurationManager.get().riderApp.features?.config?.payment?.cash?.incomm?.billerId
        view?.showRetailerLocations(billerId)
    }
}
