/*
 * Requires the color, type and lookup strings of a TicketCellLayoutElement to each be non-null and
 * non-empty, checked in that order. Only presence is tested: no format or allowed-value check is
 * made. The first empty field throws IllegalStateException and leaves later fields unchecked.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.TicketCellLayoutElement

fun GeneratedValidators.validate(
    ticketCellLayoutElement: TicketCellLayoutElement,
    loggingJsonPath: String?
) {
    // With a null path each message starts with the type name twice, e.g.
    // "ticketCellLayoutElement.ticketCellLayoutElement.type value was null or empty."
    validateColor(ticketCellLayoutElement, loggingJsonPath ?: "ticketCellLayoutElement")
    validateType(ticketCellLayoutElement, loggingJsonPath ?: "ticketCellLayoutElement")
    validateLookup(ticketCellLayoutElement, loggingJsonPath ?: "ticketCellLayoutElement")
}

private fun GeneratedValidators.validateColor(
    ticketCellLayoutElement: TicketCellLayoutElement,
    loggingJsonPath: String
) {
    if (ticketCellLayoutElement.color.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.ticketCellLayoutElement.color value was null or empty.")
    }
}

private fun GeneratedValidators.validateType(
    ticketCellLayoutElement: TicketCellLayoutElement,
    loggingJsonPath: String
) {
    if (ticketCellLayoutElement.type.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.ticketCellLayoutElement.type value was null or empty.")
    }
}

private fun GeneratedValidators.validateLookup(
    ticketCellLayoutElement: TicketCellLayoutElement,
    loggingJsonPath: String
) {
    if (ticketCellLayoutElement.lookup.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.ticketCellLayoutElement.lookup value was null or empty.")
    }
}
