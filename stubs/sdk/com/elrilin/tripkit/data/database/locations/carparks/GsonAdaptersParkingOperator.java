// Stands in for the trip-planner SDK (not served here): the Gson adapter of ParkingOperator.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes ParkingOperator (and ImmutableParkingOperator) as JSON through ImmutableParkingOperator's builder. */
public final class GsonAdaptersParkingOperator extends BuilderTypeAdapterFactory {
    public GsonAdaptersParkingOperator() {
        super(ParkingOperator.class, ImmutableParkingOperator.class);
    }
}
