/*
 * Activates a batch of tickets through TicketRepository using the catalog's business end of day
 * and timezone. After each activation it updates external security storage. Callers must set the
 * batch with tickets() before the work runs; if they don't, nothing happens and the result is
 * still true.
 */
package com.cynenix.rider.tickethub.interactor

import android.content.Context

import com.cynenix.mvp.Interactor
import com.cynenix.rider.security.repository.ExternalSecurityStorageRepository
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.persistence.CatalogDao
import com.cynenix.ticketing.repository.TicketRepository

import javax.inject.Inject

class ActivateTicketInteractor @Inject constructor(
    val context: Context,
    val ticketRepository: TicketRepository,
    private val catalogDao: CatalogDao,
    private val externalSecurityStorageRepository: ExternalSecurityStorageRepository
) : Interactor<Boolean>() {

    private var tickets: List<TicketDataModel>? = null

    /**
     * Returns this so the batch can be set fluently before subscribing.
     */
    fun tickets(tickets: List<TicketDataModel>): ActivateTicketInteractor {
        this.tickets = tickets
        return this
    }

    override fun observableWork(): Boolean {
        tickets?.let {
            it.forEach { ticket ->
                val catalogMetaData = catalogDao.catalogMetaData()
                // If there is no catalog metadata, the ticket is skipped and storage is not
                // touched.
                catalogMetaData?.let {
                    // A null id or a null timezone is passed as an empty string.
                    ticketRepository.activateTicket(ticket.id ?: "", it.businessEndOfDay, catalogMetaData.timezone ?: "")

                    // The store and restore pair runs once for each activated ticket.
                    externalSecurityStorageRepository.storeUnsyncedTicketActivations()
                    externalSecurityStorageRepository.restoreAndUpdateStoredActions()
                }
            }
        }

        return true
    }
}
