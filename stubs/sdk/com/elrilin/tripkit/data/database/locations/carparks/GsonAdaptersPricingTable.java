// Stands in for the trip-planner SDK (not served here): the Gson adapter of PricingTable.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes PricingTable (and ImmutablePricingTable) as JSON through ImmutablePricingTable's builder. */
public final class GsonAdaptersPricingTable extends BuilderTypeAdapterFactory {
    public GsonAdaptersPricingTable() {
        super(PricingTable.class, ImmutablePricingTable.class);
    }
}
