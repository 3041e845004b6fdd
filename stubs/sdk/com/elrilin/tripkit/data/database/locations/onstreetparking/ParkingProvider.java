// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.data.database.locations.carparks.ParkingOperator;
import com.google.gson.annotations.JsonAdapter;

/** The ParkingProvider value type; ImmutableParkingProvider is its immutable implementation. */
@JsonAdapter(GsonAdaptersParkingProvider.class)
public interface ParkingProvider {
    ParkingOperator provider();
}
