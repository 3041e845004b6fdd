/*
 * Relies on the ticket action store instead of a separate copy. Storing only logs, and restoring
 * asks that store to sync its actions while a rider is signed in. A sync that fails for lack of
 * network is logged and dropped, so the actions wait for a later attempt.
 */
package com.cynenix.rider.security.repository

import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.exception.NoNetworkException
import com.cynenix.ticketing.repository.TicketActionRepository
import com.google.gson.Gson
import timber.log.Timber

/**
 * [ExternalSecurityStorageRepository] over the ticket action store: the actions on this device
 * stay in that store, marked unsent, until the server has taken them; restoring sends them for the
 * signed-in rider (the action mutation needs the rider's access token).
 */
class DefaultExternalSecurityStorageRepository(
    @Suppress("unused") private val gson: Gson,
    private val ticketActionRepository: TicketActionRepository,
    private val accountManagerRepository: AccountManagerRepository
) : ExternalSecurityStorageRepository {

    /**
     * The activations are already kept, unsent, by the ticket action store; nothing else holds a
     * copy.
     */
    override fun storeUnsyncedTicketActivations() {
        Timber.d("Unsent ticket activations stay in the ticket action store until sent")
    }

    override fun restoreAndUpdateStoredActions() {
        // When signed out, nothing is sent and the actions stay queued.
        if (accountManagerRepository.isLoggedIn()) {
            try {
                ticketActionRepository.syncActions()
            } catch (e: NoNetworkException) {
                Timber.d("Offline: the unsent ticket actions wait for the next sync")
            }
        }
    }
}
