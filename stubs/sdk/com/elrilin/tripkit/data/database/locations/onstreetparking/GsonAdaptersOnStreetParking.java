// Stands in for the trip-planner SDK (not served here): the Gson adapter of OnStreetParking.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes OnStreetParking (and ImmutableOnStreetParking) as JSON through ImmutableOnStreetParking's builder. */
public final class GsonAdaptersOnStreetParking extends BuilderTypeAdapterFactory {
    public GsonAdaptersOnStreetParking() {
        super(OnStreetParking.class, ImmutableOnStreetParking.class);
    }
}
