// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

/** The OpeningTime value type; ImmutableOpeningTime is its immutable implementation. */
@JsonAdapter(GsonAdaptersOpeningTime.class)
public interface OpeningTime {
    String closes();

    String opens();
}
