// Stands in for the trip-planner SDK (not served here): the Gson adapter of LatestRequestBody.
package com.elrilin.tripkit.ui.data.realtime;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes LatestRequestBody (and ImmutableLatestRequestBody) as JSON through ImmutableLatestRequestBody's builder. */
public final class GsonAdaptersLatestRequestBody extends BuilderTypeAdapterFactory {
    public GsonAdaptersLatestRequestBody() {
        super(LatestRequestBody.class, ImmutableLatestRequestBody.class);
    }
}
