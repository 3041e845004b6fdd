/*
 * loadTickets feeds the list on every resume and again after each activation, so the hub reflects
 * a ticket's new state right away. Taps arrive through onTicketHubItemSelected and are routed by
 * row class. Stacks are handled by state, the launch-all row opens a multi-rider flash pass, and
 * the retrieve and footer rows open their screens. Purchase rows go to buy again. Stored stacks
 * pass through the first activation flag in FirstActivationModule. When the flag is unset, the
 * view shows a dialog, and onFirstActivationConfirmed sets the flag and activates.
 */
package com.cynenix.rider.tickethub.presenter

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import com.cynenix.rider.tickethub.FirstActivationModule
import com.cynenix.rider.tickethub.interactor.ActivateTicketInteractor
import com.cynenix.rider.tickethub.interactor.TicketHubGetDataInteractor
import com.cynenix.rider.tickethub.interactor.TicketHubRefreshDataInteractor
import com.cynenix.rider.tickethub.model.LaunchAllTicketsListItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryFooterListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryListDataItem
import com.cynenix.rider.tickethub.model.RetrieveTicketsListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.model.TicketStackListDataItem
import com.cynenix.rider.tickethub.model.TicketStackStates
import com.cynenix.rider.tickethub.view.TicketHubListView
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.repository.TicketRepository
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows the hub from the device's data at once, then again when a sync with the server changed
 * it. A stored stack is activated on tap (after a one-time confirmation) and opens the flash
 * pass, as do active and expired stacks; unavailable stacks do nothing.
 */
class TicketHubListPresenter @Inject constructor(
    private val ticketHubGetDataInteractor: TicketHubGetDataInteractor,
    private val ticketHubRefreshDataInteractor: TicketHubRefreshDataInteractor,
    private val activateTicketInteractor: ActivateTicketInteractor,
    private val firstActivationModule: FirstActivationModule,
    private val ticketRepository: TicketRepository,
    private val configurationManager: ConfigurationManager,
    private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<TicketHubListView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
        MobilityAppEvents.SCREEN_TICKET_HUB.track()
        loadTickets()
    }

    /**
     * Reads the hub from the device, then syncs and reads it again if anything changed; a failed
     * sync still lets the device's hub show (the error waits behind it).
     */
    fun loadTickets() {
        // concatWith subscribes to the refresh only after the device read completes, so if that
        // read fails the refresh never runs. The true passed to observeOn holds an error back
        // until the rows emitted before it have been delivered.
        subscriptions.add(
            ticketHubGetDataInteractor.observable()
                .concatWith(ticketHubRefreshDataInteractor.observable())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread(), true)
                .subscribe({ view?.updateTicketHubList(it) }, { Timber.e(it, "Unable to load the ticket hub") })
        )
    }

    fun onTicketHubItemSelected(item: TicketHubListDataItem) {
        // Rows of any other class fall through and do nothing.
        when (item) {
            is TicketStackListDataItem -> onTicketStackSelected(item.ticketState, item.tickets)
            is LaunchAllTicketsListItem -> {
                MobilityAppEvents.TICKET_HUB_USE_MULTIPLE.track()
                view?.launchFlashPass(item.ticketsToLaunch, true)
            }
            is RetrieveTicketsListDataItem -> view?.navigateToRetrieveTickets()
            is PurchaseHistoryFooterListDataItem -> view?.navigateToPurchaseHistory()
            is PurchaseHistoryListDataItem -> buyAgain(item)
        }
    }

    private fun onTicketStackSelected(state: TicketStackStates, tickets: List<TicketDataModel>) {
        // This check protects activate, which takes tickets.first() and would throw on an empty
        // list.
        if (tickets.isEmpty()) return
        when (state) {
            // Active and expired stacks open as single-rider passes without any activation call.
            TicketStackStates.ACTIVE, TicketStackStates.EXPIRED -> view?.launchFlashPass(tickets, false)
            // Reads the flag off the main thread. If the notice was shown, the stack is activated
            // at once. Otherwise the view asks first and nothing is activated yet.
            TicketStackStates.STORED -> subscriptions.add(
                firstActivationModule.getWasFirstActivationShown()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe({ shown ->
                        if (shown) activate(tickets) else view?.showFirstActivationDialog(tickets)
                    }, { Timber.e(it, "Unable to read the first activation flag") })
            )
            // Unavailable stacks ignore the tap, and the cell shows why.
            TicketStackStates.UNAVAILABLE -> Unit
        }
    }

    /** The rider accepted the first activation notice: it isn't shown again. */
    fun onFirstActivationConfirmed(tickets: List<TicketDataModel>) {
        // The flag is stored before activating, so a failed write is logged and nothing is
        // activated.
        subscriptions.add(
            firstActivationModule.setWasFirstActivationShown()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ activate(tickets) }, { Timber.e(it, "Unable to store the first activation flag") })
        )
    }

    /** Activates one ticket of the stack and shows it. */
    private fun activate(tickets: List<TicketDataModel>) {
        MobilityAppEvents.TICKET_HUB_ACTIVATE_TICKET.track()
        val ticket = tickets.first()
        // A failed activation is only logged, and no pass opens.
        subscriptions.add(
            activateTicketInteractor.tickets(listOf(ticket)).observable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    // The pass opens with the activated ticket. loadTickets then re-reads the hub
                    // so the rows reflect the activation.
                    view?.launchFlashPass(listOf(ticket), false)
                    loadTickets()
                }, { Timber.e(it, "Unable to activate ticket ${ticket.id}") })
        )
    }

    private fun buyAgain(item: PurchaseHistoryListDataItem) {
        MobilityAppEvents.TICKET_HUB_BUY_AGAIN.track()
        // This is the same cart rewrite as on the purchase history screen. The repository runs on
        // io, and checkout opens only once it completes.
        subscriptions.add(
            Completable.fromAction { ticketRepository.fillCartWith(item.orderLineItemViewModel) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ view?.navigateToCheckout() }, { Timber.e(it, "Unable to fill the cart again") })
        )
    }
}
