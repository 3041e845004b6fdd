// Stands in for the trip-planner SDK (not served here): the Gson adapter of LocationInfoDetails.
package com.elrilin.tripkit;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes LocationInfoDetails (and ImmutableLocationInfoDetails) as JSON through ImmutableLocationInfoDetails's builder. */
public final class GsonAdaptersLocationInfoDetails extends BuilderTypeAdapterFactory {
    public GsonAdaptersLocationInfoDetails() {
        super(LocationInfoDetails.class, ImmutableLocationInfoDetails.class);
    }
}
