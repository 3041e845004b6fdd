// Stands in for the trip-planner SDK (not served here): its home map.
package com.elrilin.tripkit.ui.map.home;

import com.elrilin.tripkit.common.model.Location;
import com.google.android.gms.maps.PlainMapFragment;

/** The planner's home map; tapping a marker's info window hands on the location the marker shows. */
public class TripKitMapFragment extends PlainMapFragment {
    /** Told the location of the info window tapped (null for a marker without one). */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Location location);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        getMapAsync(map -> map.setOnInfoWindowClickListener(marker -> {
            Object tag = marker.getTag();
            listener.onInfoWindowClick(tag instanceof Location ? (Location) tag : null);
        }));
    }
}
