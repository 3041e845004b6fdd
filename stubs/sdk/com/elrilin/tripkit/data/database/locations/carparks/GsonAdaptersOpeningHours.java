// Stands in for the trip-planner SDK (not served here): the Gson adapter of OpeningHours.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes OpeningHours (and ImmutableOpeningHours) as JSON through ImmutableOpeningHours's builder. */
public final class GsonAdaptersOpeningHours extends BuilderTypeAdapterFactory {
    public GsonAdaptersOpeningHours() {
        super(OpeningHours.class, ImmutableOpeningHours.class);
    }
}
