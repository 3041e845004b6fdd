// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The RestrictionDayDto value type; ImmutableRestrictionDayDto is its immutable implementation. */
@JsonAdapter(GsonAdaptersRestrictionDayDto.class)
public interface RestrictionDayDto {
    String name();

    List<RestrictionTimeDto> times();
}
