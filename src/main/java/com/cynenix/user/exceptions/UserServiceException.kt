/*
 * Checked exception carrying a required message and an optional underlying cause, which defaults
 * to null.
 */
package com.cynenix.user.exceptions

@Suppress("UNUSED")
class UserServiceException(exceptionMessage: String, cause: Throwable? = null)
    : Exception(exceptionMessage, cause)
