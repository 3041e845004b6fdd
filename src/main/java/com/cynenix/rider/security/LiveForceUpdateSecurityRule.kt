/*
 * Force-update rule whose minimum version is fetched through MinAppVersionModule. The base
 * evaluateState calls getMinAllowedVersion synchronously, so this implementation blocks the
 * calling thread until the value arrives.
 */
package com.cynenix.rider.security

import android.content.Context
import com.cynenix.SchedulerProvider
import com.cynenix.rider.configuration.MinAppVersionModule
import com.cynenix.rider.security.model.SecurityRuleType

class LiveForceUpdateSecurityRule(
    private val minAppVersionModule: MinAppVersionModule,
    private val schedulerProvider: SchedulerProvider,
    context: Context
) : ForceUpdateSecurityRule(context) {
    override fun getType(): SecurityRuleType {
        return SecurityRuleType.LIVE_FORCE_UPDATE
    }

    override fun getMinAllowedVersion(): String {
        var minAppVersionAndroid = "0"
        try {
            // blockingGet waits on the caller's thread and rethrows any error from the source.
            // That error is caught below, leaving "0", which lets every numeric app version
            // through.
            minAppVersionAndroid = minAppVersionModule.getMinAppVersionAndroid()
                .observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .blockingGet()
        } catch (e: Exception) {
            // keep the default minimum version
        }

        return minAppVersionAndroid
    }
}
