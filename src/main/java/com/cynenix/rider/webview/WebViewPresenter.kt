/*
 * Presenter for the web view screen. It passes the title and URL from the view back to the view's
 * show methods, and reports whether fine location is granted. It also sends the configured rider
 * app style to the view each time onStart runs.
 */
package com.cynenix.rider.webview

import android.Manifest

import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.permission.PermissionManager
import com.cynenix.rider.configuration.ConfigurationManager

import javax.inject.Inject

class WebViewPresenter @Inject constructor(
  private val configurationManager: ConfigurationManager,
  private val permissionManager: PermissionManager
) : CynenixBasePresenter<WebViewView>(), DisposableHandler by DisposingDisposableHandler() {

  fun onUrlReady(url: String) = view?.showUrl(url)

  /**
   * A null title is dropped, so showTitle never receives null.
   */
  fun onTitleReady(title: String?) = title?.let { view?.showTitle(title) }

  /**
   * Whether the app holds the fine location permission, so the web page can be told if location is available.
   */
  fun hasLocationPermission(): Boolean {
    return permissionManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
  }

  override fun onStart() {
    super.onStart()
    view?.updateStyles(configurationManager.get().riderApp.style)
  }
}
