package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * Model class representation of a section to be shown on a device.
 *
 * @param title the title object associated with this section
 * @param rows the list of rows to be shown in this section
 */
@Generate
class Section(
    @Valid val title: Label?,
    @Valid val rows: List<Row>
) : ValidatedModel {
    /**
     * Validation covers the optional title and the list of rows, which may be empty since no
     * notEmpty rule is set on it.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
