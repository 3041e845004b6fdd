/*
 * Binds a list of ticket groups, one inner list per cell, into FlashPassTicketCellView rows of a
 * RecyclerView. Each bind sets the group's expiry and earliest activation time on the cell. It
 * then fills the primary ticket section, the optional multi-rider section and the QR section, in
 * that order. The QR section asks the presenter to start code generation, and recycling a holder
 * stops it and clears the holder's selected ticket. The QR expanded state is stored through
 * ticketStateProxy under the first ticket's id. The layout parser and the last resolved layout sit
 * in fields shared between component building and accessibility text, so components must be
 * resolved before their description is read.
 */
package com.cynenix.rider.ticketing.flash

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.DeviceUtils
import com.cynenix.configuration.model.Layout
import com.cynenix.phrase.common.formatDate
import com.cynenix.phrase.common.formatDateUsingDefaultLanguage
import com.cynenix.rider.R
import com.cynenix.rider.common.ui.TicketLayoutConfigParser
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.ticketStack.TscBasicLayout
import org.threeten.bp.Instant
import timber.log.Timber

/**
 * The item count is the number of inner lists, while the multi-rider total sums the sizes of every
 * inner list across all cells.
 */
class FlashPassTicketAdapter(
    val allTickets: List<List<TicketDataModel>>,
    val displayAsMultiRider: Boolean,
    val ticketStateProxy: TicketStateProxy?,
    val configManager: ConfigurationManager,
    val fontProvider: FontProvider,
    val ticketDataLookup: TicketDataLookup,
    val presenter: FlashPassPresenter,
    val showActivationTimeOnExpandedQRCode: Boolean,
    val deviceUtils: DeviceUtils
) : RecyclerView.Adapter<FlashPassTicketViewHolder>() {
    /**
     * Created on the first provideAgencyComponentsFromTicket call and reused afterwards; until
     * then both accessibility-description helpers fall back to empty strings.
     */
    private var ticketLayoutConfigParser: TicketLayoutConfigParser? = null
    /**
     * Overwritten by every provideAgencyComponentsFromTicket call, so it holds the layout of
     * whichever ticket was resolved last, not necessarily the primary one.
     */
    private var ticketLayout: Layout? = null

    override fun getItemCount() = allTickets.size

    /**
     * A non-null value rebinds every cell so adaptPrimaryTicketViewHolder shows it; assigning null
     * stores it without triggering a refresh.
     */
    var securityCodeLabel: String? = null
        set(value) {
            field = value
            value?.let {
                notifyDataSetChanged()
            }
        }

    override fun onBindViewHolder(viewHolder: FlashPassTicketViewHolder, position: Int) {
        val flashPassTicketCellView = viewHolder.view
        val ticketArray = allTickets[position]
        // Expiry is judged over the whole group, not just the selected ticket.
        val isExpired = TicketDataModel.isTicketsExpired(ticketArray)
        flashPassTicketCellView.setTicketExpired(isExpired)
        // Stored on the cell because adaptTicketDateTimeTitle later reads it back through
        // ticketActivationTime when the expanded QR code shows activation time.
        val ticketActivationTime = getEarliestValidFrom(ticketArray)
        flashPassTicketCellView.setTicketActivationTime(ticketActivationTime)

        if (ticketArray.isNotEmpty()) {
            flashPassTicketCellView.setVisibility(View.VISIBLE)
            // The selection survives rebinds of the same holder, so a group picked in the
            // multi-rider section stays primary; onViewRecycled resets it so a reused holder
            // starts from the first ticket.
            if (viewHolder.selectedTicket == null) {
                viewHolder.selectedTicket = ticketArray.first()
            }
            viewHolder.selectedTicket?.let { selectedTicket ->
                adaptPrimaryTicketViewHolder(flashPassTicketCellView, selectedTicket)
            }
            // Runs after the primary section because it resolves a layout per group, which
            // overwrites the shared ticketLayout field.
            adaptMultiRiderSection(viewHolder, ticketArray)
            adaptQrCodeSection(flashPassTicketCellView, ticketArray)
        } else {
            // An empty group hides the cell and skips the QR section, whose first() call would
            // throw on an empty list.
            flashPassTicketCellView.setVisibility(View.GONE)
            Timber.e("Attempting to bind a flash pass with an empty ticket list")
        }
    }

    /**
     * Passing false asks the parser for the full single-ticket layout; the multi-rider selection
     * callback also calls this to redraw with the chosen ticket.
     */
    private fun adaptPrimaryTicketViewHolder(flashPassTicketCellView: FlashPassTicketCellView, ticket: TicketDataModel) {
        flashPassTicketCellView.adaptExpiredTitle(displayExpiredTag(flashPassTicketCellView.context) ?: "")
        flashPassTicketCellView.adaptSecurityCodeLabel(securityCodeLabel)
        val agencyComponents = provideAgencyComponentsFromTicket(flashPassTicketCellView.context, ticket, false)
        // Must follow provideAgencyComponentsFromTicket, which creates the parser and sets the
        // ticketLayout this reads.
        val accessibilityDescription = provideAccessibilityDescriptionFromLayout(ticket)
        flashPassTicketCellView.adaptPrimaryComponents(
            agencyComponents,
            accessibilityDescription,
            provideExpirationAccessibilityDescription(flashPassTicketCellView.context, ticket)
        )
        flashPassTicketCellView.setNonExplodedQrCodeContentDescription(provideFlashPassScanCodeContentDescription(flashPassTicketCellView.context))
        flashPassTicketCellView.setExplodedQrCodeContentDescription(provideFlashPassExplodedScanCodeContentDescription(flashPassTicketCellView.context))
    }

    private fun adaptMultiRiderSection(viewHolder: FlashPassTicketViewHolder, tickets: List<TicketDataModel>) {
        val flashPassTicketCellView = viewHolder.view
        if (displayAsMultiRider) {
            flashPassTicketCellView.toggleMultiRiderVisibility(true)
            // Counted over all cells, so cells of sizes 2 and 3 both report a total of 5.
            val ticketsCount = allTickets.sumBy { it.size }
            // Counts of tickets per group key within this cell only.
            val ticketsInThisTicketCellCountById = multiRiderTicketCountById(tickets)
            val activeTicketNumberRepresentation = provideDisplayMultiRiderTotalNumberOfTickets(flashPassTicketCellView.context, ticketsCount)
            val ticketsInThisTicketCellComponentsById = multiRiderTicketComponentsById(flashPassTicketCellView.context, tickets)
            val multiRiderItemSelected = object : MultiRiderItemSelected {
                override fun onTicketGroupSelected(groupKey: String) {
                    // Picks the first ticket in this cell with the matching key; an unknown key
                    // leaves the current selection unchanged.
                    val ticket = tickets.filter { it.groupKey == groupKey }.firstOrNull()
                    ticket?.let {
                        viewHolder.selectedTicket = it
                        adaptPrimaryTicketViewHolder(flashPassTicketCellView, it)
                    }
                }
            }
            // The first count covers this cell and the second covers all cells, for example 2 of
            // 5.
            val translatedActiveTicketsPagingAccessibilityDescription = provideTotalTicketCountAccessibilityDescription(flashPassTicketCellView.context, ticketsInThisTicketCellCountById.values.sum(), ticketsCount)
            flashPassTicketCellView.adaptMultiRiderComponents(
                ticketsCount,
                activeTicketNumberRepresentation,
                ticketsInThisTicketCellCountById,
                ticketsInThisTicketCellComponentsById,
                multiRiderItemSelected,
                provideTicketCountAccessibilityDescription(flashPassTicketCellView.context, ticketsInThisTicketCellCountById.values.sum()),
                translatedActiveTicketsPagingAccessibilityDescription,
                provideMultiRiderItemAccessibilityDescriptionById(tickets)
            )
        } else {
            flashPassTicketCellView.toggleMultiRiderVisibility(false)
        }
    }

    private fun adaptQrCodeSection(flashPassTicketCellView: FlashPassTicketCellView, tickets: List<TicketDataModel>) {
        val mainTicket = tickets.first()
        // A null proxy or an id with no stored state falls back to the presenter's launch mode.
        val isQrCodeExpanded = ticketStateProxy?.getQrExpandedStateOrNull(mainTicket.id)
            ?: isInitiallyScanMode()
        if (isQrCodeExpanded) {
            // In the expanded state, tapping the enlarged code hides it, and the title shows
            // activation time only when showActivationTimeOnExpandedQRCode is set.
            flashPassTicketCellView.transitionToInitialLaunchScanMode(false, deviceUtils)
            flashPassTicketCellView.fullscreenOnLaunchQrClickListener {
                flashPassTicketCellView.hideExplodedOnLaunchQrCode(deviceUtils)
            }
            adaptTicketDateTimeTitle(mainTicket, flashPassTicketCellView, showActivationTimeOnExpandedQRCode)
        } else {
            flashPassTicketCellView.transitionToTicketDetails()
            adaptTicketDateTimeTitle(mainTicket, flashPassTicketCellView, false)
        }
        // Started on every bind; onViewRecycled stops it for this view.
        presenter.startTicketQrCodeGenerator(tickets, flashPassTicketCellView)
        flashPassTicketCellView.setQrEventListener(object : QrEventListener {
            override fun onQrExpandedStateChanged(qrStateIsExpanded: Boolean) {
                // With no id on the first ticket, nothing is stored and the title is not
                // refreshed.
                mainTicket.id?.let {
                    ticketStateProxy?.putQrExpandedState(qrStateIsExpanded, it)
                    if (showActivationTimeOnExpandedQRCode) {
                        adaptTicketDateTimeTitle(mainTicket, flashPassTicketCellView, qrStateIsExpanded)
                    }
                }
            }

        })
    }

    /**
     * With the flag set, the time comes from the cell's stored earliest valid-from; otherwise it
     * comes from the first ticket's validToDateTime, with epoch zero when that is missing. Both
     * paths pass the same flash repeat count.
     */
    private fun adaptTicketDateTimeTitle(mainTicket: TicketDataModel, flashPassTicketCellView: FlashPassTicketCellView, useTicketActivationTime: Boolean) {
        val context = flashPassTicketCellView.context
        if (useTicketActivationTime) {
            val ticketHour = displayTicketHour(context, flashPassTicketCellView.ticketActivationTime) ?: ""
            val ticketDay = displayTicketDay(context, flashPassTicketCellView.ticketActivationTime) ?: ""
            flashPassTicketCellView.adaptTicketDateTimeTitle(
                ticketHour,
                ticketDay,
                getFlashRepeatCount(mainTicket) ?: 0
            )
        } else {
            val validToDateTime = mainTicket.validToDateTime ?: Instant.ofEpochSecond(0)
            val ticketHour = displayTicketHour(context, validToDateTime) ?: ""
            val ticketDay = displayTicketDay(context, validToDateTime) ?: ""
            flashPassTicketCellView.adaptTicketDateTimeTitle(ticketHour, ticketDay, getFlashRepeatCount(mainTicket) ?: 0)
        }
    }

    /**
     * The format pattern comes from a string resource, so the hour layout can vary per locale
     * resource set.
     */
    private fun displayTicketHour(context: Context, ticketTime: Instant): String? {
        val ticketHourDateFormat = context.getString(R.string.ra_flashpass_date_format_hours)
        return formatDateUsingDefaultLanguage(ticketTime, ticketHourDateFormat)
    }

    private fun displayTicketDay(context: Context, ticketTime: Instant): String? {
        val ticketDayDateFormat = context.getString(R.string.ra_flashpass_date_format_day)
        return formatDateUsingDefaultLanguage(ticketTime, ticketDayDateFormat)
    }

    /**
     * The configured style and fonts are applied once when the view is created, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): FlashPassTicketViewHolder {
        val appearanceStyle = configManager.get().riderApp.style
        val view = FlashPassTicketCellView(parent.context)
        val viewHolder = FlashPassTicketViewHolder(view)
        viewHolder.view.updateAppearance(appearanceStyle, fontProvider)
        return viewHolder
    }

    override fun onViewRecycled(holder: FlashPassTicketViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the selection makes the next bind of this holder default to its group's first
        // ticket.
        holder.selectedTicket = null
        presenter.stopTicketQrCodeGenerator(holder.view)
    }

    /**
     * Flash duration in seconds comes from the ticketing config, defaulting to 15 seconds
     */
    private fun getFlashRepeatCount(ticket: TicketDataModel): Int? {
        // Falls back to 15 seconds when any link in the configuration chain is null.
        val flashDurationSeconds = configManager.get().riderApp.features?.
        config?.ticketing?.flashPassFlashDuration ?: 15
        return calculateFlashRepeatCount(flashDurationSeconds, ticket.validFromDateTime)
    }

    /**
     * The number of seconds remaining until the flash period after the ticket's valid-from time ends
     */
    private fun calculateFlashRepeatCount(flashDurationSeconds: Int, validFromDateTime: Instant?): Int {
        val now = Instant.now()
        val endFlashTime = validFromDateTime?.plusSeconds(flashDurationSeconds.toLong()) ?: Instant.ofEpochSecond(0)
        if (now < endFlashTime)
            return (endFlashTime.epochSecond - now.epochSecond).toInt()
        return 0
    }

    /**
     * Tickets without validFrom sort as Instant.MAX, so they win only when no ticket has one; that
     * case, like an empty list, yields epoch zero.
     */
    private fun getEarliestValidFrom(ticketArray: List<TicketDataModel>): Instant {
        val earliestValidFrom = ticketArray.minBy { it.validFromDateTime ?: Instant.MAX }
        return earliestValidFrom?.validFromDateTime ?: Instant.ofEpochSecond(0)
    }

    private fun displayExpiredTag(context: Context): String? {
        return context.getString(R.string.ra_flashpass_top_label_expired)
    }

    /**
     * The layout-config map is rebuilt on every call; a missing product, layout id or config
     * leaves ticketLayout null, and that null is passed to the parser.
     */
    private fun provideAgencyComponentsFromTicket(context: Context, ticket: TicketDataModel, displayForMultipleInList: Boolean): List<TscBasicLayout> {
        ticketLayoutConfigParser = ticketLayoutConfigParser ?: TicketLayoutConfigParser(ticketDataLookup)
        val ticketLayoutById = configManager.get().riderApp.ticketLayoutConfigs?.associateBy { it.id }
        ticketLayout = ticketLayoutById?.get(ticket.product?.ticketLayoutId)?.activeLayout
        return ticketLayoutConfigParser?.getFlashPassTicketLayoutComponents(context.applicationContext, ticketLayout, ticket, displayForMultipleInList) ?: emptyList()
    }

    private fun provideAccessibilityDescriptionFromLayout(ticket: TicketDataModel): String {
        // Uses whatever ticketLayout the most recent provideAgencyComponentsFromTicket call left
        // behind.
        return ticketLayoutConfigParser?.getAccessibilityDescriptionForTicketLayout(R.string.ra_flashpass_accessibility_ticket_title_format, ticket, ticketLayout) ?: ""
    }

    private fun provideExpirationAccessibilityDescription(context: Context, ticket: TicketDataModel): String {
        // Wraps the single ticket in a list to reuse the group expiry check.
        val areTicketsExpired = TicketDataModel.isTicketsExpired(listOf(ticket))
        return if (areTicketsExpired) {
            context.getString(R.string.ra_flashpass_accessibility_expired)
        } else {
            // The expiry text is built from validToDateTime, using epoch zero when it is missing.
            val validToDateTime = ticket.validToDateTime ?: Instant.ofEpochSecond(0)
            val activationHour = formatDate(validToDateTime, context.getString(R.string.ra_flashpass_accessibility_date_format_hours))
            val activationDay = formatDate(validToDateTime, context.getString(R.string.ra_flashpass_accessibility_date_format_day))
            context.getString(R.string.ra_flashpass_accessibility_expires_format, activationHour, activationDay)
        }
    }

    private fun provideTicketCountAccessibilityDescription(context: Context, numOfTickets: Int): String {
        return context.getString(R.string.ra_flashpass_accessibility_num_of_tickets_format, numOfTickets)
    }

    private fun provideTotalTicketCountAccessibilityDescription(context: Context, numOfTicketsInPage: Int, totalNumOfTickets: Int): String {
        return context.getString(R.string.ra_flashpass_accessibility_total_num_of_tickets_format, numOfTicketsInPage, totalNumOfTickets)
    }

    private fun provideFlashPassScanCodeContentDescription(context: Context): String {
        return context.getString(R.string.ra_flashpass_accessibility_QR_minimized)
    }

    private fun provideFlashPassExplodedScanCodeContentDescription(context: Context): String {
        return context.getString(R.string.ra_flashpass_accessibility_QR_maximized)
    }

    private fun multiRiderTicketCountById(tickets: List<TicketDataModel>): MutableMap<String, Int> {
        val multiRiderItemMap: MutableMap<String, Int> = mutableMapOf()
        // Keys A, A, B give {A=2, B=1}; tickets with a null groupKey are skipped.
        tickets.forEach { it.groupKey?.let { key -> multiRiderItemMap[key] = multiRiderItemMap[key]?.plus(1) ?: 1 } }
        return multiRiderItemMap
    }

    private fun provideDisplayMultiRiderTotalNumberOfTickets(context: Context, numOfTickets: Int): String {
        return context.getString(R.string.ra_flashpass_multirider_of_n_tickets_format, numOfTickets)
    }

    private fun multiRiderTicketComponentsById(context: Context, tickets: List<TicketDataModel>): MutableMap<String, List<TscBasicLayout>> {
        val multiRiderTicketComponents: MutableMap<String, List<TscBasicLayout>> = mutableMapOf()
        tickets.forEach {
            // Only the first ticket per key gets components; each call also overwrites the shared
            // ticketLayout field.
            if (it.groupKey != null && multiRiderTicketComponents[it.groupKey] == null) {
                it.groupKey?.let { key ->
                    multiRiderTicketComponents[key] = provideAgencyComponentsFromTicket(context, it, true)
                }
            }
        }
        return multiRiderTicketComponents
    }

    private fun provideMultiRiderItemAccessibilityDescriptionById(tickets: List<TicketDataModel>): MutableMap<String, String> {
        val multiRiderItemDescription: MutableMap<String, String> = mutableMapOf()
        // Each layout is resolved locally without touching the ticketLayout field; for duplicate
        // keys the last ticket's description wins.
        val ticketLayoutById = configManager.get().riderApp.ticketLayoutConfigs?.associateBy { it.id }
        tickets.forEach {
            it.groupKey?.let { key ->
                val ticketLayout: Layout? = ticketLayoutById?.get(it.product?.ticketLayoutId)?.activeLayout
                multiRiderItemDescription[key] = ticketLayoutConfigParser?.getAccessibilityDescriptionForTicketLayout(R.string.ra_flashpass_accessibility_multiticket_button_format, it, ticketLayout) ?: ""
            }
        }
        return multiRiderItemDescription
    }

    /**
     * Used as the initial expanded state when the proxy has no stored value.
     */
    private fun isInitiallyScanMode(): Boolean = presenter.isFlashPassLaunchInScanMode()


    /**
     * Receives the group key chosen in the cell's multi-rider section.
     */
    interface MultiRiderItemSelected {
        fun onTicketGroupSelected(groupKey: String)
    }
}
