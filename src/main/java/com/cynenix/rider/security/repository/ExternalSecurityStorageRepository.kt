package com.cynenix.rider.security.repository

/**
 * Keeps a copy of the rider's ticket actions that have not reached the server outside the app's
 * database, so they survive the app's data being cleared, and brings them back.
 */
interface ExternalSecurityStorageRepository {

    /** Copies the ticket activations not yet synced to the outside store. */
    fun storeUnsyncedTicketActivations()

    /** Restores the actions kept outside and sends them with the stored actions to the server. */
    fun restoreAndUpdateStoredActions()
}
