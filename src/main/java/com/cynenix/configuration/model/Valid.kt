package com.cynenix.configuration.model

/**
 * Marks a property of a [Generate] model that its validator checks: a property of non-null type
 * must be present (a string also non-empty), a nested model is validated in turn, and an optional
 * one only when present.
 *
 * @param notEmpty a string or list must also hold something
 * @param positive a number must also be above zero
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class Valid(
    val notEmpty: Boolean = false,
    val positive: Boolean = false
)
