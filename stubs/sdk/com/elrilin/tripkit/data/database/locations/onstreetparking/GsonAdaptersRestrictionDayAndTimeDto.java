// Stands in for the trip-planner SDK (not served here): the Gson adapter of RestrictionDayAndTimeDto.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes RestrictionDayAndTimeDto (and ImmutableRestrictionDayAndTimeDto) as JSON through ImmutableRestrictionDayAndTimeDto's builder. */
public final class GsonAdaptersRestrictionDayAndTimeDto extends BuilderTypeAdapterFactory {
    public GsonAdaptersRestrictionDayAndTimeDto() {
        super(RestrictionDayAndTimeDto.class, ImmutableRestrictionDayAndTimeDto.class);
    }
}
