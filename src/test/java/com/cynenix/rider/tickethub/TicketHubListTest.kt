/*
 * Builds the ticket hub list from tickets and purchase history grouped by state, using the
 * fixture's real lookup. describe turns each item into a short label, so the whole list can be
 * compared at once. The first test covers the empty list, then full stacks with history. The
 * second covers history grouped by day.
 */
package com.cynenix.rider.tickethub

import android.app.Application
import com.cynenix.payment.model.OrderLineItem
import com.cynenix.rider.tickethub.model.LaunchAllTicketsListItem
import com.cynenix.rider.tickethub.model.NoTicketsListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryDateHeaderListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryFooterListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryTitleHeaderListDataItem
import com.cynenix.rider.tickethub.model.RetrieveTicketsListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.model.TicketStackHeaderListDataItem
import com.cynenix.rider.tickethub.model.TicketStackListDataItem
import com.cynenix.rider.tickethub.model.TicketStackStates
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListDataBuilder
import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.model.TicketDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketHubListTest {

    private val fixture = TicketHubFixture()
    /**
     * A catalog product named Day Pass that every ticket and history line refers to.
     */
    private val product = ProductDataModel("day_pass", "default", null, 1, mapOf("name" to "Day Pass"), null, null, null, "anim")

    /**
     * Each call returns a fresh builder, so nothing set in one case carries into the next.
     */
    private fun builder() = TicketHubListDataBuilder(fixture.ticketDataLookup, fixture.turndownManager)

    /**
     * Ticket IDs are the prefix plus an index, and the prefix is also the group key; tickets("a",
     * 2) gives a0 and a1 in group a.
     */
    private fun tickets(prefix: String, count: Int) =
        List(count) { TicketDataModel(id = "$prefix$it", productId = "day_pass", groupKey = prefix).apply { product = this@TicketHubListTest.product } }

    /**
     * Each line has quantity 2, which is why every history row prints as purchase 2.
     */
    private fun line(at: Instant) = OrderLineItem(null, "day_pass", at, 2, 500, false, true, 250)

    /**
     * Types not named here print their simple class name, so an unexpected row type still shows up
     * in the list.
     */
    private fun describe(items: List<TicketHubListDataItem>) = items.map {
        when (it) {
            is TicketStackHeaderListDataItem -> "header ${it.headerText} ${it.badgeCount}"
            is TicketStackListDataItem -> "stack ${it.ticketState} ${it.tickets.size}"
            is LaunchAllTicketsListItem -> "launch all ${it.ticketsToLaunch.size}"
            is NoTicketsListDataItem -> "no tickets"
            is RetrieveTicketsListDataItem -> "retrieve ${it.ticketCount}"
            is PurchaseHistoryTitleHeaderListDataItem -> "history title"
            is PurchaseHistoryDateHeaderListDataItem -> "date ${it.formattedDate}"
            is PurchaseHistoryListDataItem -> "purchase ${it.orderLineItemViewModel.quantity}"
            is PurchaseHistoryFooterListDataItem -> "footer ${it.footerText}"
            else -> it.javaClass.simpleName
        }
    }

    @Test
    fun hubListForSignedOutNoTicketsStackedTicketsAndHistory() {
        val context = fixture.context
        // Every section is given empty input.
        val none = emptyMap<String, List<TicketDataModel>>()

        // Signed out, or signed in with nothing on the device: the stored section says so.
        assertEquals(
            listOf("header Stored 0", "no tickets"),
            describe(builder().withActiveTicket(none).withStoredTicket(none).withExpiredTicket(none)
                .withUnavailableTicket(none).withRetrievableTicket(none).withPurchaseHistory(emptyList(), emptyList())
                .build(context))
        )

        // Stacks by state, launch-all for more than one active ticket, the tickets waiting elsewhere,
        // and a history preview of five rows with a link to the rest.
        val now = Instant.now()
        // Two active groups make two stacks, and their 2 + 1 tickets give In use 3 and launch all
        // 3. Stored counts 3 stored + 1 unavailable = 4. Six history lines show as five rows plus
        // the footer.
        val items = builder()
            .withActiveTicket(mapOf("a" to tickets("a", 2), "b" to tickets("b", 1)))
            .withStoredTicket(mapOf("s" to tickets("s", 3)))
            .withUnavailableTicket(mapOf("u" to tickets("u", 1)))
            .withExpiredTicket(mapOf("e" to tickets("e", 1)))
            .withRetrievableTicket(mapOf("r" to tickets("r", 2)))
            .withPurchaseHistory(List(6) { line(now.minusSeconds(it * 60L)) }, listOf(product))
            .build(context)
        assertEquals(
            listOf(
                "header In use 3", "stack ACTIVE 2", "stack ACTIVE 1", "launch all 3",
                "header Stored 4", "stack STORED 3", "stack UNAVAILABLE 1",
                "header Expired 1", "stack EXPIRED 1",
                "retrieve 2",
                "history title", "purchase 2", "purchase 2", "purchase 2", "purchase 2", "purchase 2",
                "footer More purchase history"
            ),
            describe(items)
        )
        // Index 5 is the stored stack, after four In use rows and the Stored header.
        assertEquals(TicketStackStates.STORED, (items[5] as TicketStackListDataItem).ticketState)
    }

    @Test
    fun purchaseHistoryGroupedByDay() {
        // The system zone is used, so the hour offsets below stay on the intended day in whatever
        // zone formats the headers.
        val zone = ZoneId.systemDefault()
        // A Monday at 09:00; plus 8 hours is 17:00 the same day, and minus one day is the Sunday.
        val monday = ZonedDateTime.of(2024, 3, 4, 9, 0, 0, 0, zone)
        val history = listOf(
            line(monday.plusHours(8).toInstant()),
            line(monday.toInstant()),
            line(monday.minusDays(1).toInstant())
        )

        val items = describe(builder().withPurchaseHistory(history, listOf(product)).build(fixture.context))

        // The two Monday lines share one date header and the Sunday line gets its own. A footer
        // follows even with only three rows.
        assertEquals(listOf("date", "purchase", "purchase", "date", "purchase", "footer"), items.map { it.substringBefore(' ') })
        // Newest day first.
        assertEquals(listOf("date Mar 4, 2024", "date Mar 3, 2024"), items.filter { it.startsWith("date") })
    }
}
