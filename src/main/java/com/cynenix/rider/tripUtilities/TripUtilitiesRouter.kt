package com.cynenix.rider.tripUtilities

import com.elrilin.tripkit.common.model.Location
import com.elrilin.tripkit.common.model.TimeTag
import com.elrilin.tripkit.ui.search.FetchLocationsParameters

/**
 * Moves the trip-planning map on to the planner's other screens; implemented by the screen that
 * hosts the map.
 */
interface TripUtilitiesRouter {
    /**
     * Opens the location search; [parameters] give the map area to search in (their term is
     * empty until the rider types one). The place chosen goes to [onLocationChosen].
     */
    fun routeToLocationSearch(parameters: FetchLocationsParameters, onLocationChosen: (Location) -> Unit)

    /** Opens the date and time picker at [timeTag]; the time chosen goes to [onTimeTagChosen]. */
    fun routeToTimePicker(timeTag: TimeTag, onTimeTagChosen: (TimeTag) -> Unit)

    /** Shows the trips from [start] to [destination] at [timeTag]. */
    fun routeToTripResults(start: Location, destination: Location, timeTag: TimeTag)
}
