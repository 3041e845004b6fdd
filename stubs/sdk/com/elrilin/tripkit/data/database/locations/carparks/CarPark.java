// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The CarPark value type; ImmutableCarPark is its immutable implementation. */
@JsonAdapter(GsonAdaptersCarPark.class)
public interface CarPark {
    OpeningHours openingHours();

    List<PricingTable> pricingTables();

    ParkingOperator operator();

    String info();
}
