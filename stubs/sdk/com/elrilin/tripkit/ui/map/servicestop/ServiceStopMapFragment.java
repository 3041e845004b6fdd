// Stands in for the trip-planner SDK (not served here): the map of a stop and its services.
package com.elrilin.tripkit.ui.map.servicestop;

import com.elrilin.tripkit.common.model.ScheduledStop;
import com.elrilin.tripkit.common.model.TimetableEntry;
import com.elrilin.tripkit.ui.servicedetail.ServiceDetailFragment;
import com.elrilin.tripkit.ui.timetables.TimetableFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.PlainMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/** Shows the stop it is given, and moves to the stop of a chosen departure or of a tapped stop. */
public class ServiceStopMapFragment extends PlainMapFragment
        implements TimetableFragment.OnTimetableEntrySelectedListener,
        ServiceDetailFragment.OnScheduledStopClickListener {

    /** Marks the stop and centres the map on it; a null stop leaves the map as it is. */
    public void setStop(ScheduledStop stop) {
        if (stop == null) {
            return;
        }
        LatLng position = new LatLng(stop.getLat(), stop.getLon());
        getMapAsync(map -> {
            map.clear();
            map.addMarker(new MarkerOptions().position(position).title(stop.getDisplayName())).setTag(stop);
            map.moveCamera(CameraUpdateFactory.newLatLng(position));
        });
    }

    @Override
    public void onTimetableEntrySelected(TimetableEntry entry, ScheduledStop stop, long selectedTimeSecs) {
        setStop(stop);
    }

    @Override
    public void onScheduledStopClicked(ScheduledStop stop) {
        setStop(stop);
    }
}
