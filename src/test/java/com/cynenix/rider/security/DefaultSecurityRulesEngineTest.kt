/*
 * Runs DefaultSecurityRulesEngine over a turndown rule and a device-lock rule, each backed by a
 * mutable fake. evaluateAllRules is awaited before firstViolatedRule is read, and the fakes are
 * changed in between. The test checks that nothing blocks at first, then which rule is reported
 * and when each change takes effect.
 */
package com.cynenix.rider.security

import com.cynenix.DeviceLockRepository
import com.cynenix.rider.security.model.SecurityRuleType
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.rider.turndown.TurndownState
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultSecurityRulesEngineTest {

    /**
     * lockStatus only changes through updateLockStatus, which stands in for the kill switch.
     */
    private val deviceLock = object : DeviceLockRepository {
        override var lockStatus = false
        override fun updateLockStatus(isLockedKillSwitch: Boolean) {
            lockStatus = isLockedKillSwitch
        }
    }
    private val turndown = object : TurndownManager {
        // Starts at WARNING, and the first assertion shows that this state counts as no violation.
        var state = TurndownState.WARNING
        override var hasWarningBeenShown = false
        override val isCreateAccountDisabled = false
        override val isPurchaseDisabled = false
        override fun computeTurndownState() = state
        override fun shouldBlockOnAppStartUp() = false
    }
    /**
     * Turndown comes first in the list. In the last step both rules are violated and TURNDOWN is
     * reported, which matches the first one in this order.
     */
    private val engine = DefaultSecurityRulesEngine(listOf(
        TurndownSecurityRule(turndown),
        DeviceLockSecurityRule(deviceLock)
    ))

    @Test
    fun letsThroughWhenNoRuleIsViolatedAndBlocksOnTheFirstViolatedOne() {
        // With the lock off and turndown at WARNING, no rule is violated, so null comes back.
        engine.evaluateAllRules().blockingAwait()
        assertEquals(null, engine.firstViolatedRule().blockingGet())

        deviceLock.updateLockStatus(true)
        // The lock shows up without another evaluateAllRules call, unlike the turndown change
        // below.
        assertEquals(SecurityRuleType.DEVICE_LOCK, engine.firstViolatedRule().blockingGet())

        // the turndown rule keeps its last result until the rules are evaluated again
        turndown.state = TurndownState.APP_DISABLED_TURNDOWN
        // Re-evaluating picks up the new turndown state. The device lock is still set, so both
        // rules now fail.
        engine.evaluateAllRules().blockingAwait()
        assertEquals(SecurityRuleType.TURNDOWN, engine.firstViolatedRule().blockingGet())
    }
}
