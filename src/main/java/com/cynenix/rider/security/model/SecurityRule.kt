/*
 * Contract for one rule the engine runs: the engine finds a rule by getType and reads queryState
 * when it looks for a violation.
 */
package com.cynenix.rider.security.model

/**
 * One security rule: [evaluateState] checks it now and keeps the result in [currentState];
 * [queryState] answers the state the rule reports between evaluations.
 */
interface SecurityRule {

    var currentState: SecurityRuleState

    fun getType(): SecurityRuleType

    fun evaluateState(): SecurityRuleState

    fun queryState(): SecurityRuleState
}
