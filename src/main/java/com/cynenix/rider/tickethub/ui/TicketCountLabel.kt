/*
 * Returns a string resource id, not text. A count of 0 gives "tickets", 1 gives "ticket", and 2 or
 * more give "tickets".
 */
package com.cynenix.rider.tickethub.ui

import com.cynenix.rider.R

/**
 * The word that follows a ticket count: "ticket" for exactly one, "tickets" otherwise.
 */
object TicketCountLabel {

    @JvmStatic
    fun getSingularOrPluralTicketCountLabel(count: Int): Int =
            if (count == 1) R.string.ra_common_ticket else R.string.ra_common_tickets
}
