package com.cynenix.rider.tripUtilities.nextTimeArrival

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

interface NextTimeArrivalView : CynenixBaseView {
    /**
     * Called on each resume with the current rider style.
     */
    fun applyStyle(style: Style)
    fun toggleLoadingView(shouldDisplay: Boolean)
    fun showError(error: String?)
    fun showError(resId: Int)
    fun finishActivity()
}
