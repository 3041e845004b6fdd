// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.parkingspots.models.Parking;
import com.google.gson.annotations.JsonAdapter;

/** The OnStreetParking value type; ImmutableOnStreetParking is its immutable implementation. */
@JsonAdapter(GsonAdaptersOnStreetParking.class)
public interface OnStreetParking {
    String description();

    String encodedPolyline();

    Parking.Vacancy parkingVacancy();

    String[] availableContent();

    ParkingProvider source();
}
