// Stands in for the trip-planner SDK (not served here): the Gson adapter of Provider.
package com.elrilin.tripkit.routing;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes Provider (and ImmutableProvider) as JSON through ImmutableProvider's builder. */
public final class GsonAdaptersProvider extends BuilderTypeAdapterFactory {
    public GsonAdaptersProvider() {
        super(Provider.class, ImmutableProvider.class);
    }
}
