package com.cynenix.rider.tripUtilities.elriLin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cynenix.rider.R
import com.elrilin.tripkit.model.ViewTrip
import com.elrilin.tripkit.ui.tripresult.TripResultMapFragment
import com.elrilin.tripkit.ui.tripresult.TripResultPagerFragment

class ElrilinTripResultFragment : Fragment() {

    private var trip: ViewTrip? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The key must match the one written in newInstance; without it trip stays null and no
            // child fragments are added.
            trip = it.getParcelable("trip")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_elrilin_trip_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is shown for a missing trip, which makes the later !! calls safe. The map and pager
        // are added once: the child manager keeps them when this view is made again.
        if (trip == null || childFragmentManager.findFragmentById(R.id.mapFrameLayout) != null) return

        // The map is keyed by the trip group, while the pager gets the trip itself and a handle on
        // the map to drive it.
        val mapFragment = TripResultMapFragment.Builder()
                .withTripGroupId(trip!!.tripGroupUUID)
                .build()

        val viewTripFragment = TripResultPagerFragment.Builder()
                .withMapFragment(mapFragment)
                .withViewTrip(trip!!)
                .build()

        // The map is committed before the pager so both are in the manager together; neither sits on
        // the back stack, so Back leaves the trip result whole.
        childFragmentManager.beginTransaction().add(R.id.mapFrameLayout, mapFragment)
                .commitAllowingStateLoss()

        childFragmentManager.beginTransaction().add(R.id.standardBottomSheet, viewTripFragment)
                .commitAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun newInstance(trip: ViewTrip) =
                ElrilinTripResultFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("trip", trip)
                    }
                }
    }
}
