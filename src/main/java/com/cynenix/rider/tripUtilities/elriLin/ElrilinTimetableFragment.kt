/*
 * Shows a stop on a map with its timetable in a bottom sheet, and swaps in a service detail when
 * an entry is picked. newInstance stores the stop in the arguments and onCreate reads it back,
 * then onViewCreated passes it to the map fragment from the layout and to a new timetable. The map
 * fragment listens to the timetable and to each detail, while other listeners collapse the sheet.
 */
package com.cynenix.rider.tripUtilities.elriLin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cynenix.rider.R
import com.elrilin.tripkit.common.model.ScheduledStop
import com.elrilin.tripkit.ui.map.servicestop.ServiceStopMapFragment
import com.elrilin.tripkit.ui.servicedetail.ServiceDetailFragment
import com.elrilin.tripkit.ui.timetables.TimetableFragment

class ElrilinTimetableFragment : Fragment() {

    /**
     * Stays null when the fragment is made without arguments, and is then passed on as null to the
     * map and to the timetable builder.
     */
    private var location: ScheduledStop? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            location = it.getParcelable("location")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_elrilin_timetable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BottomSheetBehavior.from throws unless this view sits in a CoordinatorLayout with a
        // bottom sheet behavior on it.
        val sheetBehavior = BottomSheetBehavior.from(view.findViewById<View>(R.id.standardBottomSheet))

        // The cast fails if the layout holds another fragment type here. This runs before the
        // early return, so the stop is set again each time the view is made.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as ServiceStopMapFragment
        mapFragment.setStop(location)
        // The timetable is added once: the child manager keeps it (or the detail in its place) when
        // this view is made again.
        if (childFragmentManager.findFragmentById(R.id.standardBottomSheet) != null) return

        val timetableFragment = TimetableFragment.Builder()
                .withStop(location)
                .build()
        timetableFragment.addOnTimetableEntrySelectedListener(mapFragment)

        // automatically collapse bottom sheet once service detail is selected
        timetableFragment.addOnTimetableEntrySelectedListener { entry, stop, _ ->
            val serviceDetailFragment = ServiceDetailFragment.Builder()
                    .withTimetableEntry(entry)
                    .withStop(stop)
                    .build()
            serviceDetailFragment.addOnScheduledStopClickListener(mapFragment)
            serviceDetailFragment.addOnScheduledStopClickListener {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // The detail goes on the back stack, so Back brings the timetable back into the sheet.
            childFragmentManager.beginTransaction().replace(R.id.standardBottomSheet, serviceDetailFragment)
                    .addToBackStack(null).commitAllowingStateLoss()
        }

        // Not on the back stack, so Back leaves the timetable whole; commitAllowingStateLoss accepts
        // that the transaction may be lost if state was already saved.
        childFragmentManager.beginTransaction().add(R.id.standardBottomSheet, timetableFragment)
                .commitAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun newInstance(location: ScheduledStop) =
                ElrilinTimetableFragment().apply {
                    arguments = Bundle().apply {
                        // This key must match the one onCreate reads.
                        putParcelable("location", location)
                    }
                }
    }
}
