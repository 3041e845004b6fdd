/*
 * Validates a Section: an optional title is checked through its validateModel when set, then rows
 * must be present and each row must be non-null and valid. Rows are checked in list order, and the
 * first bad row throws, leaving later rows unchecked.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Section

fun GeneratedValidators.validate(section: Section, loggingJsonPath: String?) {
    validateTitle(section, loggingJsonPath ?: "section")
    validateRows(section, loggingJsonPath ?: "section")
}

private fun GeneratedValidators.validateTitle(section: Section, loggingJsonPath: String) {
    try {
        section.title?.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateRows(section: Section, loggingJsonPath: String) {
    // The elvis applies to the Unit result of forEachIndexed, so only a null rows list reaches it;
    // an empty list is accepted.
    section.rows?.forEachIndexed { index, element ->
        when (element) {
            null -> {
                throw IllegalStateException("$loggingJsonPath.section.rows[${index}] value was null.")
            }
            else -> {
                try {
                    element.validateModel(loggingJsonPath)
                } catch (ex: IllegalStateException) {
                    throw ValidatedModelChildInIllegalStateException(ex)
                }
            }
        }
    } ?: throw IllegalStateException("$loggingJsonPath.section.rows value was null.")
}
