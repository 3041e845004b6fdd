/*
 * Each rule method passes its arguments to one named JavaScript function through call. call
 * creates the engine lazily, builds a call text of JSON arguments and parses the JSON string that
 * comes back. The methods then read fields from that object and turn refusals into a false result,
 * RuleException or MeetDependencyException.
 */
package com.cynenix.ticketrules

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cynenix.ticketrules.model.ActivationRule
import com.cynenix.ticketrules.model.Dependency
import com.cynenix.ticketrules.model.ExpirationRule
import com.cynenix.ticketrules.model.TicketsToVerify
import com.squareup.duktape.Duktape
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Runs the ticket rules written in JavaScript (assets/ticketrules/rules.js) in a Duktape engine.
 * Arguments go in as JSON; times go in as local seconds of the catalog's zone, so the script reads
 * dates without a zone database. One engine is kept and used by one caller at a time.
 */
class DuktapeRulesEngine(private val context: Context, private val gson: Gson) : RulesEngine {

    /**
     * Null until the first call; the script is evaluated into it once and the engine is reused
     * after that.
     */
    private var duktape: Duktape? = null

    override fun canActivateFunction(
        activations: List<String>,
        productActivations: List<ActivationRule>,
        now: Long,
        timezone: String
    ): Boolean {
        val result = call("canActivate", activations, productActivations, localSeconds(now, timezone))
        if (result.get("allowed").asBoolean) return true
        // A refusal with message slugs throws RuleException carrying them; a refusal without slugs
        // returns false.
        val slugs = result.getAsJsonArray("invalidMessageSlugs").map { it.asString }
        if (slugs.isEmpty()) return false
        throw RuleException(slugs)
    }

    override fun computeExpirationDate(
        expirations: List<String>,
        expirationRules: List<ExpirationRule>,
        now: Long,
        businessEndOfDay: String,
        timezone: String
    ): Long? {
        val result = call(
            "computeExpiration",
            expirations,
            expirationRules,
            now,
            localSeconds(now, timezone),
            businessEndOfDay
        )
        // An absolute answer is taken as epoch seconds as it stands. A local one is wall-clock
        // seconds resolved in the zone, so local 3600 in a zone at +01:00 gives 0. With neither,
        // the result is null.
        result.get("absolute")?.let { return it.asLong }
        return result.get("local")?.let { local ->
            LocalDateTime.ofEpochSecond(local.asLong, 0, ZoneOffset.UTC)
                .atZone(zone(timezone))
                .toEpochSecond()
        }
    }

    override fun meetDependenciesFunction(
        securableUids: List<String>,
        ticketsToVerify: List<TicketsToVerify>,
        now: Long,
        dependencies: List<Dependency>,
        timezone: String
    ): Boolean {
        val result = call(
            "meetDependencies",
            securableUids,
            ticketsToVerify,
            dependencies,
            localSeconds(now, timezone)
        )
        if (result.get("met").asBoolean) return true
        val unmet = result.getAsJsonArray("unmet").map { it.asString }
        // Never returns false: an unmet answer throws with those given dependencies whose names
        // are listed as unmet.
        throw MeetDependencyException(dependencies.filter { it.name in unmet })
    }

    /** Calls [function] of the rules script with [args] as JSON and parses its JSON answer. */
    @Synchronized
    private fun call(function: String, vararg args: Any): JsonObject {
        val engine = duktape ?: Duktape.create().also { created ->
            val script = context.assets.open(SCRIPT_PATH).bufferedReader().use { it.readText() }
            created.evaluate(script, SCRIPT_PATH)
            // Stored only after the script evaluates, so a failing script leaves the field null
            // and the next call creates an engine again.
            duktape = created
        }
        // Example: canActivate with ["a"], an empty list and 5 yields canActivate(["a"],[],5).
        val call = "$function(${args.joinToString(",") { gson.toJson(it) }})"
        return gson.fromJson(engine.evaluate(call, function) as String, JsonObject::class.java)
    }

    /**
     * Shifts epoch seconds by the zone's offset at that instant, so 0 in a zone at +02:00 gives
     * 7200.
     */
    private fun localSeconds(now: Long, timezone: String): Long =
        now + zone(timezone).rules.getOffset(Instant.ofEpochSecond(now)).totalSeconds

    private fun zone(timezone: String): ZoneId =
        try {
            // A blank or unknown timezone falls back to UTC.
            if (timezone.isBlank()) ZoneOffset.UTC else ZoneId.of(timezone)
        } catch (e: Exception) {
            ZoneOffset.UTC
        }

    private companion object {
        const val SCRIPT_PATH = "ticketrules/rules.js"
    }
}
