/*
 * Models one form row: its labels, options, masks, validations and editing state, with validation
 * handed to the generated validators. Several properties are var, so a row can be changed after it
 * is built.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * As a data class, equals and hashCode include the var properties, so changing hasBeenVisited or
 * hints changes equality.
 */
data class Row(
    val id: String,
    val type: String,
    var inputType: String?,
    val label: Label,
    val clickableLabels: List<ClickableLabel>?,
    val smsDialogData: SmsDialogData?,
    val description: Label?,
    val subdescription: Label?,
    val defaultTextSlug: String?,
    var defaultTextCopy: String = "",
    val isRequired: Boolean = false,
    val isEditable: Boolean?,
    val isTransient: Boolean?,
    var validations: RowValidations?,
    val options: List<RowOption>?,
    val addEdit: AddEdit?,

    @Transient
    var defaultValue: String = "",

    val mask: String?,

    var hints: List<Validation>?,

    var hasBeenVisited: Boolean?
) : ValidatedModel {

    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
