// Stands in for the trip-planner SDK (not served here): the Gson adapter of OnStreetParkingLocationDto.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes OnStreetParkingLocationDto (and ImmutableOnStreetParkingLocationDto) as JSON through ImmutableOnStreetParkingLocationDto's builder. */
public final class GsonAdaptersOnStreetParkingLocationDto extends BuilderTypeAdapterFactory {
    public GsonAdaptersOnStreetParkingLocationDto() {
        super(OnStreetParkingLocationDto.class, ImmutableOnStreetParkingLocationDto.class);
    }
}
