/*
 * Gives NavigationView its tab order on start, its style on each resume, and a stream of ticketing
 * states built from two interactors.
 */
package com.cynenix.rider.navigation

import com.cynenix.NetworkStatusProvider
import com.cynenix.SchedulerProvider
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.rider.accountManagement.interactors.GetTicketingNavigationStateInteractor
import com.cynenix.rider.accountManagement.interactors.RefreshTicketingNavigationStateInteractor
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.navigation.ui.NavigationAdapter.NavigationStates.TICKETING_NO_CONNECTION_STATE
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

/**
 * Gives the home screen its tabs from the configuration and, on every resume, the ticketing state:
 * first from the order history on the device, then again after the history is synced with the
 * server (a failed sync keeps the first answer); offline, the state is that there is no
 * connection.
 */
class NavigationPresenter @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val getTicketingNavigationStateInteractor: GetTicketingNavigationStateInteractor,
    private val refreshTicketingNavigationStateInteractor: RefreshTicketingNavigationStateInteractor,
    private val networkStatusProvider: NetworkStatusProvider,
    private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<NavigationView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onStart() {
        super.onStart()
        // A missing navigation bar order gives an empty list, so no tabs are built.
        view?.showTabs(configurationManager.get().riderApp.features?.config?.navBar?.order.orEmpty())
    }

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
        refreshTicketingState()
    }

    /** Reads the ticketing state again (on resume, when the sign-in state changes, on a retry). */
    fun refreshTicketingState() {
        // concatWith subscribes to the sync only after the stored state's stream completes, so the
        // stored answer shows first; an error from the stored read skips the sync and reaches the
        // error callback. Each state is checked against the network as it passes, so offline both
        // become TICKETING_NO_CONNECTION_STATE and distinctUntilChanged drops the repeat. Example:
        // a stored LOGGED_IN_STATE_NO_HISTORY followed by a synced LOGGED_IN_STATE_WITH_HISTORY
        // gives two updates, and identical answers give one.
        subscriptions.add(
            getTicketingNavigationStateInteractor.observable()
                .concatWith(refreshTicketingNavigationStateInteractor.observable()
                    .doOnError { Timber.w(it, "Order history sync failed; the home screen keeps the stored state") }
                    .onErrorResumeNext(Observable.empty()))
                .map { if (networkStatusProvider.isConnected()) it else TICKETING_NO_CONNECTION_STATE }
                .distinctUntilChanged()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ state -> view?.showTicketingState(state) }, {
                    // The view keeps whatever state it showed last.
                    Timber.tag("REPORT_TAG").e(it, "Could not read the ticketing state")
                })
        )
    }
}
