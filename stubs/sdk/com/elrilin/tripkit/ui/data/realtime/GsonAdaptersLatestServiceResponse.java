// Stands in for the trip-planner SDK (not served here): the Gson adapter of LatestServiceResponse.
package com.elrilin.tripkit.ui.data.realtime;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes LatestServiceResponse (and ImmutableLatestServiceResponse) as JSON through ImmutableLatestServiceResponse's builder. */
public final class GsonAdaptersLatestServiceResponse extends BuilderTypeAdapterFactory {
    public GsonAdaptersLatestServiceResponse() {
        super(LatestServiceResponse.class, ImmutableLatestServiceResponse.class);
    }
}
