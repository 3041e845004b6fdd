// Stands in for the trip-planner SDK (not served here): the Gson adapter of PricingEntry.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes PricingEntry (and ImmutablePricingEntry) as JSON through ImmutablePricingEntry's builder. */
public final class GsonAdaptersPricingEntry extends BuilderTypeAdapterFactory {
    public GsonAdaptersPricingEntry() {
        super(PricingEntry.class, ImmutablePricingEntry.class);
    }
}
