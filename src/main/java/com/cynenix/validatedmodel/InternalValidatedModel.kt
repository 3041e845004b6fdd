package com.cynenix.validatedmodel

/**
 * Marks a per-field check inside a generated validator: an implementation detail of that
 * validator, not meant to be called on its own.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class InternalValidatedModel
