package com.cynenix.ticketrules

import com.cynenix.ticketrules.model.ActivationRule
import com.cynenix.ticketrules.model.Dependency
import com.cynenix.ticketrules.model.ExpirationRule
import com.cynenix.ticketrules.model.TicketsToVerify

/**
 * Evaluates the catalog's ticket rules: whether a ticket may be activated now, when an activated
 * ticket expires, and whether the tickets held satisfy a product's dependencies. Times are epoch
 * seconds; timezone is a zone ID such as "America/New_York" (an empty or unknown one means UTC).
 */
interface RulesEngine {

    /**
     * True when every rule named in [activations] allows activation at [now].
     *
     * @throws RuleException when a rule refuses; it carries the refusing rules' message slugs.
     */
    @Throws(RuleException::class)
    fun canActivateFunction(
        activations: List<String>,
        productActivations: List<ActivationRule>,
        now: Long,
        timezone: String
    ): Boolean

    /**
     * The end of validity, in epoch seconds, of a ticket activated at [now]: the first rule named
     * in [expirations] whose window holds [now] decides. Null when none applies.
     */
    fun computeExpirationDate(
        expirations: List<String>,
        expirationRules: List<ExpirationRule>,
        now: Long,
        businessEndOfDay: String,
        timezone: String
    ): Long?

    /**
     * True when, for every ticket to verify, each dependency in force at [now] is met by one of
     * the products in [securableUids] (the products of the active tickets).
     *
     * @throws MeetDependencyException naming the dependencies that are not met.
     */
    @Throws(MeetDependencyException::class)
    fun meetDependenciesFunction(
        securableUids: List<String>,
        ticketsToVerify: List<TicketsToVerify>,
        now: Long,
        dependencies: List<Dependency>,
        timezone: String
    ): Boolean
}
