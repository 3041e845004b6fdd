/*
 * Checks the SQLite ticketing store and the ticket state rules on one in-memory setup that is
 * rebuilt before each test. setUp opens one database for both DAOs, builds TicketStateManager from
 * three calculators backed by the rules engine and those DAOs, and saves a catalog of two products
 * and one DENY activation rule. The first test reads the catalog and tickets back, including a
 * re-save of the same id. The second gives state names from validity windows and from the
 * catalog's deny rule.
 */
package com.cynenix.ticketing

import android.app.Application
import com.cynenix.ticketing.model.CatalogDataModel
import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketSorting
import com.cynenix.ticketing.persistence.sqlite.SqliteCatalogDao
import com.cynenix.ticketing.persistence.sqlite.SqliteTicketDao
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteHelper
import com.cynenix.ticketing.state.DependencyConstraintCalculator
import com.cynenix.ticketing.state.IsUnavailableTicketCalculator
import com.cynenix.ticketing.state.MeetsDependencyCalculator
import com.cynenix.ticketing.state.TicketStateManager
import com.cynenix.ticketrules.DuktapeRulesEngine
import com.cynenix.ticketrules.model.ActivationRule
import com.cynenix.ticketrules.model.ActivationType
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketStoreAndStateTest {

    private lateinit var catalogDao: SqliteCatalogDao
    private lateinit var ticketDao: SqliteTicketDao
    private lateinit var stateManager: TicketStateManager

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Loads the time zone data before any Instant or zone-based work, including the rules
        // engine.
        AndroidThreeTen.init(context)
        // Both DAOs share this one writable database, so tickets and the catalog live side by
        // side.
        val db = TicketingSqliteHelper(context).writableDatabase
        catalogDao = SqliteCatalogDao(db, Gson())
        ticketDao = SqliteTicketDao(db)
        val rulesEngine = DuktapeRulesEngine(context, Gson())
        stateManager = TicketStateManager(
            IsUnavailableTicketCalculator(rulesEngine, catalogDao),
            MeetsDependencyCalculator(rulesEngine, ticketDao, catalogDao),
            DependencyConstraintCalculator(catalogDao)
        )
        // bus_day lists the activation "suspended", which matches the DENY rule below. bus_single
        // has null properties so the test can check that null is read back as null.
        catalogDao.saveCatalog(
            CatalogDataModel(
                id = null, hash = "h1", timezone = "America/New_York", businessEndOfDay = "03:00",
                products = listOf(
                    ProductDataModel(
                        "bus_day", "layout_bus", null, 1, mapOf("zone" to "A", "fare" to "adult"),
                        listOf("suspended"), emptyList(), emptyList(), "anim"
                    ),
                    ProductDataModel("bus_single", "layout_bus", null, 1, null, emptyList(), emptyList(), emptyList(), "anim")
                ),
                activations = listOf(ActivationRule("suspended", ActivationType.DENY, null, null, "ra_product_suspended")),
                expirations = emptyList()
            )
        )
    }

    @Test
    fun catalogAndTicketsReadBackFromSqlite() {
        val product = catalogDao.getProductById("bus_day")!!
        assertEquals(mapOf("zone" to "A", "fare" to "adult"), product.properties)
        assertEquals(listOf("suspended"), product.activations)
        // A null properties map is read back as null, not as an empty map.
        assertEquals(null, catalogDao.getProductById("bus_single")!!.properties)
        assertEquals("ra_product_suspended", catalogDao.getActivations().single().invalidMessageSlug)
        assertEquals("03:00", catalogDao.catalogMetaData()!!.businessEndOfDay)

        val now = Instant.parse("2024-03-04T14:00:00Z")
        ticketDao.save(listOf(
            TicketDataModel(id = "1", productId = "bus_day", status = "STORED", price = 275,
                metadata = mapOf("rider" to "adult"), sunsetDateTime = now.plusSeconds(60)),
            TicketDataModel(id = "2", productId = "bus_day", status = "STORED", sunsetDateTime = now)
        ))
        // Saving id "2" again replaces its earlier row, so its sunset moves from now to now+120.
        ticketDao.save(listOf(TicketDataModel(id = "2", productId = "bus_day", status = "STORED", sunsetDateTime = now.plusSeconds(120))))

        // Sorted by sunset, newest first: "2" at now+120 comes before "1" at now+60.
        val stored = ticketDao.getByStatus("STORED", TicketSorting.SUNSET_DATE_DESC)
        assertEquals(listOf("2", "1"), stored.map { it.id })
        assertEquals(275, stored[1].price)
        assertEquals(mapOf("rider" to "adult"), stored[1].metadata)
        assertEquals(now.plusSeconds(60), stored[1].sunsetDateTime)
    }

    @Test
    fun statesOfActiveExpiredAndUnavailableTickets() {
        // The real clock is used because ticketState judges windows against the current time.
        val now = Instant.now()
        val active = TicketDataModel(id = "a", productId = "rail_monthly", status = "STORED",
            validFromDateTime = now.minusSeconds(60), validToDateTime = now.plusSeconds(3600))
        val expired = TicketDataModel(id = "e", productId = "rail_monthly", status = "STORED",
            validFromDateTime = now.minusSeconds(7200), validToDateTime = now.minusSeconds(60))
        // The product is attached by hand, so the rules see bus_day's "suspended" activation and
        // the DENY rule that matches it.
        val suspended = TicketDataModel(id = "s", productId = "bus_day", status = "STORED")
            .apply { product = catalogDao.getProductById("bus_day") }
        // The expired ticket ended 60 seconds ago, within these 600 seconds, and is still expected
        // as EXPIRED.
        stateManager.gracePeriodInSeconds = 600

        assertEquals("ACTIVE", stateManager.ticketState(active))
        assertEquals("EXPIRED", stateManager.ticketState(expired))
        assertEquals("UNAVAILABLE", stateManager.ticketState(suspended))
        // Working out the state also records the rule's message slug on the ticket.
        assertEquals("ra_product_suspended", suspended.unavailableMessage)
    }
}
