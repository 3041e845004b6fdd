/*
 * Declares what settings screens need from the device: a list of titled details, a power-save
 * check, and a brightness setter that acts on one window.
 */
package com.cynenix

import android.view.Window
import com.cynenix.models.DeviceDetail

/**
 * Facts about the device and the few device settings screens may change.
 */
interface DeviceUtils {
    /** The titled details (nickname, release, OS, model, screen size...) shown about this device. */
    fun generateDeviceDetails(): List<DeviceDetail>

    fun isPowerSaveModeOn(): Boolean

    /** Sets the screen brightness of [window], from 0 (darkest) to 1 (brightest). */
    fun adjustBrightness(window: Window, newBrightness: Float)
}
