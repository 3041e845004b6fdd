// Stands in for the trip-planner SDK (not served here): the Gson adapter of Source.
package com.elrilin.tripkit.routing;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes Source (and ImmutableSource) as JSON through ImmutableSource's builder. */
public final class GsonAdaptersSource extends BuilderTypeAdapterFactory {
    public GsonAdaptersSource() {
        super(Source.class, ImmutableSource.class);
    }
}
