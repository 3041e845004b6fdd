/*
 * Pairs an error label with a flag saying whether that error is enabled.
 */
package com.cynenix.configuration.model

data class ValidationError(
    val label: Label,
    val enabled: Boolean
)
