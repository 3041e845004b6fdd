// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

/** The Group value type; ImmutableGroup is its immutable implementation. */
@JsonAdapter(GsonAdaptersGroup.class)
public interface Group {
    CarParkLocation[] carParks();
}
