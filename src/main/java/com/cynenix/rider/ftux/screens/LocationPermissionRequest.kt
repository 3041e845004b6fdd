/*
 * View contract for the location primer; the presenter's only call back to it is finishActivity.
 */
package com.cynenix.rider.ftux.screens

import com.cynenix.rider.security.BaseBlockingView

/**
 * The location permission primer: explains why the app asks, then asks or lets the user decline.
 */
interface LocationPermissionRequest : BaseBlockingView {

    fun finishActivity()
}
