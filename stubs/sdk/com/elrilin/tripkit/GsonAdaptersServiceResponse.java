// Stands in for the trip-planner SDK (not served here): the Gson adapter of ServiceResponse.
package com.elrilin.tripkit;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes ServiceResponse (and ImmutableServiceResponse) as JSON through ImmutableServiceResponse's builder. */
public final class GsonAdaptersServiceResponse extends BuilderTypeAdapterFactory {
    public GsonAdaptersServiceResponse() {
        super(ServiceResponse.class, ImmutableServiceResponse.class);
    }
}
