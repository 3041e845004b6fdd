// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The PricingTable value type; ImmutablePricingTable is its immutable implementation. */
@JsonAdapter(GsonAdaptersPricingTable.class)
public interface PricingTable {
    String title();

    String subtitle();

    String currency();

    String currencySymbol();

    List<PricingEntry> entries();
}
