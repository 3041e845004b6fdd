// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

/** The PricingEntry value type; ImmutablePricingEntry is its immutable implementation. */
@JsonAdapter(GsonAdaptersPricingEntry.class)
public interface PricingEntry {
    Integer maxDurationInMinutes();

    String label();

    float price();
}
