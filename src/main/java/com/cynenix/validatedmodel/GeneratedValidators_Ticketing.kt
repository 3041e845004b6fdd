package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Ticketing

// Written by hand in the generated validators' shape: the first commit holds none for this model.

/**
 * Every ticketing setting is optional and has a default where it is read, so every instance passes.
 */
internal fun GeneratedValidators.validate(ticketing: Ticketing, loggingJsonPath: String?) {}
