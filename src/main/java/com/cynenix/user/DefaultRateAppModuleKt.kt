/*
 * Keys for the rating-prompt state in the key-value store, plus the limits applied to it: five
 * purchases before the first prompt, at most three prompts, and gaps of 56 and 112 days in
 * milliseconds.
 */
@file:JvmName("DefaultRateAppModuleKt")

package com.cynenix.user

import java.util.concurrent.TimeUnit

const val NUMBER_OF_SUCCESSFUL_PURCHASES = "numberOfSuccessfulPurchases"
const val NUMBER_OF_TIMES_PROMPTED = "numberOfTimesPrompted"
const val PROMPT_NEXT_TIME = "promptNextTime"
const val FIRST_TIME_PROMPTED_TIMESTAMP = "firstTimePromptedTimestamp"
const val PREVIOUS_TIME_PROMPTED_TIMESTAMP = "previousTimePromptedTimestamp"
const val MIN_NUMBER_OF_PURCHASES_FOR_FIRST_REVIEW = 5
const val MAX_NUMBER_OF_TIMES_TO_PROMPT = 3
val DURATION_SINCE_PREVIOUS_PROMPT = TimeUnit.DAYS.toMillis(56)
val DURATION_SINCE_FIRST_PROMPT = TimeUnit.DAYS.toMillis(112)
