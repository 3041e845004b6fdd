/*
 * The map presenter reads the visible bounds and the centre from here to scope the location
 * search, and writes the two place names and the time to the route input.
 */
package com.cynenix.rider.tripUtilities

import com.cynenix.mvp.CynenixBaseView
import com.elrilin.tripkit.common.model.TimeTag
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * The trip-planning map: the route input (start, destination, time) over the map.
 */
interface TripUtilitiesMapView : CynenixBaseView {
    /** The part of the map on screen. */
    fun mapCurrentBounds(): LatLngBounds

    /** The point at the centre of the map. */
    fun mapCurrentTarget(): LatLng

    /**
     * Gets the Location.displayName of the place just picked, or of the place kept when the screen
     * resumes.
     */
    fun updateDestinationLocationDisplay(selectedLocationName: String)

    fun updateStartLocationDisplay(selectedLocationName: String)

    /** Shows when the trip leaves or arrives; a null [timeZone] means the device's. */
    fun updateRouteTimeTagDisplay(timeTag: TimeTag, timeZone: String?)
}
