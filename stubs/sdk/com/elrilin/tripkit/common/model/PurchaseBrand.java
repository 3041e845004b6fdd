// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.routing.ServiceColor;
import com.google.gson.annotations.JsonAdapter;

/** The PurchaseBrand value type; ImmutablePurchaseBrand is its immutable implementation. */
@JsonAdapter(GsonAdaptersPurchaseBrand.class)
public abstract class PurchaseBrand {
    public abstract ServiceColor color();

    public abstract String name();

    public abstract String remoteIcon();
}
