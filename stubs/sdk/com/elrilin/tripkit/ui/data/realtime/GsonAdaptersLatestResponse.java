// Stands in for the trip-planner SDK (not served here): the Gson adapter of LatestResponse.
package com.elrilin.tripkit.ui.data.realtime;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes LatestResponse (and ImmutableLatestResponse) as JSON through ImmutableLatestResponse's builder. */
public final class GsonAdaptersLatestResponse extends BuilderTypeAdapterFactory {
    public GsonAdaptersLatestResponse() {
        super(LatestResponse.class, ImmutableLatestResponse.class);
    }
}
