/*
 * Holds the route input widget and the map that sit below the trip utility links. Taps on the
 * widget and on map info windows go to the presenter, which plans through the router and calls
 * back the update methods to show the start, destination and time. Once the map is ready, the
 * camera is placed at the presenter's centroid and zoom. The presenter can then read the visible
 * bounds and the camera target.
 */
package com.cynenix.rider.tripUtilities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.rider.R
import com.elrilin.tripkit.common.model.TimeTag
import com.elrilin.tripkit.ui.locationhelper.LocationHelper
import com.elrilin.tripkit.ui.map.home.TripKitMapFragment
import com.elrilin.tripkit.ui.routeinput.RouteInputView
import com.elrilin.tripkit.ui.utils.formatString
import dagger.android.support.AndroidSupportInjection

class TripUtilitiesMapFragment : LifecycleAwarePresenterFragment<TripUtilitiesMapView, TripUtilitiesMapPresenter>(), TripUtilitiesMapView, OnMapReadyCallback {

  companion object {
    /**
     * The router lives only in a field, not in arguments, so a fragment the system re-creates has
     * it unset and takes its parent fragment, the trip utilities page that adds it, instead.
     */
    fun newInstance(tripUtilitiesRouter: TripUtilitiesRouter): TripUtilitiesMapFragment {
      return TripUtilitiesMapFragment().apply {
        this.tripUtilitiesRouter = tripUtilitiesRouter
      }
    }
  }

  /**
   * Set only in onMapReady; mapCurrentBounds and mapCurrentTarget throw if they are called before
   * the map is ready.
   */
  private lateinit var googleMapView: GoogleMap
  private lateinit var tripUtilitiesRouter: TripUtilitiesRouter
  /**
   * Nullable so that the update methods do nothing when the inflated layout has no route input
   * view.
   */
  private var routeInputView : RouteInputView? = null
  lateinit var viewDataBinding: ViewDataBinding
  private lateinit var locationHelper: LocationHelper


  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
    requireContext().apply {
      locationHelper = LocationHelper(this)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_trip_utilities_map, container, false)
    // The router is given to the presenter before any click listener is wired, so every click
    // already has a router. If no router was set and the parent fragment is not a router, the cast
    // throws.
    presenter.setTripUtilitiesRouter(if (::tripUtilitiesRouter.isInitialized) tripUtilitiesRouter else parentFragment as TripUtilitiesRouter)
    routeInputView = viewDataBinding.root.findViewById(R.id.trip_utils_routeInputView)
    routeInputView?.let {
      it.setOnRouteWidgetClickedListener {
        presenter.handleRouteWidgetBehavior(it)
      }
    }


    with(childFragmentManager) {
      (findFragmentById(R.id.trip_utils_map) as TripKitMapFragment).run {
        setOnInfoWindowClickListener {
          // Null markers from the info window click are ignored.
          it?.let {
            presenter.handleLocationSelected(it)
          }
        }
        // The map arrives later in onMapReady on this fragment, not during onCreateView.
        getMapAsync(this@TripUtilitiesMapFragment)
      }
    }
    return viewDataBinding.root
  }

  override fun onMapReady(googleMap: GoogleMap) {
    with(googleMap) {
      // The camera jumps straight to the centroid, and only the zoom change afterwards is
      // animated.
      moveCamera(
          CameraUpdateFactory.newLatLng(
              presenter.initialMapCentroid()))

      animateCamera(
          CameraUpdateFactory.zoomTo(
              presenter.initialMapZoom()))
    }
    googleMapView = googleMap
  }

  override fun mapCurrentBounds(): LatLngBounds {
    return googleMapView.projection.visibleRegion.latLngBounds
  }

  override fun mapCurrentTarget(): LatLng {
   return googleMapView.cameraPosition.target
  }

  override fun updateDestinationLocationDisplay(selectedLocationName: String) {
    routeInputView?.setDestinationText(selectedLocationName)
  }

  override fun updateStartLocationDisplay(selectedLocationName: String) {
    routeInputView?.setStartText(selectedLocationName)
  }

  override fun updateRouteTimeTagDisplay(timeTag: TimeTag, timeZone: String?) {
    routeInputView?.run {
        // The time zone may be null and is passed to the formatter as given.
        val timeTagString = formatString(timeTag, requireContext(), timeZone)
      setTimeButton(timeTagString)
    }
  }
}
