/*
 * Beyond the base view, the attributions screen only takes the configured style.
 */
package com.cynenix.rider.account.ui

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * The attributions screen: the sources of the data and libraries the app uses.
 */
interface AttributionsView : CynenixBaseView {

    fun applyStyle(style: Style)
}
