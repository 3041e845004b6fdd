/*
 * Holds turn-down settings as plain data: three optional start date-time strings, two blocking
 * flags and a next-steps link, none parsed here.
 */
package com.cynenix.configuration.model

data class TurnDownConfig(
    val warningScreenStartDateTime: String?,
    val disablePurchaseScreenStartDateTime: String?,
    val appDisabledStartDateTime: String?,
    val blockAppAtLaunchOnceDisabled: Boolean,
    val blockAccountCreationOncePurchasesDisabled: Boolean,
    val nextStepsLink: String
)
