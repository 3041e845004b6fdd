/*
 * Runs a full, blocking sync of agency and user data with the server, one repository after another
 * on the calling thread. Agency-wide data (configuration, phrases, catalog, ticket animations,
 * menu, security codes) is always attempted; user data is attempted only for a logged-in account,
 * and security rules are evaluated last. Most steps wrap their work in a catch-all that logs to
 * the report tag, so one failed step does not stop the rest. Whatever happens, feature flags are
 * invalidated and analytics trackers rebuilt at the end.
 */
package com.cynenix.rider.sync.interactor

import com.cynenix.AppIdManager
import com.cynenix.PhoneHomeRepository
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.eventtracking.EventTracking
import com.cynenix.payment.repository.PaymentRepository
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.payment.repository.safeSyncOrderHistory
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.repository.PhraseRepository
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.configuration.feature.FeatureManager
import com.cynenix.rider.configuration.repository.ConfigurationRepository
import com.cynenix.rider.eventtracking.eventtracker.EventTrackers
import com.cynenix.rider.security.SecurityRulesEngine
import com.cynenix.rider.security.repository.ExternalSecurityStorageRepository
import com.cynenix.rider.ticketing.syncTicketsAndPhoneHome
import com.cynenix.ticketing.repository.CatalogRepository
import com.cynenix.ticketing.repository.MenuRepository
import com.cynenix.ticketing.repository.TicketActionRepository
import com.cynenix.ticketing.repository.TicketAnimationRepository
import com.cynenix.ticketing.repository.TicketRepository
import com.cynenix.ticketing.repository.TicketSecurityCodesRepository
import com.cynenix.user.module.UserModule

import javax.inject.Inject

import timber.log.Timber

class SyncStateWithServer @Inject constructor(
        private val appIdManager: AppIdManager,
        private val accountManagementRepository: AccountManagerRepository,
        private val phraseManager: PhraseManager,
        private val configManager: ConfigurationManager,
        private val featureManager: FeatureManager,
        private val configurationRepository: ConfigurationRepository,
        private val phraseRepository: PhraseRepository,
        private val paymentRepository: PaymentRepository,
        private val catalogRepository: CatalogRepository,
        private val ticketRepository: TicketRepository,
        private val ticketAnimationRepository: TicketAnimationRepository,
        private val orderHistoryRepository: OrderHistoryRepository,
        private val userModule: UserModule,
        private val ticketActionRepository: TicketActionRepository,
        private val menuRepository: MenuRepository,
        private val ticketSecurityCodesRepository: TicketSecurityCodesRepository,
        private val externalSecurityStorageRepository: ExternalSecurityStorageRepository,
        private val securityRulesEngine: SecurityRulesEngine,
        private val phoneHomeRepository: PhoneHomeRepository,
        private val eventTrackers: EventTrackers) {

    /**
     * Scope and hash are read once when this object is built, so a configuration refreshed by
     * syncConfiguration does not change the values later steps of this instance use.
     */
    private val agencyScope = configManager.get().scope
    private val configHash = configManager.get().hash

    /**
     * Steps run strictly in sequence; each blocks until its call completes or throws.
     */
    fun sync() {
        try {
            syncConfiguration()
            syncPhrases()
            syncCatalog()
            syncTicketAnimations()
            syncMenu()
            syncSecurityCodes()
            // Offline actions are restored before tickets are synced, with the user, payments and
            // order history in between; none of these run for a logged-out account.
            if (accountManagementRepository.isLoggedIn()) {
                syncOfflineActivity()
                syncUser()
                syncPayments()
                orderHistoryRepository.safeSyncOrderHistory()
                syncTickets()
            }
            checkSecurityRules()
        } finally {
            featureManager.invalidate()
            invalidateAndResetAnalyticsTrackers()
        }
    }

    private fun syncMenu() {
        try {
            // ignoreElement drops the emitted value and blockingAwait blocks until the menu
            // request completes, rethrowing its error into the catch.
            menuRepository.menu(agencyScope, true).ignoreElement().blockingAwait()
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e(t, "Unable to sync menu")
        }
    }

    private fun syncCatalog() {
        try {
            catalogRepository.syncCatalog(agencyScope).ignoreElement().blockingAwait()
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e(t, "Unable to sync catalog")
        }
    }

    private fun syncTicketAnimations() {
        try {
            ticketAnimationRepository.sync(agencyScope)
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e(t, "Unable to sync ticket animations")
        }
    }

    private fun syncOfflineActivity() {
        try {
            externalSecurityStorageRepository.restoreAndUpdateStoredActions()
        } catch (t: Throwable) {
            // Unlike most steps, the throwable itself is not passed to the logger, only the
            // message.
            Timber.tag("REPORT_TAG").e("Unable to sync offline actions from user")
        }

    }

    private fun syncTickets() {
        try {
            // If this call throws, syncActions on the next line is skipped, because both share one
            // try block.
            ticketRepository.syncTicketsAndPhoneHome(appIdManager.getAppId(), phoneHomeRepository)
            ticketActionRepository.syncActions()
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e(t, "Unable to sync tickets")
        }
    }

    private fun syncUser() {
        try {
            // blockingGet waits for the user sync; this failure is logged without the report tag.
            userModule.syncUser().blockingGet()
        } catch (t: Throwable) {
            Timber.e(t, "Unable to sync user")
        }
    }

    private fun syncPayments() {
        try {
            paymentRepository.syncPaymentMethods()
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e("Unable to sync payment information")
        }
    }

    private fun syncPhrases() {
        try {
            val phrasesUpdated = phraseRepository.update(agencyScope).blockingGet()
            // The phrase cache is invalidated only when update reports new phrases.
            if (phrasesUpdated) {
                phraseManager.invalidate().blockingAwait()
            }
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e(t, "Unable to sync latest phrases")
        }
    }

    private fun syncConfiguration() {
        try {
            // The hash captured at construction is sent with the scope; invalidation happens only
            // when the repository reports the configuration changed.
            val configChanged = configurationRepository.update(agencyScope, configHash).blockingGet()
            if (configChanged) {
                configManager.invalidate().blockingAwait()
            }
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e(t, "Unable to sync latest config")
        }
    }

    private fun syncSecurityCodes() {
        try {
            // Old codes are purged before future codes are fetched; a failed purge also skips the
            // fetch.
            ticketSecurityCodesRepository.purgeOldCodes()
            ticketSecurityCodesRepository.syncFutureSecurityCodes(agencyScope)
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e(t, "Unable to sync agency security ticket codes")
        }
    }


    private fun checkSecurityRules() {
        try {
            securityRulesEngine.evaluateAllRules().blockingAwait()
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e(t, "Unable to check security rules")
        }
    }

    private fun invalidateAndResetAnalyticsTrackers() {
        // Trackers are recreated first so EventTracking is set up with the new tracker list from
        // getTrackers.
        eventTrackers.invalidateAndRecreateTrackers()

        EventTracking
                .create()
                .with(eventTrackers.getTrackers())
                .setup()
    }
}
