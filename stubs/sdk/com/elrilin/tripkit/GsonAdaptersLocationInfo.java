// Stands in for the trip-planner SDK (not served here): the Gson adapter of LocationInfo.
package com.elrilin.tripkit;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes LocationInfo (and ImmutableLocationInfo) as JSON through ImmutableLocationInfo's builder. */
public final class GsonAdaptersLocationInfo extends BuilderTypeAdapterFactory {
    public GsonAdaptersLocationInfo() {
        super(LocationInfo.class, ImmutableLocationInfo.class);
    }
}
