// Stands in for the trip-planner SDK (not served here): the Gson adapter of Group.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes Group (and ImmutableGroup) as JSON through ImmutableGroup's builder. */
public final class GsonAdaptersGroup extends BuilderTypeAdapterFactory {
    public GsonAdaptersGroup() {
        super(Group.class, ImmutableGroup.class);
    }
}
