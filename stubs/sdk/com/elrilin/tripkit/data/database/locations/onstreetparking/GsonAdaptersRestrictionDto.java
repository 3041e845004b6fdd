// Stands in for the trip-planner SDK (not served here): the Gson adapter of RestrictionDto.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes RestrictionDto (and ImmutableRestrictionDto) as JSON through ImmutableRestrictionDto's builder. */
public final class GsonAdaptersRestrictionDto extends BuilderTypeAdapterFactory {
    public GsonAdaptersRestrictionDto() {
        super(RestrictionDto.class, ImmutableRestrictionDto.class);
    }
}
