package com.cynenix.rider.tripUtilities.nextTimeArrival

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.rider.configuration.ConfigurationManager

import javax.inject.Inject

class NextTimeArrivalPresenter @Inject constructor(
    private val configurationManager: ConfigurationManager,
    val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<NextTimeArrivalView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
       // The style is applied on every resume, so configuration changes show up when the screen
       // returns.
       view?.apply {
           applyStyle(configurationManager.get().riderApp.style)
       }
    }

    /**
     * Only prints the stop ID for now; no arrival times are fetched yet.
     */
    fun getArrivalTimesForStop(stopId: String) {
        // Show and hide run back to back, so the loading view only flashes.
        toggleLoadingView(true)
        println("StopID: $stopId"  )
        toggleLoadingView(false)
    }

    fun toggleLoadingView(shouldDisplay: Boolean){
        view?.toggleLoadingView(shouldDisplay)
    }

    fun finishActivity(){
        view?.finishActivity()
    }
}
