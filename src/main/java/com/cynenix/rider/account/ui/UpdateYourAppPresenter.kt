/*
 * A tap on update asks the view to open the store page; with no view attached, the tap is ignored.
 */
package com.cynenix.rider.account.ui

import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.security.BaseBlockingPresenter
import javax.inject.Inject

/**
 * Presenter of the forced-update screen: its one way on is the app's store page.
 */
class UpdateYourAppPresenter @Inject constructor(
    configurationManager: ConfigurationManager
) : BaseBlockingPresenter<UpdateYourAppView>(configurationManager) {

    fun updateClicked() {
        view?.goToAppStore()
    }
}
