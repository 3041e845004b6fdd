// Stands in for the trip-planner SDK (not served here): the Gson adapter of OnStreetParkingDetailsDto.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes OnStreetParkingDetailsDto (and ImmutableOnStreetParkingDetailsDto) as JSON through ImmutableOnStreetParkingDetailsDto's builder. */
public final class GsonAdaptersOnStreetParkingDetailsDto extends BuilderTypeAdapterFactory {
    public GsonAdaptersOnStreetParkingDetailsDto() {
        super(OnStreetParkingDetailsDto.class, ImmutableOnStreetParkingDetailsDto.class);
    }
}
