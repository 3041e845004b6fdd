/*
 * Security rule that is violated when the last contact time stored in PhoneHomeRepository, in
 * seconds, is older than the configured maximum duration. evaluateState computes the state. If the
 * state is violated, it pings the GraphQL service once, synchronously, and then reads the
 * repository again. queryState only returns the cached result, so it reports UNEVALUATED until
 * evaluateState has run.
 */
package com.cynenix.rider.security

import com.cynenix.PhoneHomeRepository
import com.cynenix.SchedulerProvider
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.security.model.SecurityRule
import com.cynenix.rider.security.model.SecurityRuleState
import com.cynenix.rider.security.model.SecurityRuleType
import io.reactivex.Completable
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import retrofit2.Response
import timber.log.Timber

class PhoneHomeSecurityRule(
    private val configurationManager: ConfigurationManager,
    private val phoneHomeRepository: PhoneHomeRepository,
    private val pingService: PingService,
    private val schedulerProvider: SchedulerProvider
) : SecurityRule {
    override var currentState: SecurityRuleState = SecurityRuleState.UNEVALUATED

    override fun getType(): SecurityRuleType {
        return SecurityRuleType.PHONE_HOME
    }

    override fun evaluateState(): SecurityRuleState {
        currentState = getState()
        if (currentState == SecurityRuleState.VIOLATED) {
            try {
                // The ping runs on the io scheduler, but blockingAwait still holds the calling
                // thread until it finishes or fails.
                Completable.fromCallable(object : Callable<Any> {
                    // The Response is discarded; the rule learns the outcome only through the
                    // repository timestamp read by the second getState.
                    override fun call(): Response<*> {
                        return pingService.pingGraphQL(PingRequest()).execute()
                    }
                })
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.io())
                .blockingAwait()
            } catch (e: Exception) {
                // A failed ping is logged and the state is recomputed anyway, which stays VIOLATED
                // unless the timestamp has changed.
                Timber.e(e, "There was a problem pinging the server")
            }
            currentState = getState()
        }
        return currentState
    }

    /**
     * Recalculates the state without storing it in currentState.
     */
    fun getState() : SecurityRuleState {
        val phoneHomeMaxDuration = configurationManager.get().riderApp.features?.config?.security?.phoneHomeMaxDuration
        val lastUpdatedTime = phoneHomeRepository.lastUpdatedTime
        // A timestamp of 0 is treated as no recorded contact and is never a violation. A missing
        // max duration becomes 0, so any nonzero timestamp at or before now counts as violated.
        return if (lastUpdatedTime != 0L && checkIfLastUpdatedTimeExceedsPhoneHomeMaxDuration(lastUpdatedTime, phoneHomeMaxDuration ?: 0)) SecurityRuleState.VIOLATED else SecurityRuleState.NOT_VIOLATED
    }

    override fun queryState(): SecurityRuleState {
        return currentState
    }

    private fun checkIfLastUpdatedTimeExceedsPhoneHomeMaxDuration(lastUpdateTime: Long, phoneHomeMaxDuration: Long): Boolean {
        val nowInSeconds = nowInSeconds()
        // Example: last update 1000 and max duration 3600 become violated once now reaches 4600
        // seconds; the <= makes that exact boundary a violation.
        return (lastUpdateTime + phoneHomeMaxDuration) <= nowInSeconds
    }

    /**
     * @return Long seconds since Unix Epoch Time of 1/1/1970 UTC
     */
    private fun nowInSeconds(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    }
}
