package com.cynenix.user

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Decides when to ask the rider to rate the app, from the purchases made and the prompts shown.
 */
interface RateAppModule {

    /** Never ask again. */
    fun doNotPromptAgain(): Completable

    /** Counts a completed purchase; emits whether to ask for a rating now. */
    fun handleCompletedPurchaseAndCheckToAskForRating(): Single<Boolean>

    /** Records that the rating prompt was shown. */
    fun handleRateAppPrompted(): Completable
}
