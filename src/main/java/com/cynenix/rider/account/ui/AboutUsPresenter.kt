/*
 * Fills the About screen on every resume. It logs the screen event, then sends the configured
 * rider-app style and the generated device details to the view if one is attached.
 */
package com.cynenix.rider.account.ui

import com.cynenix.DeviceUtils
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import javax.inject.Inject

class AboutUsPresenter @Inject constructor(
        private val configurationManager: ConfigurationManager,
        private val deviceUtils: DeviceUtils) :
        CynenixBasePresenter<AboutUsView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()

        MobilityAppEvents.SCREEN_ABOUT_THIS_APP.track()

        // With no attached view nothing is shown, but the event is still tracked.
        view?.run {
            applyStyle(configurationManager.get().riderApp.style)
            showDetails(deviceUtils.generateDeviceDetails())
        }
    }
}
