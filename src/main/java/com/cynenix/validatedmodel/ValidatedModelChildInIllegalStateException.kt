package com.cynenix.validatedmodel

/**
 * Thrown when a nested model fails its validation. It wraps the child's IllegalStateException and
 * is deliberately not one itself, so parents that catch IllegalStateException from their own
 * children let it pass unchanged, and callers can tell a child's failure from a parent's own.
 *
 * @param cause the child's failure; its message is kept as this exception's message
 */
class ValidatedModelChildInIllegalStateException(cause: IllegalStateException) :
    RuntimeException(cause.message, cause)
