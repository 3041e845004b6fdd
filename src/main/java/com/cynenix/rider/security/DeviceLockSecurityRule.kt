/*
 * Security rule that is violated while the repository reports the device as locked. Unlike the
 * force-update and phone-home rules, queryState re-evaluates on every call instead of returning
 * the cached state, so it always reflects the current lock flag.
 */
package com.cynenix.rider.security

import com.cynenix.DeviceLockRepository
import com.cynenix.rider.security.model.SecurityRule
import com.cynenix.rider.security.model.SecurityRuleState
import com.cynenix.rider.security.model.SecurityRuleType

class DeviceLockSecurityRule(
    private val deviceLockRepository: DeviceLockRepository
) : SecurityRule {
    override var currentState: SecurityRuleState = SecurityRuleState.UNEVALUATED

    override fun getType(): SecurityRuleType {
        return SecurityRuleType.DEVICE_LOCK
    }

    override fun evaluateState(): SecurityRuleState {
        currentState = if (deviceLockRepository.lockStatus) SecurityRuleState.VIOLATED else SecurityRuleState.NOT_VIOLATED
        return currentState
    }

    override fun queryState(): SecurityRuleState {
        // Querying therefore also overwrites currentState as a side effect.
        return evaluateState()
    }
}
