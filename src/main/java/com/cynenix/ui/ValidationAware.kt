/*
 * Callbacks a form field implements to show or clear a validation error.
 */
package com.cynenix.ui

/**
 * A form field that shows the result of validating its value.
 */
interface ValidationAware {
    fun notifyValidationFailed(errorMessage: String, errorMessageContentDescription: String?)

    fun notifyValidationPassed()
}
