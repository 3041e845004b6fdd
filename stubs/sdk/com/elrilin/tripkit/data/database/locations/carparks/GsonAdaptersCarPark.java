// Stands in for the trip-planner SDK (not served here): the Gson adapter of CarPark.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes CarPark (and ImmutableCarPark) as JSON through ImmutableCarPark's builder. */
public final class GsonAdaptersCarPark extends BuilderTypeAdapterFactory {
    public GsonAdaptersCarPark() {
        super(CarPark.class, ImmutableCarPark.class);
    }
}
