/*
 * Presenter base for blocking screens that, on every resume, reads the rider app style from
 * ConfigurationManager and hands it to the view. When no view is attached, the style is skipped.
 * Disposable tracking is delegated to DisposingDisposableHandler.
 */
package com.cynenix.rider.security

import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.rider.configuration.ConfigurationManager

abstract class BaseBlockingPresenter<V: BaseBlockingView>(
    val configurationManager: ConfigurationManager
) : CynenixBasePresenter<V>(), DisposableHandler by DisposingDisposableHandler() {
    override fun onResume() {
        super.onResume()
        getView()?.applyStyle(configurationManager.get().riderApp.style)
    }
}
