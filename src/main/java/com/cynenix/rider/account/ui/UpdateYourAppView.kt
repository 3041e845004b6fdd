/*
 * The forced-update screen adds to the blocking base only a way to open the store page.
 */
package com.cynenix.rider.account.ui

import com.cynenix.rider.security.BaseBlockingView

/**
 * The screen shown when this version of the app is below the minimum the agency allows.
 */
interface UpdateYourAppView : BaseBlockingView {

    fun goToAppStore()
}
