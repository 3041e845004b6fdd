package com.cynenix.layout.validation

/**
 * Checks values against validations that only the server can run.
 */
interface ServerValidationDelegate {
    /**
     * Validates each item and calls [callback] once with every item mapped to whether it passed.
     */
    fun validateContent(
        validations: List<ValidationItem>,
        callback: (Map<ValidationItem, Boolean>) -> Unit?
    )
}
