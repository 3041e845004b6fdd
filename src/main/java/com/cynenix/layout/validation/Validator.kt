/*
 * Checks row values against validation rules stored by id. setValidations and updateFormData must
 * run first, because rule lookup and "Matches" comparisons read only these two maps.
 * getValidationErrors resolves each rule id and asks errorEnabled whether the rule fails.
 */
package com.cynenix.layout.validation

import com.cynenix.configuration.model.Validation
import com.cynenix.configuration.model.ValidationError
import com.cynenix.layout.LocalValidatorsRepository
import javax.inject.Inject

class Validator @Inject constructor(
    private val localValidatorsRepository: LocalValidatorsRepository
) {
    var formData = HashMap<String, String?>()
    private val validations = HashMap<String, Validation>()
    fun getValidationErrors(validationIds: List<String>?, rowValue: String?): List<ValidationError> {
        // Ids without a stored rule are dropped, and null ids give an empty list. The flag on each
        // error is true when the rule fails.
        return validationIds?.filter(validations::containsKey)?.map {
            val validation = validations[it]!!
            ValidationError(validation.error, errorEnabled(validation, rowValue))
        } ?: listOf()
    }

    /**
     * A local validator, if one exists, takes precedence over the type-based checks below. Types
     * other than Pattern and Matches never fail.
     */
    fun errorEnabled(validation: Validation, rowValue: String?): Boolean {
        localValidatorsRepository.getLocalValidator(validation)?.let {
            return !it.isValid(rowValue)
        }

        when (validation.type) {
            ValidationType.Pattern.type -> {
                // A null value fails, and the regex must match the whole string.
                if (!(rowValue?.matches(Regex(validation.param)) ?: false)) {
                    return true
                }
            }
            ValidationType.Matches.type -> {
                // If param is "password" and formData["password"] is "abc", then a rowValue of
                // "abd" fails.
                val format = formData[validation.param]
                if (format != rowValue) {
                    return true
                }
            }
        }

        return false
    }

    fun getValidationById(validationId: String): Validation? {
        return validations[validationId]
    }

    /**
     * A later rule with the same id replaces the earlier one.
     */
    fun setValidations(validations: List<Validation>) = validations.map {
        this.validations.put(it.id, it)
    }

    /**
     * New entries are merged in; keys that are absent from the argument keep their old values.
     */
    fun updateFormData(formData: Map<String, String?>) {
        this.formData.putAll(formData)
    }
}
