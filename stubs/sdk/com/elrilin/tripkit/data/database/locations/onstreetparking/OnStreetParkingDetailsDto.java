// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The OnStreetParkingDetailsDto value type; ImmutableOnStreetParkingDetailsDto is its immutable implementation. */
@JsonAdapter(GsonAdaptersOnStreetParkingDetailsDto.class)
public interface OnStreetParkingDetailsDto {
    String actualRate();

    Integer availableSpaces();

    Integer totalSpaces();

    Long lastUpdate();

    List<RestrictionDto> restrictions();

    List<String> paymentTypes();
}
