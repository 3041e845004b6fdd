// Stands in for the trip-planner SDK (not served here): the Gson adapter of RestrictionTimeDto.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes RestrictionTimeDto (and ImmutableRestrictionTimeDto) as JSON through ImmutableRestrictionTimeDto's builder. */
public final class GsonAdaptersRestrictionTimeDto extends BuilderTypeAdapterFactory {
    public GsonAdaptersRestrictionTimeDto() {
        super(RestrictionTimeDto.class, ImmutableRestrictionTimeDto.class);
    }
}
