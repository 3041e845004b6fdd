// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The OpeningHours value type; ImmutableOpeningHours is its immutable implementation. */
@JsonAdapter(GsonAdaptersOpeningHours.class)
public interface OpeningHours {
    List<OpeningDay> days();
}
