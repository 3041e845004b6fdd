/*
 * The list screen's side of trip utilities. It is given the items to show and the style. Each
 * launch method is one way a tapped item can open: a URI, another app, an SMS prompt or a screen
 * of this app.
 */
package com.cynenix.rider.tripUtilities

import android.net.Uri
import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.rider.tripUtilities.models.TripUtilitiesApplicationLink
import com.cynenix.rider.tripUtilities.models.TripUtilitiesDataItem

/**
 * The trip-utilities list: shows the configured links and opens what the rider taps.
 */
interface TripUtilitiesView : CynenixBaseView {
    /**
     * Items are TripUtilitiesDataItem subclasses; each pairs a configuration row id with the label
     * it shows.
     */
    fun setTripUtilitiesDataItems(tripUtilitiesDataItems: List<TripUtilitiesDataItem>)

    fun applyStyle(style: Style)

    /** Opens [uri] in whatever app handles it. */
    fun launchUriLink(uri: Uri)

    /** Opens the app [androidPackageName], or its store page when it isn't installed. */
    fun launchAppPackage(androidPackageName: String)

    /** Asks whether to text [smsPhoneNumber], with the given dialog texts. */
    fun launchSmsDialog(
        titleText: String,
        bodyOverrideText: String,
        positiveButtonText: String,
        negativeButtonText: String,
        smsPhoneNumber: String
    )

    /** Opens the app's own screen that [item] names. */
    fun launchActivity(item: TripUtilitiesApplicationLink)
}
