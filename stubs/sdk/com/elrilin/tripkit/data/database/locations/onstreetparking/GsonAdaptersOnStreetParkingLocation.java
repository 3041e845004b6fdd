// Stands in for the trip-planner SDK (not served here): the Gson adapter of OnStreetParkingLocation.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes OnStreetParkingLocation (and ImmutableOnStreetParkingLocation) as JSON through ImmutableOnStreetParkingLocation's builder. */
public final class GsonAdaptersOnStreetParkingLocation extends BuilderTypeAdapterFactory {
    public GsonAdaptersOnStreetParkingLocation() {
        super(OnStreetParkingLocation.class, ImmutableOnStreetParkingLocation.class);
    }
}
