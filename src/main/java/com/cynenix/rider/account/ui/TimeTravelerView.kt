/*
 * The clock-set-back screen's only action sends the rider to device settings.
 */
package com.cynenix.rider.account.ui

import com.cynenix.rider.security.BaseBlockingView

/**
 * The screen shown when the device clock was set back.
 */
interface TimeTravelerView : BaseBlockingView {

    fun goToDeviceSettings()
}
