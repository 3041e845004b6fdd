// Stands in for the trip-planner SDK (not served here): the Gson adapter of Street.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes Street (and ImmutableStreet) as JSON through ImmutableStreet's builder. */
public final class GsonAdaptersStreet extends BuilderTypeAdapterFactory {
    public GsonAdaptersStreet() {
        super(Street.class, ImmutableStreet.class);
    }
}
