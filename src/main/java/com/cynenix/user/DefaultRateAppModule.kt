/*
 * Decides when to ask the user to rate the app, keeping counters and timestamps in a key-value
 * store. Each purchase bumps a count, then a rule chosen by how many prompts were already shown
 * decides. handleRateAppPrompted must be called after a prompt is shown so the count and
 * timestamps advance, and doNotPromptAgain ends prompting. Each operation blocks on the store
 * inside an Rx source subscribed on the io scheduler.
 */
package com.cynenix.user

import com.cynenix.SchedulerProvider
import com.cynenix.keyvaluestore.KeyValueStore

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class DefaultRateAppModule @Inject constructor(
    private val keyValueStore: KeyValueStore,
    private val schedulerProvider: SchedulerProvider
) : RateAppModule {

    override fun doNotPromptAgain(): Completable {
        return Completable.create { emitter ->
            keyValueStore.put(PROMPT_NEXT_TIME, false).blockingAwait()
            emitter.onComplete()
        }.subscribeOn(schedulerProvider.io())
    }

    override fun handleCompletedPurchaseAndCheckToAskForRating(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            var numberOfSuccessfulPurchases = keyValueStore.getInt(
                NUMBER_OF_SUCCESSFUL_PURCHASES
            ).blockingGet(0)
            // The count rises even when no prompt follows, so the first-prompt rule sees every
            // purchase; e.g. a stored 4 becomes 5 and meets the threshold.
            keyValueStore.put(
                NUMBER_OF_SUCCESSFUL_PURCHASES,
                ++numberOfSuccessfulPurchases).blockingAwait()

            val promptNextTime = keyValueStore.getBoolean(PROMPT_NEXT_TIME).blockingGet(true)
            val numberOfTimesPrompted = keyValueStore.getInt(NUMBER_OF_TIMES_PROMPTED)
                .blockingGet(0)
            val firstTimePromptedTimestamp = keyValueStore.getLong(FIRST_TIME_PROMPTED_TIMESTAMP)
                .blockingGet(0L)
            val previousTimePromptedTimestamp = keyValueStore.getLong(PREVIOUS_TIME_PROMPTED_TIMESTAMP)
                .blockingGet(0L)

            // A missing flag reads as true, so prompting stays allowed until doNotPromptAgain
            // writes false; reaching the maximum count also ends it.
            if (!promptNextTime || numberOfTimesPrompted >= MAX_NUMBER_OF_TIMES_TO_PROMPT) {
                emitter.onSuccess(false)
            } else {
                // Count 2 goes to the last-prompt rule; at 3 or more the branch above has already
                // answered false.
                when (numberOfTimesPrompted) {
                    0 -> emitter.onSuccess(checkToPromptForTheFirstTime(numberOfSuccessfulPurchases))
                    1 -> emitter.onSuccess(checkToPromptForTheSecondTime(previousTimePromptedTimestamp))
                    else -> emitter.onSuccess(checkToPromptForTheLastTime(firstTimePromptedTimestamp,
                        previousTimePromptedTimestamp))
                }
            }
        }.subscribeOn(schedulerProvider.io())
    }

    override fun handleRateAppPrompted(): Completable {
        return Completable.create { emitter ->
            val numberOfTimesPrompted = keyValueStore.getInt(NUMBER_OF_TIMES_PROMPTED)
                .blockingGet(0).plus(1)
            val currentTime = System.currentTimeMillis()

            keyValueStore.put(NUMBER_OF_TIMES_PROMPTED, numberOfTimesPrompted).blockingAwait()
            keyValueStore.put(PREVIOUS_TIME_PROMPTED_TIMESTAMP, currentTime).blockingAwait()

            // Only the first prompt sets the first timestamp, so later prompts keep measuring from
            // it.
            if (numberOfTimesPrompted == 1) {
                keyValueStore.put(FIRST_TIME_PROMPTED_TIMESTAMP, currentTime).blockingAwait()
            }

            emitter.onComplete()
        }.subscribeOn(schedulerProvider.io())
    }

    private fun checkToPromptForTheFirstTime(numberOfPurchases: Int): Boolean {
        return numberOfPurchases >= MIN_NUMBER_OF_PURCHASES_FOR_FIRST_REVIEW
    }

    private fun checkToPromptForTheSecondTime(lastTimePrompted: Long): Boolean {
        return System.currentTimeMillis() - lastTimePrompted >= DURATION_SINCE_PREVIOUS_PROMPT
    }

    /**
     * Either gap is enough: e.g. 60 days since the previous prompt passes even if the first prompt
     * was only 100 days ago.
     */
    private fun checkToPromptForTheLastTime(firstTimePrompted: Long, previousTimePrompted: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - previousTimePrompted >= DURATION_SINCE_PREVIOUS_PROMPT
                || currentTime - firstTimePrompted >= DURATION_SINCE_FIRST_PROMPT
    }
}
