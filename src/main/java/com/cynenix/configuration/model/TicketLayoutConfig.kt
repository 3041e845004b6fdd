/*
 * Groups the three layouts of one ticket kind under the id that products refer to.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * The layouts of one kind of ticket; products name it by [id] (their ticketLayoutId).
 *
 * @param activeLayout the ticket as shown on the flash pass
 * @param cartLayout the ticket in the cart and in ticket stacks
 * @param orderLayout the ticket in the purchase history
 */
@Generate
data class TicketLayoutConfig(
    @Valid val id: String,
    @Valid val activeLayout: Layout?,
    @Valid val cartLayout: Layout?,
    @Valid val orderLayout: Layout?
) : ValidatedModel {
    /**
     * id must be present and non-empty; each layout is validated only when present, so a config
     * that holds nothing but an id passes.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
