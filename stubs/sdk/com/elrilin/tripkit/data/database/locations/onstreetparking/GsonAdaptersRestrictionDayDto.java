// Stands in for the trip-planner SDK (not served here): the Gson adapter of RestrictionDayDto.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes RestrictionDayDto (and ImmutableRestrictionDayDto) as JSON through ImmutableRestrictionDayDto's builder. */
public final class GsonAdaptersRestrictionDayDto extends BuilderTypeAdapterFactory {
    public GsonAdaptersRestrictionDayDto() {
        super(RestrictionDayDto.class, ImmutableRestrictionDayDto.class);
    }
}
