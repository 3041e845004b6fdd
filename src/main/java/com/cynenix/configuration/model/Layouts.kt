/*
 * Holds the layout configuration and turns each form row's hint ids into Validation objects.
 * Checking is handed to GeneratedValidators.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

class Layouts(
        val validations: List<Validation>,
        val forms: List<Form>,
        val screens: List<Screen>?
): ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }

    /**
     * Walks forms, then their screens, sections and rows; the top-level screens list is skipped.
     * Each row's hints become the validations whose id it lists, or an empty list when it has
     * none.
     */
    fun setRowHints() {
        val rowList = forms
                .flatMap { it.screens }
                .flatMap { it.sections }
                .flatMap { it.rows }
        rowList
                .forEach { row ->
                    row.hints = validations.filter{ v ->
                        row.validations?.hints?.contains(v.id) ?: (false)
                    }
                }

    }
}
