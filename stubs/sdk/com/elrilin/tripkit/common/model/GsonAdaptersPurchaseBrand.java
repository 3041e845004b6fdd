// Stands in for the trip-planner SDK (not served here): the Gson adapter of PurchaseBrand.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes PurchaseBrand (and ImmutablePurchaseBrand) as JSON through ImmutablePurchaseBrand's builder. */
public final class GsonAdaptersPurchaseBrand extends BuilderTypeAdapterFactory {
    public GsonAdaptersPurchaseBrand() {
        super(PurchaseBrand.class, ImmutablePurchaseBrand.class);
    }
}
