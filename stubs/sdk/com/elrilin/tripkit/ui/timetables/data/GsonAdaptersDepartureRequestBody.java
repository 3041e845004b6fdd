// Stands in for the trip-planner SDK (not served here): the Gson adapter of DepartureRequestBody.
package com.elrilin.tripkit.ui.timetables.data;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes DepartureRequestBody (and ImmutableDepartureRequestBody) as JSON through ImmutableDepartureRequestBody's builder. */
public final class GsonAdaptersDepartureRequestBody extends BuilderTypeAdapterFactory {
    public GsonAdaptersDepartureRequestBody() {
        super(DepartureRequestBody.class, ImmutableDepartureRequestBody.class);
    }
}
