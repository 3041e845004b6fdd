// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.routing.ModeInfo;
import com.google.gson.annotations.JsonAdapter;

/** The OnStreetParkingLocation value type; ImmutableOnStreetParkingLocation is its immutable implementation. */
@JsonAdapter(GsonAdaptersOnStreetParkingLocation.class)
public interface OnStreetParkingLocation {
    String name();

    ModeInfo modeInfo();

    OnStreetParking onStreetParking();

    String id();

    double lat();

    double lng();

    String address();
}
