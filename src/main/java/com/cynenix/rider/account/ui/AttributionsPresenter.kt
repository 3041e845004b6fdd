/*
 * On every resume, sends the configured rider-app style to the attached view; nothing happens when
 * no view is attached.
 */
package com.cynenix.rider.account.ui

import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.rider.configuration.ConfigurationManager
import javax.inject.Inject

class AttributionsPresenter @Inject constructor(
        val configurationManager: ConfigurationManager) : CynenixBasePresenter<AttributionsView>(),
        DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
    }
}
