// Stands in for the trip-planner SDK (not served here): the Gson adapter of CarParkLocation.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes CarParkLocation (and ImmutableCarParkLocation) as JSON through ImmutableCarParkLocation's builder. */
public final class GsonAdaptersCarParkLocation extends BuilderTypeAdapterFactory {
    public GsonAdaptersCarParkLocation() {
        super(CarParkLocation.class, ImmutableCarParkLocation.class);
    }
}
