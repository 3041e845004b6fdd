// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.routing.ModeInfo;
import com.google.gson.annotations.JsonAdapter;

/** The CarParkLocation value type; ImmutableCarParkLocation is its immutable implementation. */
@JsonAdapter(GsonAdaptersCarParkLocation.class)
public interface CarParkLocation {
    String name();

    ModeInfo modeInfo();

    CarPark carPark();

    String id();

    double lat();

    double lng();

    String address();
}
