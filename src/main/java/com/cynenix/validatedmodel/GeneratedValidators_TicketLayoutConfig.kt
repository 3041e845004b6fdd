/*
 * Checks a TicketLayoutConfig: first a non-empty id, then whichever of the active, cart and order
 * layouts are present, in that order. Every check gets the same path, either the given one or the
 * fallback, and each layout receives that path unchanged. A layout's IllegalStateException is
 * rewrapped, so the caller sees it as a child's failure.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Layout
import com.cynenix.configuration.model.TicketLayoutConfig

// Written by hand in the generated validators' shape: the first commit holds none for this model.

/**
 * The id is required; each layout is optional and checked only when present. Checks stop at the
 * first failure. A null path falls back to "ticketLayoutConfig".
 */
internal fun GeneratedValidators.validate(ticketLayoutConfig: TicketLayoutConfig, loggingJsonPath: String?) {
    validateId(ticketLayoutConfig, loggingJsonPath ?: "ticketLayoutConfig")
    validateLayout(ticketLayoutConfig.activeLayout, loggingJsonPath ?: "ticketLayoutConfig")
    validateLayout(ticketLayoutConfig.cartLayout, loggingJsonPath ?: "ticketLayoutConfig")
    validateLayout(ticketLayoutConfig.orderLayout, loggingJsonPath ?: "ticketLayoutConfig")
}

private fun GeneratedValidators.validateId(ticketLayoutConfig: TicketLayoutConfig, loggingJsonPath: String) {
    if (ticketLayoutConfig.id.isNullOrEmpty()) {
        // With the path "config" the message reads "config.ticketLayoutConfig.id value was null or
        // empty.". An empty id fails just as a null one does.
        throw IllegalStateException("$loggingJsonPath.ticketLayoutConfig.id value was null or empty.")
    }
}

private fun GeneratedValidators.validateLayout(layout: Layout?, loggingJsonPath: String) {
    try {
        layout?.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}
