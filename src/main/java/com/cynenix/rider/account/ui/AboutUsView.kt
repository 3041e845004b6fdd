/*
 * The contract a presenter drives to style the about screen and fill its list of device and app
 * details.
 */
package com.cynenix.rider.account.ui

import com.cynenix.configuration.model.Style
import com.cynenix.models.DeviceDetail
import com.cynenix.mvp.CynenixBaseView

/**
 * The "about this app" screen: the configured style and the device and app details listed on it.
 */
interface AboutUsView : CynenixBaseView {

    fun applyStyle(style: Style)

    /** Lists [details], one cell each, in order. */
    fun showDetails(details: List<DeviceDetail>)
}
