/*
 * Runs a fixed, ordered list of rules. evaluateAllRules and evaluateRule make rules check again
 * and store their state, while firstViolatedRule only queries. The answer of firstViolatedRule
 * therefore depends on earlier evaluations for rules that keep their last result. Each method does
 * its work only when subscribed.
 */
package com.cynenix.rider.security

import com.cynenix.rider.security.model.SecurityRule
import com.cynenix.rider.security.model.SecurityRuleState
import com.cynenix.rider.security.model.SecurityRuleType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Runs the given rules in their order; the first violated one decides which blocking screen shows.
 */
class DefaultSecurityRulesEngine(
    private val rules: List<SecurityRule>
) : SecurityRulesEngine {

    override fun evaluateAllRules(): Completable =
        Completable.fromAction {
            // Evaluates in list order; an exception from one rule stops the rest and fails the
            // Completable.
            rules.forEach { it.evaluateState() }
        }

    /**
     * Fails with IllegalArgumentException when no rule of that type was given to the engine.
     */
    override fun evaluateRule(type: SecurityRuleType): Single<SecurityRuleState> =
        Single.fromCallable {
            // With duplicate types, only the first rule listed is evaluated.
            val rule = rules.firstOrNull { it.getType() == type }
                ?: throw IllegalArgumentException("No security rule of type $type")
            rule.evaluateState()
        }

    /**
     * Asks each rule its state (queryState: some rules re-check, others keep their last result)
     * and stops at the first violated one.
     */
    override fun firstViolatedRule(): Maybe<SecurityRuleType> =
        Maybe.fromCallable {
            rules.firstOrNull { it.queryState() == SecurityRuleState.VIOLATED }?.getType()
        }
}
