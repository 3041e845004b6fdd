// Stands in for the trip-planner SDK (not served here): the Gson adapter of ParkingProvider.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes ParkingProvider (and ImmutableParkingProvider) as JSON through ImmutableParkingProvider's builder. */
public final class GsonAdaptersParkingProvider extends BuilderTypeAdapterFactory {
    public GsonAdaptersParkingProvider() {
        super(ParkingProvider.class, ImmutableParkingProvider.class);
    }
}
