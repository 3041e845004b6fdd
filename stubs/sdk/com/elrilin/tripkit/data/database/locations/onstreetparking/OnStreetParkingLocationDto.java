// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;

/** The OnStreetParkingLocationDto value type; ImmutableOnStreetParkingLocationDto is its immutable implementation. */
@JsonAdapter(GsonAdaptersOnStreetParkingLocationDto.class)
public interface OnStreetParkingLocationDto {
    OnStreetParkingDetailsDto onStreetParking();
}
