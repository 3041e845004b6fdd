/*
 * Activates a stored Day Pass through the real ticket repository, state manager, activation engine
 * and rules engine on the fixture's SQLite database. The catalog gives the product a date
 * expiration set two seconds ahead. After activation the test checks the ticket's validTo time and
 * that the hub shows one ACTIVE stack. It then sleeps past that time and checks that the same
 * ticket now appears as one EXPIRED stack.
 */
package com.cynenix.rider.tickethub

import android.app.Application
import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.rider.security.repository.ExternalSecurityStorageRepository
import com.cynenix.rider.tickethub.interactor.ActivateTicketInteractor
import com.cynenix.rider.tickethub.model.TicketStackListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListDataBuilder
import com.cynenix.ticketing.location.CynenixLocationManager
import com.cynenix.ticketing.model.CatalogDataModel
import com.cynenix.ticketing.model.DeviceLocation
import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketSorting
import com.cynenix.ticketing.network.AuthAgencyMetadataService
import com.cynenix.ticketing.persistence.sqlite.SqliteTicketActionDao
import com.cynenix.ticketing.persistence.sqlite.SqliteTicketDao
import com.cynenix.ticketing.repository.DefaultTicketRepository
import com.cynenix.ticketing.state.DependencyConstraintCalculator
import com.cynenix.ticketing.state.IsUnavailableTicketCalculator
import com.cynenix.ticketing.state.MeetsDependencyCalculator
import com.cynenix.ticketing.state.TicketStateManager
import com.cynenix.ticketing.state.engine.DefaultTicketActivationEngine
import com.cynenix.ticketrules.DuktapeRulesEngine
import com.cynenix.ticketrules.model.ExpirationRule
import com.cynenix.ticketrules.model.ExpirationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoUnit
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketActivationTest {

    /**
     * A new fixture is created for each test, along with its database, catalog and lookup.
     */
    private val fixture = TicketHubFixture()

    @Test
    fun activatedTicketIsShownActiveThenExpiredByItsRule() {
        val context = fixture.context
        // Truncated to whole seconds so the value survives the ISO string stored in the rule. The
        // equality check on validTo below can then be exact.
        val expiresAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(2)
        // The product's only expiration ID, until_set_time, points to the DATE rule. Its
        // LocalDateTime is expiresAt taken in UTC, matching the catalog's UTC time zone.
        fixture.catalogDao.saveCatalog(
            CatalogDataModel(
                id = null, hash = "h", timezone = "UTC", businessEndOfDay = "03:00",
                products = listOf(ProductDataModel("day_pass", "default", null, 1, mapOf("name" to "Day Pass"),
                    null, listOf("until_set_time"), null, "anim")),
                activations = emptyList(),
                expirations = listOf(ExpirationRule("until_set_time", ExpirationType.DATE, null,
                    LocalDateTime.ofInstant(expiresAt, ZoneOffset.UTC).toString(), null, null))
            )
        )
        val rulesEngine = DuktapeRulesEngine(context, fixture.gson)
        val ticketDao = SqliteTicketDao(fixture.db)
        val actionDao = SqliteTicketActionDao(fixture.db)
        // Every collaborator reads the same catalogDao, and the ticket and action DAOs share
        // fixture.db.
        val repository = DefaultTicketRepository(
            context, ticketDao, fixture.catalogDao,
            TicketStateManager(
                IsUnavailableTicketCalculator(rulesEngine, fixture.catalogDao),
                MeetsDependencyCalculator(rulesEngine, ticketDao, fixture.catalogDao),
                DependencyConstraintCalculator(fixture.catalogDao)
            ).apply { gracePeriodInSeconds = GRACE_WINDOW_SECONDS },
            DefaultTicketActivationEngine(rulesEngine, fixture.catalogDao),
            actionDao,
            object : CynenixLocationManager {
                // A fixed location, so nothing in the test depends on location services.
                override fun getLastKnownLocation() = DeviceLocation(0f, 0f)
                override fun initialize() = Unit
                override fun invalidate() = Unit
            },
            Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(AuthAgencyMetadataService::class.java),
            object : GraphQLErrorHandler {
                override fun handleError(dataResponse: DataResponse<*>) = Unit
            }
        )
        val ticket = TicketDataModel(id = "t1", productId = "day_pass", groupKey = "g")
        // The ticket is saved as STORED, so activation starts from the stored state.
        repository.saveAllWithStatus(listOf(ticket), "STORED")

        // The security-storage hooks do nothing here. blockingFirst waits for the interactor's
        // first emitted result.
        val activated = ActivateTicketInteractor(context, repository, fixture.catalogDao, object : ExternalSecurityStorageRepository {
            override fun storeUnsyncedTicketActivations() = Unit
            override fun restoreAndUpdateStoredActions() = Unit
        }).tickets(listOf(ticket)).observable().blockingFirst()

        assertEquals(true, activated)
        // Activation sets validTo from the DATE rule, which is exactly expiresAt.
        assertEquals(expiresAt, repository.getByTicketIds(listOf("t1")).single().validToDateTime)
        assertEquals(listOf("ACTIVE"), hubStacks(repository))

        // Sleeps until 200 ms after expiry. For example, with expiresAt 2000 ms away the sleep is
        // about 2200 ms.
        Thread.sleep(expiresAt.toEpochMilli() - System.currentTimeMillis() + 200)
        assertEquals(listOf("EXPIRED"), hubStacks(repository))
    }

    private companion object {
        /** An agency's expiration grace window: how long an expired ticket is still shown. */
        const val GRACE_WINDOW_SECONDS = 600L
    }

    /** The states of the stacks the hub shows. */
    private fun hubStacks(repository: DefaultTicketRepository): List<String> {
        // Loads ACTIVE and EXPIRED tickets from the repository, each sorted by validTo ascending.
        val byStatus = repository.byStatusAndKey(mapOf(
            "ACTIVE" to TicketSorting.VALID_TO_DATE_ASC,
            "EXPIRED" to TicketSorting.VALID_TO_DATE_ASC
        ))
        // The builder gets only the active and expired groups. Only stack items are kept, so
        // headers and other rows do not affect the result.
        return TicketHubListDataBuilder(fixture.ticketDataLookup, fixture.turndownManager)
            .withActiveTicket(byStatus["ACTIVE"].orEmpty())
            .withExpiredTicket(byStatus["EXPIRED"].orEmpty())
            .build(context = fixture.context)
            .filterIsInstance<TicketStackListDataItem>()
            .map { it.ticketState.name }
    }
}
