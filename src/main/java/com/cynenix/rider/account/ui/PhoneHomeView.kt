/*
 * The out-of-contact screen can open device settings, go to the splash or navigation screen,
 * close, and show or hide loading.
 */
package com.cynenix.rider.account.ui

import com.cynenix.rider.security.BaseBlockingView

/**
 * The screen shown when the app has not reached the server for too long.
 */
interface PhoneHomeView : BaseBlockingView {

    fun goToDeviceSettings()

    fun goToSplashActivity()

    fun goToNavigationActivity()

    fun finishActivity()

    fun toggleLoadingView(shouldDisplay: Boolean)
}
