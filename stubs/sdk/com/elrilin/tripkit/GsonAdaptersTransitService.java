// Stands in for the trip-planner SDK (not served here): the Gson adapter of TransitService.
package com.elrilin.tripkit;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes TransitService (and ImmutableTransitService) as JSON through ImmutableTransitService's builder. */
public final class GsonAdaptersTransitService extends BuilderTypeAdapterFactory {
    public GsonAdaptersTransitService() {
        super(TransitService.class, ImmutableTransitService.class);
    }
}
