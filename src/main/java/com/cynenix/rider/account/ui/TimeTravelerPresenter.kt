/*
 * Drives the time traveler blocking screen. It records a screen-view event on every resume and
 * forwards the settings tap to the view, which opens device settings.
 */
package com.cynenix.rider.account.ui

import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import com.cynenix.rider.security.BaseBlockingPresenter
import javax.inject.Inject

class TimeTravelerPresenter @Inject constructor(
    configurationManager: ConfigurationManager
) : BaseBlockingPresenter<TimeTravelerView>(configurationManager) {

    override fun onResume() {
        super.onResume()
        MobilityAppEvents.SCREEN_TIME_TRAVELER.track()
    }

    fun goToSettingsClicked() {
        view?.goToDeviceSettings()
    }
}
