/*
 * Holds the route being planned: start, destination and time. The router's search and time-picker
 * callbacks fill it, and so do direct map picks through handleLocationSelected. Each change
 * updates the matching view field, then routeIfComplete hands the route to the router, but only
 * when both places are set. setTripUtilitiesRouter must run before the route widget is used. The
 * state lives in the presenter, so onResume paints it onto a fresh view.
 */
package com.cynenix.rider.tripUtilities

import android.content.Context
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.rider.R
import com.elrilin.tripkit.common.model.Location
import com.elrilin.tripkit.common.model.TimeTag
import com.elrilin.tripkit.ui.routeinput.RouteInputView
import com.elrilin.tripkit.ui.search.FetchLocationsParameters
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

/**
 * Plans a trip on the map: keeps the start, the destination and the time the rider picks through
 * the route input or the map's markers, and shows the trips once both places are known.
 */
class TripUtilitiesMapPresenter
@Inject
constructor(
    private val context: Context
) : CynenixBasePresenter<TripUtilitiesMapView>(), DisposableHandler by DisposingDisposableHandler() {

    // Null until set; every router call is a safe call, so taps made before then are dropped.
    private var tripUtilitiesRouter: TripUtilitiesRouter? = null
    private var start: Location? = null
    private var destination: Location? = null
    private var timeTag: TimeTag = TimeTag.createForLeaveNow()

    /** The place a location picked next fills: the destination unless the rider tapped the start. */
    private var editedElement = RouteInputView.Element.DESTINATION

    fun setTripUtilitiesRouter(router: TripUtilitiesRouter) {
        tripUtilitiesRouter = router
    }

    /** A map view made again (back from a planner screen) shows the places and time chosen so far. */
    override fun onResume() {
        super.onResume()
        start?.let { view?.updateStartLocationDisplay(it.displayName) }
        destination?.let { view?.updateDestinationLocationDisplay(it.displayName) }
        // Only a tag that is not dynamic is pushed back to the view; the null zone means the
        // device's zone.
        if (!timeTag.isDynamic) view?.updateRouteTimeTagDisplay(timeTag, null)
    }

    /** The start or destination already chosen, else the agency's default map centre. */
    fun initialMapCentroid(): LatLng =
        (start ?: destination)?.let { LatLng(it.lat, it.lon) }
            ?: LatLng(
                context.getString(R.string.trip_utilities_map_default_latitude).toDouble(),
                context.getString(R.string.trip_utilities_map_default_longitude).toDouble()
            )

    // Read from a resource and parsed on every call; a value that is not a number throws
    // NumberFormatException.
    fun initialMapZoom(): Float = context.getString(R.string.trip_utilities_map_default_zoom).toFloat()

    /**
     * Start or destination tapped: searches for that place in the map area on screen. Time tapped:
     * picks when to leave or arrive.
     */
    fun handleRouteWidgetBehavior(element: RouteInputView.Element) {
        when (element) {
            // The picked tag replaces the current one and may complete the route, so a new time
            // re-routes when both places are already set.
            RouteInputView.Element.TIME -> tripUtilitiesRouter?.routeToTimePicker(timeTag) { chosen ->
                timeTag = chosen
                view?.updateRouteTimeTagDisplay(chosen, null)
                routeIfComplete()
            }
            else -> {
                // Stored before the search opens, so the search callback knows which field to
                // fill. It is stored even when there is no view and no search opens.
                editedElement = element
                // Without a view there is no map area to search in, so nothing more happens.
                val mapView = view ?: return
                val bounds = mapView.mapCurrentBounds()
                val target = mapView.mapCurrentTarget()
                // The search area is the visible map, biased toward its centre, with an empty
                // term. For example, NE (45.6, -73.5), SW (45.4, -73.7) and centre (45.5, -73.6)
                // go in as exactly those six numbers.
                val parameters = FetchLocationsParameters.builder()
                    .northeastLat(bounds.northeast.latitude)
                    .northeastLon(bounds.northeast.longitude)
                    .southwestLat(bounds.southwest.latitude)
                    .southwestLon(bounds.southwest.longitude)
                    .nearbyLat(target.latitude)
                    .nearbyLon(target.longitude)
                    .term("")
                    .build()
                tripUtilitiesRouter?.routeToLocationSearch(parameters) { handleLocationSelected(it) }
            }
        }
    }

    /**
     * A place picked (on the map or in the search) fills the edited field; the next pick fills the
     * destination again. With both places known the trips are shown.
     */
    fun handleLocationSelected(location: Location) {
        // Any element other than START fills the destination.
        if (editedElement == RouteInputView.Element.START) {
            start = location
            view?.updateStartLocationDisplay(location.displayName)
        } else {
            destination = location
            view?.updateDestinationLocationDisplay(location.displayName)
        }
        // Reset after every pick, so a map pick made without first tapping the start always fills
        // the destination.
        editedElement = RouteInputView.Element.DESTINATION
        routeIfComplete()
    }

    private fun routeIfComplete() {
        // Both places are required. After a destination alone nothing routes; the later start pick
        // then routes with the current timeTag.
        val from = start ?: return
        val to = destination ?: return
        tripUtilitiesRouter?.routeToTripResults(from, to, timeTag)
    }
}
