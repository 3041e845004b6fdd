/*
 * Security rule backed by the turndown manager's computed state. evaluateState computes the state
 * again and stores the result, while queryState returns the stored result without computing
 * anything.
 */
package com.cynenix.rider.security

import com.cynenix.rider.security.model.SecurityRule
import com.cynenix.rider.security.model.SecurityRuleState
import com.cynenix.rider.security.model.SecurityRuleType
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.rider.turndown.TurndownState

/**
 * Violated once the app is turned down for good (disabled, and blocked at launch); the warning,
 * the purchase stop and a turndown the rider may skip don't block.
 */
class TurndownSecurityRule(
    private val turndownManager: TurndownManager
) : SecurityRule {
    /**
     * Stays UNEVALUATED until the first evaluateState, so before then the engine's
     * firstViolatedRule never counts this rule as violated.
     */
    override var currentState: SecurityRuleState = SecurityRuleState.UNEVALUATED

    override fun getType(): SecurityRuleType = SecurityRuleType.TURNDOWN

    override fun evaluateState(): SecurityRuleState {
        currentState = if (turndownManager.computeTurndownState() == TurndownState.APP_DISABLED_TURNDOWN) {
            SecurityRuleState.VIOLATED
        } else {
            SecurityRuleState.NOT_VIOLATED
        }
        return currentState
    }

    /**
     * Answers the stored state, so a turndown that starts after the last evaluation goes unseen
     * here.
     */
    override fun queryState(): SecurityRuleState = currentState
}
