/*
 * Holds the title, body, button texts and number for an SMS dialog. Only the negative button text
 * may be absent.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

@Generate
data class SmsDialogData(@Valid val title: Label, @Valid val body: Label,
                         @Valid val positiveButtonText: Label, @Valid val negativeButtonText: Label?,
                         @Valid val smsNumber: String) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
