/*
 * On every resume, pushes the rider app style from the current configuration to the attached view,
 * doing nothing while no view is attached.
 */
package com.cynenix.rider.payment

import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.rider.configuration.ConfigurationManager

import javax.inject.Inject

class CreditCardContainerPresenter @Inject constructor(
    val configurationManager: ConfigurationManager
) : CynenixBasePresenter<CreditCardContainerView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
    }

}
