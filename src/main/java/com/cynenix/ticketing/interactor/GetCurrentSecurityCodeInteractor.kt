/*
 * Returns the current security code from the repository. When none is stored, it purges old codes,
 * syncs future codes for the agency scope if one was set, and reads again. If the code is still
 * absent, it throws InteractorIllegalStateException.
 */
package com.cynenix.ticketing.interactor

import com.cynenix.mvp.Interactor
import com.cynenix.mvp.InteractorIllegalStateException
import com.cynenix.ticketing.model.SecurityCode
import com.cynenix.ticketing.repository.TicketSecurityCodesRepository

import java.io.IOException

import javax.inject.Inject

internal class GetCurrentSecurityCodeInteractor @Inject constructor(
    private val ticketCodesRepository: TicketSecurityCodesRepository
) : Interactor<SecurityCode>() {

    private var scope: String? = null

    fun setAgencyScope(scope: String): GetCurrentSecurityCodeInteractor {
        this.scope = scope
        return this
    }

    @Throws(IOException::class)
    override fun observableWork(): SecurityCode {
        var currentSecurityCode = ticketCodesRepository.getCurrentSecurityCode()

        if (currentSecurityCode == null) {
            ticketCodesRepository.purgeOldCodes()

            // Without a scope no sync runs, so the second read only sees what purging left behind.
            scope?.let {
                ticketCodesRepository.syncFutureSecurityCodes(it)
            }

            currentSecurityCode = ticketCodesRepository.getCurrentSecurityCode()
                ?: throw InteractorIllegalStateException("No current SecurityCode found")
        }

        return currentSecurityCode
    }
}
