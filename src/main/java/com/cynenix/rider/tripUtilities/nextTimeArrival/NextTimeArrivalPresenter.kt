/*
 * Supplies the departures screen with its style and its departure list. onResume pushes the rider
 * app style from configuration into the view. getArrivalTimesForStop reads departures off the main
 * thread and switches back to it to update the view. Every view call goes through the nullable
 * view, so results that arrive after the view is gone are dropped.
 */
package com.cynenix.rider.tripUtilities.nextTimeArrival

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.elrilin.tripkit.routing.TripPlanner
import io.reactivex.Single

import javax.inject.Inject

class NextTimeArrivalPresenter @Inject constructor(
    private val configurationManager: ConfigurationManager,
    val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<NextTimeArrivalView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
       view?.apply {
           applyStyle(configurationManager.get().riderApp.style)
       }
    }

    /**
     * Reads the stop's next departures from the trip planner (as its stop timetable does) and
     * shows them; the loading view stays up until they are read.
     */
    fun getArrivalTimesForStop(tripPlanner: TripPlanner, stopId: String) {
        toggleLoadingView(true)
        // Departures are read from the current time in milliseconds. doFinally hides the loader
        // after success and error alike, and any failure shows the common error string, not its
        // own message.
        subscriptions.add(Single.fromCallable { tripPlanner.departures(stopId, System.currentTimeMillis()) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doFinally { toggleLoadingView(false) }
            .subscribe({ view?.showArrivalTimes(it) }, { view?.showError(R.string.ra_common_error) }))
    }

    fun toggleLoadingView(shouldDisplay: Boolean){
        view?.toggleLoadingView(shouldDisplay)
    }

    fun finishActivity(){
        view?.finishActivity()
    }
}
