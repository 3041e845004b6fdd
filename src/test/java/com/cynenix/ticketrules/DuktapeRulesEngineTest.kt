/*
 * Calls DuktapeRulesEngine directly with rule models and epoch seconds, judged in the New York
 * zone. The tests cover a DENY activation window, an expiry chosen from the first rule whose
 * window holds the activation, and a product dependency. Each refusal is checked through the
 * exception it throws, with its message slug, and each acceptance through a true result.
 */
package com.cynenix.ticketrules

import android.app.Application
import com.cynenix.ticketrules.model.ActivationRule
import com.cynenix.ticketrules.model.ActivationType
import com.cynenix.ticketrules.model.Dependency
import com.cynenix.ticketrules.model.ExpirationRule
import com.cynenix.ticketrules.model.ExpirationType
import com.cynenix.ticketrules.model.TicketsToVerify
import com.cynenix.ticketrules.model.TimeRule
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuktapeRulesEngineTest {

    private lateinit var engine: RulesEngine

    // Monday 4 March 2024, 09:00 in New York (EST, UTC-5).
    private val mondayNineAm = Instant.parse("2024-03-04T14:00:00Z").epochSecond

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        AndroidThreeTen.init(context)
        engine = DuktapeRulesEngine(context, Gson())
    }

    @Test
    fun aDenyRuleRefusesInsideItsLocalWindowWithItsSlugAndAllowsAfterIt() {
        // The DENY window runs from 06:00 to 09:30 local time, with no date set.
        val peakBlock = ActivationRule(
            "peak_block", ActivationType.DENY,
            TimeRule(null, "06:00", null), TimeRule(null, "09:30", null),
            "ra_activation_peak_message"
        )
        try {
            // 09:00 local time falls inside the window, so the call throws RuleException and does
            // not return false.
            engine.canActivateFunction(listOf("peak_block"), listOf(peakBlock), mondayNineAm, ZONE)
            fail("activation at 09:00 should be refused")
        } catch (e: RuleException) {
            assertEquals(listOf("ra_activation_peak_message"), e.invalidMessageSlugs)
        }
        // Adding 3600 s gives 10:00 local time, which is past 09:30, so activation is allowed.
        assertTrue(engine.canActivateFunction(listOf("peak_block"), listOf(peakBlock), mondayNineAm + 3600, ZONE))
    }

    @Test
    fun expiryComesFromTheFirstRuleWhoseWindowHoldsTheActivation() {
        // The evening window from 18:00 to 23:59 does not hold 09:00, so the 90-minute rule is
        // passed over and day_pass applies.
        val evening = ExpirationRule(
            "evening", ExpirationType.MINUTES, 90, null,
            TimeRule(null, "18:00", null), TimeRule(null, "23:59", null)
        )
        val dayPass = ExpirationRule("day_pass", ExpirationType.END_OF_BUSINESS_DAY, null, null, null, null)

        val validTo = engine.computeExpirationDate(
            listOf("evening", "day_pass"), listOf(evening, dayPass), mondayNineAm, "03:00", ZONE
        )

        // The business day ends at 03:00 the next morning, local time.
        assertEquals(Instant.parse("2024-03-05T08:00:00Z").epochSecond, validTo)
    }

    @Test
    fun aDependencyInForceIsNotMetWithoutAnActiveRequiredProduct() {
        // The dependency is met only by the product id rail_monthly.
        val needsRail = Dependency("needs_rail", "ra_parking_needs_rail", null, null, listOf("rail_monthly"))
        val parking = listOf(TicketsToVerify("parking", listOf("needs_rail")))
        try {
            // The first list gives the products held. Holding only bus_day makes the engine throw
            // MeetDependencyException, and its first entry carries the slug.
            engine.meetDependenciesFunction(listOf("bus_day"), parking, mondayNineAm, listOf(needsRail), ZONE)
            fail("a bus ticket should not meet the rail dependency")
        } catch (e: MeetDependencyException) {
            assertEquals("ra_parking_needs_rail", e.invalidMessageSlug.first().invalidMessageSlug)
        }
        assertTrue(engine.meetDependenciesFunction(listOf("rail_monthly"), parking, mondayNineAm, listOf(needsRail), ZONE))
    }

    private companion object {
        const val ZONE = "America/New_York"
    }
}
