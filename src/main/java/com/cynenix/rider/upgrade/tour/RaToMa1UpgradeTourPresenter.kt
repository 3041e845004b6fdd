/*
 * On each resume, reads the configuration and pushes the rider app's style to the view. That call
 * starts the tour's pager setup, and if no view is attached nothing happens.
 */
package com.cynenix.rider.upgrade.tour

import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.rider.configuration.ConfigurationManager

import javax.inject.Inject

class RaToMa1UpgradeTourPresenter @Inject constructor(private val configurationManager: ConfigurationManager) : CynenixBasePresenter<RaToMa1UpgradeTourView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()

        getConfigurationAndBindView()
    }

    private fun getConfigurationAndBindView() {
        view?.applyStyle(configurationManager.get().riderApp.style)
    }
}
