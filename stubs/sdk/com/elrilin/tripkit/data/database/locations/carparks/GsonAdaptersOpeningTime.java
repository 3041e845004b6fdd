// Stands in for the trip-planner SDK (not served here): the Gson adapter of OpeningTime.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes OpeningTime (and ImmutableOpeningTime) as JSON through ImmutableOpeningTime's builder. */
public final class GsonAdaptersOpeningTime extends BuilderTypeAdapterFactory {
    public GsonAdaptersOpeningTime() {
        super(OpeningTime.class, ImmutableOpeningTime.class);
    }
}
