// Stands in for the trip-planner SDK (not served here): the Gson adapter of RegionInfo.
package com.elrilin.tripkit.data.tsp;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes RegionInfo (and ImmutableRegionInfo) as JSON through ImmutableRegionInfo's builder. */
public final class GsonAdaptersRegionInfo extends BuilderTypeAdapterFactory {
    public GsonAdaptersRegionInfo() {
        super(RegionInfo.class, ImmutableRegionInfo.class);
    }
}
