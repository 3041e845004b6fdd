// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;

/** The RestrictionTimeDto value type; ImmutableRestrictionTimeDto is its immutable implementation. */
@JsonAdapter(GsonAdaptersRestrictionTimeDto.class)
public interface RestrictionTimeDto {
    String closes();

    String opens();
}
