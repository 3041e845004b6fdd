/*
 * Describes how a ticket, cart entry or order is drawn: a grid of cells, an accessibility phrase
 * with the lookups for its placeholders, and an optional barcode payload version.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * How a ticket, a cart entry or an order is drawn from its data.
 *
 * @param grid the cells shown, each a text or glyph looked up from the ticket
 * @param accessibilityDescription the phrase read out for the whole ticket
 * @param accessibilityDescriptionParams placeholder of that phrase to the lookup that fills it
 * @param barcodeType the payload version of the ticket's barcode ("v3", "v4", ...); v3 when absent
 */
@Generate
data class Layout(
    @Valid val grid: List<TicketCellLayoutElement>,
    @Valid val accessibilityDescription: String,
    @Valid val accessibilityDescriptionParams: Map<String, String>,
    val barcodeType: String?
) : ValidatedModel {
    /**
     * grid must be present and each cell is validated in turn; accessibilityDescription must be
     * non-empty; the params map must be present but may be empty; barcodeType is never checked.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
