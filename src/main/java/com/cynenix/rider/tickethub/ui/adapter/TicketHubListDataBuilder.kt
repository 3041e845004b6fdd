/*
 * Turns ticket and purchase-history data into the flat, ordered list of rows the ticket hub
 * adapter displays. Callers first feed data through the chained with… methods, then call build
 * once with a Context. Any with… method for active, expired, stored or unavailable tickets
 * switches the builder into ticket-list mode. In that mode build emits the ticket sections
 * followed by a short purchase-history preview. Otherwise it emits only the full purchase history,
 * grouped under date headers. Layout configs come from the configuration manager, keyed by id, and
 * decide each row's cart or order layout.
 */
package com.cynenix.rider.tickethub.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.cynenix.configuration.model.TicketLayoutConfig
import com.cynenix.payment.model.OrderLineItem
import com.cynenix.phrase.common.formatDate
import com.cynenix.rider.R
import com.cynenix.rider.common.ui.TicketLayoutConfigParser
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.tickethub.model.LaunchAllTicketsListItem
import com.cynenix.rider.tickethub.model.NoTicketsListDataItem
import com.cynenix.rider.tickethub.model.OrderLineItemViewModel
import com.cynenix.rider.tickethub.model.PurchaseHistoryDateHeaderListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryFooterListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryTitleHeaderListDataItem
import com.cynenix.rider.tickethub.model.RetrieveTicketsListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.model.TicketStackHeaderListDataItem
import com.cynenix.rider.tickethub.model.TicketStackListDataItem
import com.cynenix.rider.tickethub.model.TicketStackStates
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.model.TicketDataModel
import java.util.concurrent.atomic.AtomicBoolean
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.FormatStyle
import timber.log.Timber

/**
 * Holds mutable state between calls, so one instance should be configured and built for one list;
 * calling a with… method again replaces that category rather than adding to it.
 */
