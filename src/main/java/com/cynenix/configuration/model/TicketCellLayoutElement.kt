/*
 * Describes one element of a ticket cell layout by its type name, lookup and color.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

@Generate
data class TicketCellLayoutElement(
    @Valid(notEmpty = true) val type: String,
    @Valid val lookup: String,
    @Valid val color: String
) : ValidatedModel {
    /**
     * Parsed from type on each read, so a type that matches no TicketCellComponentType throws
     * IllegalArgumentException here.
     */
    val componentType: TicketCellComponentType
        get() = TicketCellComponentType.fromName(type)

    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
