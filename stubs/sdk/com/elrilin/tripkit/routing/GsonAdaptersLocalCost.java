// Stands in for the trip-planner SDK (not served here): the Gson adapter of LocalCost.
package com.elrilin.tripkit.routing;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes LocalCost (and ImmutableLocalCost) as JSON through ImmutableLocalCost's builder. */
public final class GsonAdaptersLocalCost extends BuilderTypeAdapterFactory {
    public GsonAdaptersLocalCost() {
        super(LocalCost.class, ImmutableLocalCost.class);
    }
}