class TicketHubListDataBuilder(
        val ticketDataLookup: TicketDataLookup,
        val turndownManager : TurndownManager) {
    companion object {
        /**
         * Maximum number of purchase-history rows shown under the tickets in ticket-list mode;
         * also the threshold above which the "more history" footer appears there.
         */
        const val PURCHASE_HISTORY_PREVIEW_SIZE = 5
    }

    /**
     * Set by the active, expired, stored and unavailable setters, not by withRetrievableTicket or
     * withPurchaseHistory; it picks between the ticket hub layout and the history-only layout
     * throughout build.
     */
    private var isTicketList = false

    /**
     * Only the total ticket count is kept for retrievable tickets, because they are shown as a
     * single "retrieve" row rather than as stacks.
     */
    private var retrievableTicketsCount = 0

    //Parse TicketLayoutConfig
    private var ticketLayoutConfigs: Map<String, TicketLayoutConfig>? = ticketDataLookup.configurationManager.get().riderApp.ticketLayoutConfigs?.associateBy({ it.id })

    /**
     * Each map value below is one stack of tickets, rendered as one row; the key is only used for
     * grouping and iteration order.
     */
    private var purchaseHistory: List<OrderLineItemViewModel> = emptyList()
    private var storedTickets: Map<String, List<TicketDataModel>> = emptyMap()
    private var unavailableTickets: Map<String, List<TicketDataModel>> = emptyMap()
    private var expiredTickets: Map<String, List<TicketDataModel>> = emptyMap()
    private var activeTickets: Map<String, List<TicketDataModel>> = emptyMap()

    private var configurationManager: ConfigurationManager = ticketDataLookup.configurationManager
    private var ticketLayoutConfigParser = TicketLayoutConfigParser(ticketDataLookup)


    /**
     * The default empty map still turns on ticket-list mode, so the stored-tickets header and the
     * "no tickets" row appear even with no tickets.
     */
    fun withActiveTicket(activeTickets: Map<String, List<TicketDataModel>> = emptyMap()) : TicketHubListDataBuilder {
        this.isTicketList = true
        this.activeTickets = activeTickets
        return this
    }

    fun withExpiredTicket(expiredTickets: Map<String, List<TicketDataModel>> = emptyMap()) : TicketHubListDataBuilder {
        this.isTicketList = true
        this.expiredTickets = expiredTickets
        return this
    }

    fun withStoredTicket(storedTickets: Map<String, List<TicketDataModel>>) : TicketHubListDataBuilder {
        this.isTicketList = true
        this.storedTickets = storedTickets
        return this
    }

    fun withUnavailableTicket(unavailableTickets: Map<String, List<TicketDataModel>>) : TicketHubListDataBuilder {
        this.isTicketList = true
        this.unavailableTickets = unavailableTickets
        return this
    }

    /**
     * Sums every list in the map, e.g. lists of 2 and 3 give 5, which the retrieve row shows as
     * text.
     */
    fun withRetrievableTicket(retrievableTickets: Map<String, List<TicketDataModel>>) : TicketHubListDataBuilder {
        var ticketCount = 0
        retrievableTickets.forEach { ticketCount += it.value.size }
        retrievableTicketsCount = ticketCount
        return this
    }

    /**
     * Wraps each order line with its product, looked up by productId; a missing product becomes
     * null, and for duplicate product ids the last one in productDataModels wins.
     */
    fun withPurchaseHistory(purchaseHistory: List<OrderLineItem>, productDataModels: List<ProductDataModel>) : TicketHubListDataBuilder {
        val productDataModelMap = productDataModels.associateBy { it.id }
        this.purchaseHistory = purchaseHistory.map {
            OrderLineItemViewModel(
                    it.productId,
                    productDataModelMap[it.productId],
                    it.dateTime,
                    it.quantity,
                    it.amount,
                    shouldShowBuyAgainButton(it.purchasable),
                    it.hideAmount,
                    it.currentPrice ?: (it.amount / it.quantity), // if current price is missing, price of the payment line/order / qty is assumed
                    it.properties,
                    it.meta
            )
        }
        return this
    }

    /**
     * Rows are appended in a fixed order: in-use section, stored section (stored then unavailable
     * stacks), expired section, retrieve row, then purchase history, which is always added in
     * either mode.
     */
    fun build(context: Context): List<TicketHubListDataItem> {
        val result = mutableListOf<TicketHubListDataItem>()
        if(isTicketList){
            if (activeTickets.isNotEmpty()) {
                // The header shows the number of tickets, not stacks, e.g. stacks of 2 and 1 give
                // 3.
                var activeTicketCount = 0
                activeTickets.forEach { activeTicketCount += it.value.size }
                val message = context.getString(R.string.ra_tickethub_in_use_tickets_section_title)
                result.add(adaptTicketHeaderToCell(activeTicketCount, message))

                activeTickets.forEach {
                    result.add(adaptTicketDataToCell(it.value, TicketStackStates.ACTIVE))
                }

                // The launch-all row only appears when more than one active ticket exists, counted
                // across all stacks.
                if (activeTicketCount > 1) {
                    result.add(adaptLaunchAllTicketsCell(context))
                }
            }

            var storedTicketCount = 0
            storedTickets.forEach { storedTicketCount += it.value.size }

            var unavailableTicketCount = 0
            unavailableTickets.forEach { unavailableTicketCount += it.value.size }

            val message = context.getString(R.string.ra_tickethub_stored_tickets_section_title)
            // Unlike the active and expired sections, this header is always added in ticket-list
            // mode, with a count of stored plus unavailable tickets.
            result.add(adaptTicketHeaderToCell((storedTicketCount + unavailableTicketCount), message))

            // The "no tickets" row replaces the stacks only when both stored and unavailable maps
            // are empty.
            if(storedTickets.isEmpty() && unavailableTickets.isEmpty()){
                result.add(adaptNoTicketsCell(context))
            } else {
                //Add stored tickets
                storedTickets.forEach {
                    result.add(adaptTicketDataToCell(it.value, TicketStackStates.STORED))
                }
                //Add unavailable tickets
                unavailableTickets.forEach {
                    result.add(adaptTicketDataToCell(it.value, TicketStackStates.UNAVAILABLE))
                }
            }

            // The expired section, header included, is omitted entirely when there are no expired
            // stacks.
            if(!expiredTickets.isEmpty()) {
                var expiredTicketCount = 0
                expiredTickets.forEach { expiredTicketCount += it.value.size }
                val message = context.getString(R.string.ra_tickethub_expired_tickets_section_title)
                result.add(adaptTicketHeaderToCell(expiredTicketCount, message))

                expiredTickets.forEach {
                    result.add(adaptTicketDataToCell(it.value, TicketStackStates.EXPIRED))
                }
            }

            if(retrievableTicketsCount > 0){
                result.add(adaptRetrieveTicketsDataToCell(context))
            }
        }

        // History rows go last so they follow every ticket section; in history-only mode they are
        // the whole list.
        result.addAll(buildTicketPurchaseCellData(context))
        return result
    }

    /**
     * No "buy again" when turndownManager tells us NOT to allow ticket purchasing
     */
    private fun shouldShowBuyAgainButton(isPurchaseableFlag: Boolean): Boolean {
            // A purchasable line still hides the button while the turndown manager reports
            // purchasing disabled.
            return isPurchaseableFlag && !turndownManager.isPurchaseDisabled
    }


    @Suppress("NestedBlockDepth")
    private fun buildTicketPurchaseCellData(context: Context) : List<TicketHubListDataItem> {
        // Computed up front even when no history row follows; whether it is added is decided after
        // the loop.
        val historyFooterText = getOrderHistoryFooterText(context)
        val listDataItems = mutableListOf<TicketHubListDataItem>()


        // Loops over a prefix of purchaseHistory whose size orderHistoryItemsToShow caps, so
        // indices stay in range.
        for (position in 0 until orderHistoryItemsToShow()) {
            val historyItem = purchaseHistory[position]

            // Resolves the order layout through the product's ticketLayoutId; any missing link (no
            // configs, no product, no id, unknown id) gives null.
            val ticketLayout = ticketLayoutConfigs?.let {
                val productDataModel = historyItem.productDataModel
                val layoutId = productDataModel?.ticketLayoutId
                layoutId?.run { it[layoutId]?.orderLayout }
            }

            // In ticket-list mode the section title sits above the first history row only.
            if (showHistoryTitleForPosition(position)) {
                listDataItems.add(PurchaseHistoryTitleHeaderListDataItem(context.getString(R.string.ra_tickethub_purchase_history_section_title)))
            }

            // Placed before the row it introduces, so a date header starts each run of same-day
            // purchases.
            if (shouldShowHistoryDateForPosition(position)) {
                listDataItems.add(PurchaseHistoryDateHeaderListDataItem(formatDate(this.purchaseHistory[position].dateTime, FormatStyle.MEDIUM)))
            }

            val basicFactories = ticketLayoutConfigParser.getOrderHistoryLayoutComponents(context, ticketLayout, historyItem)
            listDataItems.add(PurchaseHistoryListDataItem(context.getString(R.string.ra_tickethub_buy_again_action_button_label), basicFactories, ticketDataLookup, historyItem, ticketLayout))
        }
        if (shouldAddHistoryFooter()) {
            listDataItems.add(PurchaseHistoryFooterListDataItem(historyFooterText))
        }

        return listDataItems
    }

    /**
     * E.g. 8 purchases show 5 in ticket-list mode and all 8 otherwise; 3 purchases show 3 either
     * way.
     */
    private fun orderHistoryItemsToShow() = when {
        isTicketList -> PURCHASE_HISTORY_PREVIEW_SIZE.coerceAtMost(purchaseHistory.size)
        else -> purchaseHistory.size
    }

    /**
     * Colors come from the config as strings and go through Color.parseColor when a span is built.
     */
    private fun getOrderHistoryFooterText(context: Context): CharSequence {
        val primaryColor = configurationManager.get().riderApp.style.colors.primary
        val midGrayColor = configurationManager.get().riderApp.style.colors.midGray

        // In ticket-list mode the whole "more" message gets the primary color.
        return if (isTicketList) {
            val moreTicketsMessage = context.getString(R.string.ra_tickethub_more_purchase_history_list_footer)
            SpannableString(moreTicketsMessage).apply {
                setSpan(ForegroundColorSpan(Color.parseColor(primaryColor)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            val moreHistoryMessage = context.getString(R.string.ra_tickethub_full_purchase_history_list_footer)
            val moreHistoryMessageLink = context.getString(R.string.ra_tickethub_full_purchase_history_list_footer_link)

            // An empty link string means there is nothing to highlight, so the message is returned
            // as plain text.
            if(moreHistoryMessageLink.isEmpty()){
                moreHistoryMessage
            }else {
                // If the link text is not inside the message, linkStart is -1; the bounds check
                // below then skips both spans and the text stays uncolored.
                val linkStart = moreHistoryMessage.indexOf(moreHistoryMessageLink)
                val linkEnd = linkStart + moreHistoryMessageLink.length
                SpannableString(moreHistoryMessage).apply {
                    // Gray text before the link, primary color for the link itself
                    if (linkStart >= 0 && linkEnd <= moreHistoryMessage.length) {
                        setSpan(ForegroundColorSpan(Color.parseColor(midGrayColor)), 0, linkStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(Color.parseColor(primaryColor)), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    private fun adaptRetrieveTicketsDataToCell(context: Context) : TicketHubListDataItem{
        return RetrieveTicketsListDataItem(retrievableTicketsCount.toString(), context.getString(R.string.ra_tickethub_retrieve_tickets_base_message), context.getString(R.string.ra_tickethub_retrieve_tickets_linked_message))
    }

    /**
     * Each call yields one stack row for the given list of tickets with the given state.
     */
    private fun adaptTicketDataToCell(tickets: List<TicketDataModel>, ticketState: TicketStackStates): TicketHubListDataItem {
        if (tickets.isEmpty()) {
            Timber.e("Attempted to adapt an empty list of tickets to cell")
        }
        // The whole stack takes the cart layout of its first ticket's product, looked up the same
        // way as order layouts.
        val tsc = ticketLayoutConfigs?.let {
            tickets.first().product?.ticketLayoutId?.run { it[this]?.cartLayout }
        }
        // Each row gets its own flag set to true, so every newly built stack starts out eligible
        // to animate.
        return TicketStackListDataItem(ticketDataLookup, ticketState, tsc, tickets = tickets, shouldAnimate = AtomicBoolean(true))
    }

    /**
     * Count is passed as text for display.
     */
    private fun adaptTicketHeaderToCell(count: Int, headerText: String): TicketHubListDataItem {
       return TicketStackHeaderListDataItem(count.toString(), headerText, ticketDataLookup)
    }

    private fun adaptNoTicketsCell(context: Context): TicketHubListDataItem {
        return NoTicketsListDataItem(context.getString(R.string.ra_tickethub_no_stored_tickets_message_top),
                context.getString(R.string.ra_tickethub_no_stored_tickets_message_bottom))
    }

    /**
     * Gathers every active ticket from all stacks into one list, in the map's iteration order, for
     * the launch-all row.
     */
    private fun adaptLaunchAllTicketsCell(context: Context): TicketHubListDataItem {

        val allTickets = mutableListOf<TicketDataModel>()
        activeTickets.keys.forEach {
            activeTickets[it]?.run {
                allTickets.addAll(this)
            }
        }

        return LaunchAllTicketsListItem(context.getString(R.string.ra_tickethub_launchall_button_title),
                allTickets)
    }

    /**
     * Date headers are only used in the full history, never in the ticket-list preview.
     */
    private fun shouldShowHistoryDateForPosition(position: Int): Boolean {
        return !isTicketList &&
                (position == 0 || previousPositionDateIsDifferent(position))
    }

    /**
     * Position 0 is guarded by the caller, so position - 1 is never negative here.
     */
    private fun previousPositionDateIsDifferent(position: Int) =
            positionDate(position - 1) != positionDate(position)

    /**
     * Compares calendar dates in the device's time zone, so two purchases late in the evening and
     * early next morning count as different days.
     */
    private fun positionDate(position: Int) =
            purchaseHistory[position].dateTime.atZone(ZoneOffset.systemDefault()).toLocalDate()

    /**
     * Pairs with the date headers: the title is used only in ticket-list mode, the date headers
     * only outside it.
     */
    private fun showHistoryTitleForPosition(position: Int): Boolean = isTicketList && position == 0

    private fun shouldAddHistoryFooter() : Boolean {
        // The history screen always gets a footer; the preview gets one only when history was cut,
        // e.g. 6 purchases add it but 5 do not.
        return !isTicketList || purchaseHistory.size > PURCHASE_HISTORY_PREVIEW_SIZE
    }
}
