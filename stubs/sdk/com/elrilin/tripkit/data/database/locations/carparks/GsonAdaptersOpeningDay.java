// Stands in for the trip-planner SDK (not served here): the Gson adapter of OpeningDay.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes OpeningDay (and ImmutableOpeningDay) as JSON through ImmutableOpeningDay's builder. */
public final class GsonAdaptersOpeningDay extends BuilderTypeAdapterFactory {
    public GsonAdaptersOpeningDay() {
        super(OpeningDay.class, ImmutableOpeningDay.class);
    }
}
