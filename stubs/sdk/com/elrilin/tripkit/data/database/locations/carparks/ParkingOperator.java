// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

/** The ParkingOperator value type; ImmutableParkingOperator is its immutable implementation. */
@JsonAdapter(GsonAdaptersParkingOperator.class)
public interface ParkingOperator {
    String name();

    String phone();

    String website();
}
