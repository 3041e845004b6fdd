/*
 * Turns the configuration's tab ids into NavigationItems with localized labels and glyphs, and
 * maps a tab position plus the ticketing state to a new page fragment. Positions are indexes into
 * items, so they line up with a tab bar built from items in the same order.
 */
package com.cynenix.rider.navigation.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.cynenix.rider.R
import com.cynenix.rider.accountManagement.AccountManagementFragment
import com.cynenix.rider.navigation.model.NavigationItem
import com.cynenix.rider.tickethub.TicketHubListFragment
import com.cynenix.rider.ticketing.MyTicketsLoggedOutFragment
import com.cynenix.rider.ticketing.MyTicketsNoConnectionFragment
import com.cynenix.rider.ticketing.PurchaseCtaFragment
import com.cynenix.rider.tripUtilities.TripUtilitiesFragment

/**
 * The tabs of the home screen, in the order the configuration's navigation bar gives their ids,
 * and the page each one shows. The tickets tab's page depends on the ticketing state: signed out,
 * signed in with nothing bought yet, signed in with a purchase history, or offline. Ids the app
 * has no tab for are left out.
 */
class NavigationAdapter(context: Context, order: List<String>) {

    /**
     * What the tickets tab shows, from the sign-in state and the order history, or that the
     * device has no connection.
     */
    enum class NavigationStates {
        /**
         * The state NavigationActivity assumes before any state arrives.
         */
        TICKETING_LOGGED_OUT_STATE,
        TICKETING_LOGGED_IN_STATE_NO_HISTORY,
        TICKETING_LOGGED_IN_STATE_WITH_HISTORY,
        /**
         * For the tickets tab, this state overrides the sign-in state.
         */
        TICKETING_NO_CONNECTION_STATE
    }

    /**
     * Unknown ids are filtered out first, which keeps getValue from throwing; duplicate ids stay.
     * Example: the order [account, unknown, my_tickets] gives two items, so position 1 is
     * my_tickets.
     */
    val items: List<NavigationItem> = order.filter { it in TAB_RESOURCES }.map { id ->
        val (label, selectedIcon, unSelectedIcon) = TAB_RESOURCES.getValue(id)
        NavigationItem(id, context.getString(label), context.getString(selectedIcon), context.getString(unSelectedIcon))
    }

    /**
     * The page of the tab at [position] for the given ticketing state, or null when the position
     * has no tab or the tab no page.
     */
    fun fragmentAt(position: Int, ticketingState: NavigationStates): Fragment? =
        items.getOrNull(position)?.let { pageOf(it.id, ticketingState) }

    /**
     * Whether the tab at [position] shows a page that changes with the ticketing state.
     */
    fun dependsOnTicketingState(position: Int): Boolean = items.getOrNull(position)?.id == MY_TICKETS

    /**
     * Each call builds a new fragment, so showing a page again replaces it with a fresh instance.
     * Both signed-in states get the same ticket hub list page.
     */
    private fun pageOf(id: String, ticketingState: NavigationStates): Fragment? =
        when (id) {
            MY_TICKETS -> when (ticketingState) {
                NavigationStates.TICKETING_NO_CONNECTION_STATE -> MyTicketsNoConnectionFragment.newInstance()
                NavigationStates.TICKETING_LOGGED_OUT_STATE -> MyTicketsLoggedOutFragment.newInstance()
                else -> TicketHubListFragment.newInstance()
            }
            BUY_TICKETS -> PurchaseCtaFragment.newInstance()
            TRIP_TOOLS -> TripUtilitiesFragment.newInstance()
            ACCOUNT -> AccountManagementFragment()
            else -> null
        }

    companion object {
        /**
         * These ids must match the configuration's navigation bar order; an id spelled any other
         * way gets no tab.
         */
        const val MY_TICKETS = "my_tickets"
        const val BUY_TICKETS = "buy_tickets"
        const val TRIP_TOOLS = "trip_tools"
        const val ACCOUNT = "account"

        /** Label, selected glyph and unselected glyph of each tab the app has a page for. */
        private val TAB_RESOURCES: Map<String, Triple<Int, Int, Int>> = mapOf(
            MY_TICKETS to Triple(R.string.ra_nav_my_tickets, R.string.ra_nav_my_tickets_glyph_selected, R.string.ra_nav_my_tickets_glyph),
            BUY_TICKETS to Triple(R.string.ra_nav_buy_tickets, R.string.ra_nav_buy_tickets_glyph_selected, R.string.ra_nav_buy_tickets_glyph),
            TRIP_TOOLS to Triple(R.string.ra_nav_trip_tools, R.string.ra_nav_trip_tools_glyph_selected, R.string.ra_nav_trip_tools_glyph),
            ACCOUNT to Triple(R.string.ra_nav_account, R.string.ra_nav_account_glyph_selected, R.string.ra_nav_account_glyph)
        )
    }
}
