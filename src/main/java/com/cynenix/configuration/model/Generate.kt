package com.cynenix.configuration.model

/**
 * Marks a model whose validator (GeneratedValidators_<Model>.kt in com.cynenix.validatedmodel) is
 * generated from its [Valid] properties. No generator runs in this build: the generated files are
 * kept in the source tree.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Generate
