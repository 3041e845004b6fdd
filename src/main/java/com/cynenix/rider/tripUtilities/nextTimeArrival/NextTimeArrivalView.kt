package com.cynenix.rider.tripUtilities.nextTimeArrival

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.elrilin.tripkit.common.model.TimetableEntry

interface NextTimeArrivalView : CynenixBaseView {
    /**
     * Called on each resume with the current rider style.
     */
    fun applyStyle(style: Style)
    fun toggleLoadingView(shouldDisplay: Boolean)
    /** Lists the stop's next departures, each with its time and route. */
    fun showArrivalTimes(arrivals: List<TimetableEntry>)
    fun showError(error: String?)
    fun showError(resId: Int)
    fun finishActivity()
}
