// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The OpeningDay value type; ImmutableOpeningDay is its immutable implementation. */
@JsonAdapter(GsonAdaptersOpeningDay.class)
public interface OpeningDay {
    String name();

    List<OpeningTime> times();
}
