/*
 * Bundles a row, its string value and one validation rule to check.
 */
package com.cynenix.layout.validation

import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Validation

data class ValidationItem(
    val row: Row,
    val value: String,
    val validation: Validation
)
