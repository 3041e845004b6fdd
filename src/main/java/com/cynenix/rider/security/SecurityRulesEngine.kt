package com.cynenix.rider.security

import com.cynenix.rider.security.model.SecurityRuleState
import com.cynenix.rider.security.model.SecurityRuleType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Checks the app's security rules; the screens ask it which rule, if any, blocks them.
 */
interface SecurityRulesEngine {

    /** Evaluates every rule now. */
    fun evaluateAllRules(): Completable

    /** Evaluates the rule of type now and answers its state. */
    fun evaluateRule(type: SecurityRuleType): Single<SecurityRuleState>

    /** The first rule, in the engine's order, whose state is violated; empty when none is. */
    fun firstViolatedRule(): Maybe<SecurityRuleType>
}
