package com.cynenix.validatedmodel

/**
 * Receiver of the generated `validate` extensions (one GeneratedValidators_<Model>.kt per model).
 * A model's validateModel calls `GeneratedValidators.validate(this, loggingJsonPath)`, and overload
 * resolution picks the validator written for that model's type.
 */
object GeneratedValidators
