package com.cynenix.ticketing.repository

/**
 * What was done to tickets on this device, reported to the server.
 */
interface TicketActionRepository {
    /** Sends the actions not yet reported and marks them reported. */
    fun syncActions()
}
