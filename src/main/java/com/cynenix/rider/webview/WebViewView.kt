/*
 * Filled from outside by the presenter: the toolbar style, the title and the address to load.
 */
package com.cynenix.rider.webview

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * The in-app browser screen: shows a page by its address under a styled toolbar.
 */
interface WebViewView : CynenixBaseView {

    fun updateStyles(style: Style)

    fun showTitle(title: String)

    fun showUrl(url: String)
}
