/*
 * The retrieve button only opens the confirmation modal. The move itself runs in
 * processRetrieveTickets, which shows a loading view until the interactor answers. Resume styles
 * the view, tracks the screen and streams the retrievable tickets to the view on the main thread.
 * Each subscription joins the handler's subscriptions, and each view call is null-safe.
 */
package com.cynenix.rider.tickethub.presenter

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import com.cynenix.rider.tickethub.interactor.GetRetrieveTicketsInteractor
import com.cynenix.rider.tickethub.interactor.MarkTicketsAsRetrievableInteractor
import com.cynenix.rider.tickethub.view.RetrieveTicketsView
import javax.inject.Inject
import timber.log.Timber

/**
 * Lists the tickets waiting on the account (and those held by another device) and, once the
 * rider confirms, moves them to this device and syncs.
 */
class RetrieveTicketsPresenter @Inject constructor(
    private val getRetrieveTicketsInteractor: GetRetrieveTicketsInteractor,
    private val markTicketsAsRetrievableInteractor: MarkTicketsAsRetrievableInteractor,
    private val configurationManager: ConfigurationManager,
    private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<RetrieveTicketsView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
        MobilityAppEvents.SCREEN_RETRIEVE_TICKETS.track()
        // Read errors are only logged, and the list stays as last shown.
        subscriptions.add(
            getRetrieveTicketsInteractor.observable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ view?.updateRetrievableTickets(it) }, { Timber.e(it, "Unable to read the retrievable tickets") })
        )
    }

    fun retrieveTicketsButtonClicked() {
        MobilityAppEvents.TICKET_HUB_RETRIEVE.track()
        view?.showRetrieveModal()
    }

    /**
     * The loading view goes up before subscribing and comes down on both outcomes, so it never
     * stays on screen. A result of false still ends the screen and passes false to the caller. An
     * error instead keeps the screen open and shows the generic network error.
     */
    fun processRetrieveTickets() {
        view?.toggleLoadingView(true)
        subscriptions.add(
            markTicketsAsRetrievableInteractor.observable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ moved ->
                    view?.toggleLoadingView(false)
                    view?.notifyRetrieveTicketsStatus(moved)
                }, { error ->
                    Timber.e(error, "Unable to retrieve the tickets")
                    view?.toggleLoadingView(false)
                    view?.showError(R.string.ra_generic_network_error_title)
                })
        )
    }

    /**
     * Leaves the choice of how to close to the view.
     */
    fun onCancel() {
        view?.cancel()
    }
}
