/*
 * Generic validate overload that always throws, naming the model's class as having no generated
 * validator.
 */
package com.cynenix.validatedmodel

@Suppress("UNUSED_PARAMETER")
fun <T : Any> GeneratedValidators.validate(model: T, loggingJsonPath: String? = null): T =
    error("Validator for ${model::class.java.canonicalName} was not generated")
