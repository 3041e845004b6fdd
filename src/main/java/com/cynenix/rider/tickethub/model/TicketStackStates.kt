/*
 * TicketStackCell chooses its colour with an exhaustive when, so a new value must be given a
 * colour there.
 */
package com.cynenix.rider.tickethub.model

/**
 * The section a ticket stack is shown in, which decides how its cell looks and what a tap does.
 */
enum class TicketStackStates {
    ACTIVE,
    STORED,
    UNAVAILABLE,
    EXPIRED
}
