// Stands in for the trip-planner SDK (not served here): the Gson adapter of LatestService.
package com.elrilin.tripkit.ui.data.realtime;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes LatestService (and ImmutableLatestService) as JSON through ImmutableLatestService's builder. */
public final class GsonAdaptersLatestService extends BuilderTypeAdapterFactory {
    public GsonAdaptersLatestService() {
        super(LatestService.class, ImmutableLatestService.class);
    }
}
