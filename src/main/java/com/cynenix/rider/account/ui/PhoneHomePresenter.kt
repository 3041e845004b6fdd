/*
 * Handles the phone-home retry. It first checks that the encryption config and the insecure store
 * are loaded, then evaluates the PHONE_HOME security rule, refreshes the access token, and sends
 * the user onward based on whether a token results. Work runs on the io scheduler and results come
 * back on the main thread, with each subscription added to subscriptions. The loading view is
 * hidden only when the flow stays on this screen; every path that navigates away finishes the
 * activity.
 */
package com.cynenix.rider.account.ui

import com.cynenix.SchedulerProvider
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.encryption.pelvivik.EncryptionClientState
import com.cynenix.encryption.pelvivik.InsecureStore
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import com.cynenix.rider.security.BaseBlockingPresenter
import com.cynenix.rider.security.SecurityRulesEngine
import com.cynenix.rider.security.model.SecurityRuleState
import com.cynenix.rider.security.model.SecurityRuleType
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

class PhoneHomePresenter @Inject constructor(
    configurationManager: ConfigurationManager,
    private val encryptionClient: EncryptionClientState,
    private val insecureStore: InsecureStore,
    private val rulesEngine: SecurityRulesEngine,
    private val accountManagerRepository: AccountManagerRepository,
    private val schedulerProvider: SchedulerProvider
) : BaseBlockingPresenter<PhoneHomeView>(configurationManager) {

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on first display.
        MobilityAppEvents.SCREEN_PHONE_HOME.track()
    }

    fun deviceSettingsClicked() {
        view?.goToDeviceSettings()
    }

    fun refreshClicked() {
        // The loading view shown here is turned off on each path that stays on this screen.
        view?.toggleLoadingView(true)

        // If either dependency is not loaded, the flow restarts from the splash screen instead of
        // evaluating the rule.
        if (!encryptionClient.configHasBeenLoaded || !insecureStore.isLoaded()) {
            view?.goToSplashActivity()
            view?.finishActivity()
            return
        }

        // A VIOLATED result keeps the user on this screen with the loading view off; any other
        // state moves on to the token refresh.
        subscriptions.add(
            rulesEngine.evaluateRule(SecurityRuleType.PHONE_HOME)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ ruleEvaluation ->
                    if (ruleEvaluation == SecurityRuleState.VIOLATED) {
                        view?.toggleLoadingView(false)
                    } else {
                        refreshAccessToken()
                    }
                }, {
                    // On an evaluation error the loading view is hidden, so the user can press
                    // retry again.
                    Timber.tag("REPORT_TAG").e(it, "Could not evaluate PHONE_HOME rule")
                    view?.toggleLoadingView(false)
                })
        )
    }

    private fun refreshAccessToken() {
        subscriptions.add(
            Observable.fromCallable {
                accountManagerRepository.refreshAccessToken()
            }.map {
                // Yields true for a null or empty token. For example, "" gives true and leads to
                // splash, while "abc" gives false and leads to navigation.
                accountManagerRepository.getCredentials().accessToken.isNullOrEmpty()
            }.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ shouldGoToSplashActivity ->
                    if (shouldGoToSplashActivity) {
                        view?.goToSplashActivity()
                        view?.finishActivity()
                    } else {
                        view?.goToNavigationActivity()
                        view?.finishActivity()
                    }
                }, {
                    // On failure the user stays on this screen with the loading view hidden.
                    Timber.tag("REPORT_TAG").e(it, "Ran into an issue refreshing the user's access token")
                    view?.toggleLoadingView(false)
                })
        )
    }
}
