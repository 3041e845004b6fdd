/*
 * Presenter for the encryption-failure screen that reruns first-launch setup. A retry shows the
 * loading view and clears the encryption module's observables. It then sets the app ID through the
 * first-launch interactor, doing the work on the IO scheduler and delivering results on the main
 * thread. Either outcome hides the loading view and reports success or failure to the view.
 */
package com.cynenix.rider.account.ui

import com.cynenix.AppIdManager
import com.cynenix.SchedulerProvider
import com.cynenix.encryption.EncryptionSetupModule
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.ftux.FirstLaunchSetupInteractor
import com.cynenix.rider.security.BaseBlockingPresenter

import javax.inject.Inject

import timber.log.Timber

class EncryptionSetupFailPresenter @Inject constructor(
        configurationManager: ConfigurationManager,
        private val defaultEncryptionModule: EncryptionSetupModule,
        private val appIdManager: AppIdManager,
        private val firstLaunchSetupInteractor: FirstLaunchSetupInteractor,
        private val schedulerProvider: SchedulerProvider
) : BaseBlockingPresenter<EncryptionSetupFailView>(
        configurationManager = configurationManager) {

    fun retryFirstLaunchSetup() {
        view?.toggleLoadingView(true)
        // Runs before the new setAppId chain is built and subscribed.
        defaultEncryptionModule.clearObservables()

        // ignoreElements drops any emitted values, so only completion or an error reaches the two
        // handlers. The disposable is kept in the base class's subscriptions.
        subscriptions.add(firstLaunchSetupInteractor.setAppId(appIdManager.appId)
                .observable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .ignoreElements()
                .subscribe(
                        ::onFirstLaunchSuccess,
                        ::onFirstLaunchFailure))
    }

    private fun onFirstLaunchSuccess() {
        view?.toggleLoadingView(false)
        view?.encryptionSetupSucceeded()
    }

    private fun onFirstLaunchFailure(err: Throwable) {
        Timber.e("error'd registering first time interactor")
        // Logs the throwable itself under the "REPORT_TAG" tag, separately from the plain error
        // message above.
        Timber.tag("REPORT_TAG").e(err)
        view?.toggleLoadingView(false)
        view?.encryptionSetupFailed()
    }

    override fun onResume() {
        super.onResume()

        // Hides the loading view every time the screen resumes.
        view?.toggleLoadingView(false)
    }
}
